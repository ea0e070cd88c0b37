/*
 * Declares dependency injection into a FamilyContactsInfoScreen, returning the same injected
 * screen.
 */
package com.lorrinex.staging.ui.basicInfo.component;

import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;

public interface FamilyContactsInfoScreenComponent {
    FamilyContactsInfoScreen inject(FamilyContactsInfoScreen familyContactsInfoScreen);
}
