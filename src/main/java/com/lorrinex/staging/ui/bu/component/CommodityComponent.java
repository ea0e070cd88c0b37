/*
 * Declares an injection entry point that takes a CommodityAct and returns a CommodityAct.
 */
package com.lorrinex.staging.ui.bu.component;

import com.lorrinex.staging.ui.bu.CommodityAct;

public interface CommodityComponent {
    CommodityAct inject(CommodityAct app);
}
