/*
 * Keeps the OtherBankCardActivity given at construction, and returns that same instance from
 * provideOtherBankCardActivity.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity;

public class OtherBankCardModule {
    private final OtherBankCardActivity activity;

    public OtherBankCardModule(OtherBankCardActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    public OtherBankCardActivity provideOtherBankCardActivity() {
        return activity;
    }
}
