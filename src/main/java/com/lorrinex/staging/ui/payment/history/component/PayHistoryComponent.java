/*
 * Declares an inject method that takes a PayHistoryFragment and returns it.
 */
package com.lorrinex.staging.ui.payment.history.component;

import com.lorrinex.staging.ui.payment.history.PayHistoryFragment;

public interface PayHistoryComponent {
    PayHistoryFragment inject(PayHistoryFragment fragment);
}
