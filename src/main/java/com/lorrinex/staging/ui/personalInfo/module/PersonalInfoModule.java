/*
 * Holds the PersonalInfoAct given at construction and returns that same instance from
 * providePersonalInfoAct, which is marked ActivityScope.
 */
package com.lorrinex.staging.ui.personalInfo.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;

public class PersonalInfoModule {

    private final PersonalInfoAct personalInfoAct;

    public PersonalInfoModule(PersonalInfoAct personalInfoAct) {
        this.personalInfoAct = personalInfoAct;
    }

    @ActivityScope
    public PersonalInfoAct providePersonalInfoAct() {
        return personalInfoAct;
    }

}
