/*
 * Declares one inject method that accepts a SetLoginPwdActivity and returns a SetLoginPwdActivity.
 */
package com.lorrinex.staging.ui.account.password.component;

import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity;

public interface SetLoginPwdComponent {

    SetLoginPwdActivity inject(SetLoginPwdActivity act);

}
