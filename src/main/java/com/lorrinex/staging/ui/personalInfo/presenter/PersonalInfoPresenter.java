/*
 * Presenter for PersonalInfoAct that adds nothing to ContainerPresenter and only passes the
 * activity to its constructor.
 */
package com.lorrinex.staging.ui.personalInfo.presenter;

import com.lorrinex.staging.ui.ContainerPresenter;
import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;

public class PersonalInfoPresenter extends ContainerPresenter<PersonalInfoAct> {
    public PersonalInfoPresenter(PersonalInfoAct act) {
        super(act);
    }
}
