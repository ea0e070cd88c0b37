/*
 * Declares injection of AddressInfoScreen's dependencies into a given screen.
 */
package com.lorrinex.staging.ui.basicInfo.component;

import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen;

public interface AddressInfoScreenComponent {
    AddressInfoScreen inject(AddressInfoScreen addressInfoScreen);
}
