/*
 * Declares one injection method that takes a CodeLoginActivity and returns a CodeLoginActivity.
 */
package com.lorrinex.staging.ui.account.login.component;

import com.lorrinex.staging.ui.account.login.CodeLoginActivity;

public interface CodeLoginComponent {
    CodeLoginActivity inject(CodeLoginActivity activity);
}
