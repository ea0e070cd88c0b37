/*
 * Holds the PayHistoryFragment passed at construction and returns it through getFragment.
 */
package com.lorrinex.staging.ui.payment.history.module;

import com.lorrinex.staging.ui.payment.history.PayHistoryFragment;

public class PayHistoryModule {
    public PayHistoryFragment getFragment() {
        return fragment;
    }

    private PayHistoryFragment fragment;

    public PayHistoryModule(PayHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
