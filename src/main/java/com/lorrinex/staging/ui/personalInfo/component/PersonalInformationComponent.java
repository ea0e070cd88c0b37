/*
 * Injector contract whose single Inject method fills the injectable members of a
 * PersonalInformationActivity.
 */
package com.lorrinex.staging.ui.personalInfo.component;

import com.lorrinex.staging.ui.personalInfo.PersonalInformationActivity;

public interface PersonalInformationComponent {

    PersonalInformationActivity Inject(PersonalInformationActivity activity);

}
