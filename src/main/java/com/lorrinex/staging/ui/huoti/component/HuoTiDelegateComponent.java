/*
 * Declares the injection method that fills a HuoTiDelegateAct's dependencies and returns that same
 * activity.
 */
package com.lorrinex.staging.ui.huoti.component;

import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct;

public interface HuoTiDelegateComponent {
    HuoTiDelegateAct inject(HuoTiDelegateAct huoTiDelegateAct);
}
