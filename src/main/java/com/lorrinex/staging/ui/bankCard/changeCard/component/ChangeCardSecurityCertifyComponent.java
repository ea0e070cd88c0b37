/*
 * Declares an ActivityScope interface whose Inject method takes a
 * ChangeCardSecurityCertifyActivity and returns that activity type.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardSecurityCertifyActivity;

@ActivityScope
public interface ChangeCardSecurityCertifyComponent {
    ChangeCardSecurityCertifyActivity Inject(ChangeCardSecurityCertifyActivity activity);
}
