/*
 * Holds the HuoTiDelegateAct given to its constructor and hands that same instance back from its
 * provide method for injection.
 */
package com.lorrinex.staging.ui.huoti.module;

import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct;

/**
 * 切记这里不要加@Inject
 */

public class HuoTiDelegateModule {
    private HuoTiDelegateAct act;

    public HuoTiDelegateModule(HuoTiDelegateAct act) {
        this.act = act;
    }

    public HuoTiDelegateAct provideHuoTiDelegateAct() {
        return act;
    }
}
