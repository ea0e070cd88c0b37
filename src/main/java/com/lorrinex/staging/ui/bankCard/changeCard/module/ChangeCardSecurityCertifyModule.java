/*
 * Keeps the ChangeCardSecurityCertifyActivity passed to its constructor, and returns that same
 * instance from the ActivityScope provide method.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardSecurityCertifyActivity;

public class ChangeCardSecurityCertifyModule {

    private final ChangeCardSecurityCertifyActivity activity;


    public ChangeCardSecurityCertifyModule(ChangeCardSecurityCertifyActivity activity){
        this.activity=activity;
    }


    @ActivityScope
    public ChangeCardSecurityCertifyActivity provideChangeCardSecurityCertifyActivity(){
        return activity;
    }
}
