/*
 * Holds the ModifyPasswordAct passed to the constructor and returns that same reference from its
 * provider method for injection.
 */
package com.lorrinex.staging.ui.account.password.module;

import com.lorrinex.staging.ui.account.password.ModifyPasswordAct;

public class ModifyPasswordModule {

    private ModifyPasswordAct act;

    public ModifyPasswordModule(ModifyPasswordAct act) {
        this.act = act;
    }

    public ModifyPasswordAct provideModifyPasswordAct() {return act;}
}
