/*
 * Maps ContactsInfoActivity to an injector factory, so that activity's injection is routed through
 * ContactInfoActComponent and its Builder.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import android.app.Activity;

import com.lorrinex.staging.ui.basicInfo.ContactsInfoActivity;
import com.lorrinex.staging.ui.basicInfo.component.ContactInfoActComponent;

import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

public abstract class ContactInfoActModule {

    @ActivityKey(ContactsInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(ContactInfoActComponent.Builder builder);
}
