/*
 * Declares an inject method that takes a HistoryActivity and returns it.
 */
package com.lorrinex.staging.ui.payment.component;

import com.lorrinex.staging.ui.payment.HistoryActivity;

public interface HistoryActComponent {
    HistoryActivity inject(HistoryActivity fragment);
}
