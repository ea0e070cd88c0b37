/*
 * Holds the PaymentActivity given at construction and returns that same instance, so injection can
 * supply the activity as a dependency.
 */
package com.lorrinex.staging.ui.payment.module;

import com.lorrinex.staging.ui.payment.PaymentActivity;

public class PaymentModule {
    private PaymentActivity activity;

    public PaymentModule(PaymentActivity activity) {
        this.activity = activity;
    }

    public PaymentActivity providerPaymentActivity() {
        return activity;
    }
}
