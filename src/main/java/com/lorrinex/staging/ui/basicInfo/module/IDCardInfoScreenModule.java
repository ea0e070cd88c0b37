/*
 * Supplies the IDCardInfoScreen passed at construction; the field is not final, but nothing here
 * reassigns it.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen;

public class IDCardInfoScreenModule {

    private IDCardInfoScreen idCardInfoScreen;

    public IDCardInfoScreenModule(IDCardInfoScreen idCardInfoScreen) {
        this.idCardInfoScreen = idCardInfoScreen;
    }

    public IDCardInfoScreen provideIDCardInfoScreen(){
        return idCardInfoScreen;
    }
}
