/*
 * Injection entry point for the payment plan fragment: inject fills the fragment and returns the
 * same instance.
 */
package com.lorrinex.staging.ui.payment.plan.component;

import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment;

public interface PaymentPlanComponent {
    PaymentPlanFragment inject(PaymentPlanFragment f);
}
