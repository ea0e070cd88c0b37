/*
 * Keeps the FamilyContactsInfoScreen passed to the constructor and returns that same instance each
 * time it is provided, so the screen can be injected elsewhere.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;

public class FamilyContactsInfoScreenModule {

    private final FamilyContactsInfoScreen familyContactsScreen;

    public FamilyContactsInfoScreenModule(FamilyContactsInfoScreen familyContactsScreen) {
        this.familyContactsScreen = familyContactsScreen;
    }

    public FamilyContactsInfoScreen provideFamilyContactsInfoScreen(){
        return familyContactsScreen;
    }
}
