/*
 * Declares an inject method that takes a PaymentActivity and returns it.
 */
package com.lorrinex.staging.ui.payment.component;

import com.lorrinex.staging.ui.payment.PaymentActivity;

public interface PaymentComponent {
    PaymentActivity inject(PaymentActivity paymentActivity);
}
