/*
 * Declares one inject method that takes an OrderDetailAct and returns that type, as an entry point
 * for dependency injection.
 */
package com.lorrinex.staging.ui.order.component;

import com.lorrinex.staging.ui.order.OrderDetailAct;

public interface OrderDetailActComponent {
    OrderDetailAct inject(OrderDetailAct orderDetailAct);
}
