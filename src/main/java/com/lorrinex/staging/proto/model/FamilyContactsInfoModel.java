/*
 * Groups one primary ContactModel with a list of emergency ContactModel entries, each replaceable
 * through a setter.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.observable.ObservableModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FamilyContactsInfoModel extends ObservableModel {
    /**
     * Gson fills this from the JSON key "linkInfo"; emergencyContacts uses its own field name as
     * its key.
     */
    @SerializedName("linkInfo")
    private ContactModel contact;
    private List<ContactModel> emergencyContacts;

    public ContactModel getContact() {
        return contact;
    }

    public List<ContactModel> getEmergencyContacts() {
        return emergencyContacts;
    }

    public void setContact(ContactModel contact) {
        this.contact = contact;
    }

    public void setEmergencyContacts(List<ContactModel> emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
    }
}
