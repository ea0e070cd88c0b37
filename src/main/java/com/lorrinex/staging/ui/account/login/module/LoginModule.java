/*
 * Keeps the LoginAct passed in and returns that same instance whenever providerLoginAct is called.
 */
package com.lorrinex.staging.ui.account.login.module;

import com.lorrinex.staging.ui.account.login.LoginAct;

public class LoginModule {
    private final LoginAct activity;

    public LoginModule(LoginAct activity) {
        this.activity = activity;
    }

    public LoginAct providerLoginAct() {
        return activity;
    }
}
