/*
 * Injection entry point that RegisterAct.onCreate reaches through registerComponent.
 */
package com.lorrinex.staging.ui.account.register.component;

import com.lorrinex.staging.ui.account.register.RegisterAct;

public interface RegisterComponent {

    RegisterAct inject(RegisterAct act);
}
