/*
 * Activity-scoped injector for PersonalInfoAct that can also create a ScanIDCardComponent, built
 * from a ScanIDCardModule, for the scan screen.
 */
package com.lorrinex.staging.ui.personalInfo.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;
import com.lorrinex.staging.ui.personalInfo.module.ScanIDCardModule;

@ActivityScope
public interface PersonalInfoComponent {
    PersonalInfoAct inject(PersonalInfoAct activity);

    ScanIDCardComponent newScanIDCardComponent(ScanIDCardModule module);
}
