/*
 * Declares injection of IDCardInfoScreen's dependencies into a given screen.
 */
package com.lorrinex.staging.ui.basicInfo.component;

import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen;

public interface IDCardInfoScreenComponent {
    IDCardInfoScreen inject(IDCardInfoScreen idCardInfoScreen);
}
