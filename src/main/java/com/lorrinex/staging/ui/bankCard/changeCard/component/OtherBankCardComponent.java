/*
 * Declares an ActivityScope interface whose Inject method accepts and returns an
 * OtherBankCardActivity.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity;

@ActivityScope
public interface OtherBankCardComponent {
    OtherBankCardActivity Inject(OtherBankCardActivity activity);
}
