/*
 * Activity-scoped component for the basic-info input activity. It injects BasicInfoInputAct and
 * creates one child component per step screen, each from that screen's module.
 * SocialInfoScreen.onCreate, for example, calls newSocialInfoScreenComponent with a module
 * wrapping itself and then injects. Each child therefore sees the bindings of this activity scope.
 */
package com.lorrinex.staging.ui.basicInfo.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;
import com.lorrinex.staging.ui.basicInfo.module.AddressInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.module.FamilyContactsInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.module.IDCardInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.module.SocialInfoScreenModule;

@ActivityScope
public interface BasicInfoInputComponent {

    IDCardInfoScreenComponent newIDCardInfoScreenComponent(IDCardInfoScreenModule module);

    FamilyContactsInfoScreenComponent newFamilyContactsInfoScreenComponent (FamilyContactsInfoScreenModule module);

    AddressInfoScreenComponent newAddressInfoScreenComponent (AddressInfoScreenModule module);

    SocialInfoScreenComponent newSocialInfoScreenComponent(SocialInfoScreenModule module);

    BasicInfoInputAct inject(BasicInfoInputAct act);
}
