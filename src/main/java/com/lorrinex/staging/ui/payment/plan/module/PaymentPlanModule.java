/*
 * Holds the PaymentPlanFragment given at construction and returns it from getFragment, so
 * injection can supply the fragment to the presenter.
 */
package com.lorrinex.staging.ui.payment.plan.module;

import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment;

public class PaymentPlanModule {
    private PaymentPlanFragment fragment;

    public PaymentPlanModule(PaymentPlanFragment fragment) {
        this.fragment = fragment;
    }

    public PaymentPlanFragment getFragment() {
        return fragment;
    }
}
