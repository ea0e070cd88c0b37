/*
 * Holds the activity passed to its constructor and returns that same instance from
 * providerOrderDetailAct, so the activity can be supplied as a dependency.
 */
package com.lorrinex.staging.ui.order.module;

import com.lorrinex.staging.ui.order.OrderDetailAct;

public class OrderDetailActModule {

    private OrderDetailAct act;

    public OrderDetailActModule(OrderDetailAct act) {
        this.act = act;
    }

    public OrderDetailAct providerOrderDetailAct() {
        return act;
    }
}
