/*
 * Holds the SetLoginPwdActivity passed to the constructor and returns that same reference from its
 * provider method for injection.
 */
package com.lorrinex.staging.ui.account.password.module;

import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity;

public class SetLoginPwdModule {

    private SetLoginPwdActivity act;

    public SetLoginPwdModule(SetLoginPwdActivity act) {
        this.act = act;
    }

    public SetLoginPwdActivity provideSetLoginPwdActivity() {return act;}
}
