/*
 * Write-only contact holder, a name and a phone number set through setters.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

/**
 * 联系人
 */
public class ContactModel implements Serializable {
    private String name;
    private String phone;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
