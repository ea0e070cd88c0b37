/*
 * Holds the activity it was built with and hands it back from provideRegisterAct as a dependency.
 */
package com.lorrinex.staging.ui.account.register.module;

import com.lorrinex.staging.ui.account.register.RegisterAct;

public class RegisterModule {

    private RegisterAct act;

    public RegisterModule(RegisterAct act) {
        this.act = act;
    }

    public RegisterAct provideRegisterAct() {
        return act;
    }

}
