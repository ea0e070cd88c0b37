/*
 * Holds the CommodityAct given at construction and returns that instance from provideCommodityAct.
 */
package com.lorrinex.staging.ui.bu.module;

import com.lorrinex.staging.ui.bu.CommodityAct;

public class CommodityModule {
    private CommodityAct act;

    public CommodityModule(CommodityAct act) {
        this.act = act;
    }

    public CommodityAct provideCommodityAct() {
        return act;
    }
}
