/*
 * Declares one injection method that takes a LoginAct and returns a LoginAct.
 */
package com.lorrinex.staging.ui.account.login.component;

import com.lorrinex.staging.ui.account.login.LoginAct;

public interface LoginComponent {
    LoginAct inject(LoginAct activity);
}
