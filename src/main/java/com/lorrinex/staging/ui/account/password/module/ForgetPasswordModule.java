/*
 * Holds the ForgetPasswordAct passed to the constructor and returns that same reference from its
 * provider method so it can be supplied elsewhere.
 */
package com.lorrinex.staging.ui.account.password.module;

import com.lorrinex.staging.ui.account.password.ForgetPasswordAct;

public class ForgetPasswordModule {

    private final ForgetPasswordAct act;

    public ForgetPasswordModule(ForgetPasswordAct act) {
        this.act = act;
    }

    public ForgetPasswordAct provideForgetPasswordAct() {return act;}

}
