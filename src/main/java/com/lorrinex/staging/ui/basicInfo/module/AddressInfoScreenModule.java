/*
 * Holds one AddressInfoScreen given at construction and hands out that same instance, so the
 * screen can be supplied as a dependency.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen;

public class AddressInfoScreenModule {

    private final AddressInfoScreen addressInfoScreen;

    public AddressInfoScreenModule(AddressInfoScreen addressInfoScreen) {
        this.addressInfoScreen = addressInfoScreen;
    }

    public AddressInfoScreen provideAddressInfoScreen(){
        return addressInfoScreen;
    }


}
