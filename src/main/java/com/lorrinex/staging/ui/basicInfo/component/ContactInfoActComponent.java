/*
 * AndroidInjector for ContactsInfoActivity, built through its nested abstract Builder.
 */
package com.lorrinex.staging.ui.basicInfo.component;

import com.lorrinex.staging.ui.basicInfo.ContactsInfoActivity;

import dagger.android.AndroidInjector;

public interface ContactInfoActComponent extends AndroidInjector<ContactsInfoActivity> {
    abstract class Builder extends AndroidInjector.Builder<ContactsInfoActivity> {
    }
}
