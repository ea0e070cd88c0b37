/*
 * Keeps the code-login activity given at construction and hands out that same instance each time
 * providerCodeLoginAct is called.
 */
package com.lorrinex.staging.ui.account.login.module;

import com.lorrinex.staging.ui.account.login.CodeLoginActivity;

public class CodeLoginModule {
    private final CodeLoginActivity activity;

    public CodeLoginModule(CodeLoginActivity activity) {
        this.activity = activity;
    }

    public CodeLoginActivity providerCodeLoginAct() {
        return activity;
    }
}
