/*
 * Holds the HistoryActivity given at construction and returns that same instance, so injection can
 * supply the activity as a dependency.
 */
package com.lorrinex.staging.ui.payment.module;

import com.lorrinex.staging.ui.payment.HistoryActivity;

public class HistoryActModule {
    private HistoryActivity activity;

    public HistoryActModule(HistoryActivity activity) {
        this.activity = activity;
    }

    public HistoryActivity provideHistoryAct() {
        return activity;
    }
}
