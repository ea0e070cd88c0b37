/*
 * Hosts the personal-info flow of screens and starts it with ScanIDCardScreen. onPreCreate builds
 * a PersonalInfoComponent from the application's business component and keeps it. onCreate then
 * injects the presenter through that component. ScanIDCardScreen reaches the same component via
 * getPersonalComponent to build its own subcomponent, so the component has to exist before the
 * screen's onCreate.
 */
package com.lorrinex.staging.ui.personalInfo;

import android.content.Context;
import android.os.Bundle;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.ui.FlowContainerActivity;
import com.lorrinex.staging.ui.personalInfo.component.PersonalInfoComponent;
import com.lorrinex.staging.ui.personalInfo.module.PersonalInfoModule;
import com.lorrinex.staging.ui.personalInfo.presenter.PersonalInfoPresenter;

public class PersonalInfoAct extends FlowContainerActivity {

    private PersonalInfoComponent personalComponent;

    /**
     * Returns null if called before onPreCreate has run.
     */
    public PersonalInfoComponent getPersonalComponent() {
        return this.personalComponent;
    }

    PersonalInfoPresenter presenter;


    @Override
    protected void onPreCreate(Context context) {
        super.onPreCreate(context);

        // Create personal info component...
        this.personalComponent = StagingApplication
                .from(context)
                .getBizComponent()
                .personalInfoComponent(new PersonalInfoModule(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so presenter is still null while the base class's
        // onCreate runs.
        this.getPersonalComponent().inject(this);
    }

    @Override
    protected FlowScreen onCreateDefaultScreen() {
        return new ScanIDCardScreen();
    }


}
