/*
 * Keeps the MyMainCardActivity given at construction and returns that same instance from
 * provideMyMainActivity.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity;

public class MyMainCardModule {
    private final MyMainCardActivity activity;

    public MyMainCardModule(MyMainCardActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    public MyMainCardActivity provideMyMainActivity() {
        return activity;
    }
}
