/*
 * Declares one inject method that accepts a ForgetPasswordAct and returns a ForgetPasswordAct.
 */
package com.lorrinex.staging.ui.account.password.component;

import com.lorrinex.staging.ui.account.password.ForgetPasswordAct;

public interface ForgetPasswordComponent {

    ForgetPasswordAct inject(ForgetPasswordAct act);

}
