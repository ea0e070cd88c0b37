/*
 * Declares one inject method that accepts a ModifyPasswordAct and returns a ModifyPasswordAct.
 */
package com.lorrinex.staging.ui.account.password.component;

import com.lorrinex.staging.ui.account.password.ModifyPasswordAct;

public interface ModifyPasswordComponent {

    ModifyPasswordAct inject(ModifyPasswordAct act);

}
