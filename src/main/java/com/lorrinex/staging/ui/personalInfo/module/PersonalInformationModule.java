/*
 * Keeps the PersonalInformationActivity passed in and returns it from
 * providePersonalInformationActivity, marked ActivityScope, so the activity can be injected.
 */
package com.lorrinex.staging.ui.personalInfo.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.personalInfo.PersonalInformationActivity;

public class PersonalInformationModule {

    private PersonalInformationActivity activity;

    public PersonalInformationModule(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    public PersonalInformationActivity providePersonalInformationActivity() {
        return activity;
    }

}
