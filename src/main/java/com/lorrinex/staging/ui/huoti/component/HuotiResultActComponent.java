/*
 * Injector type for HuoTiResultActivity; its abstract Builder is what HuotiResultActModule binds
 * as that activity's injector factory.
 */
package com.lorrinex.staging.ui.huoti.component;

import com.lorrinex.staging.ui.huoti.HuoTiResultActivity;

import dagger.android.AndroidInjector;

/**
 * 活体认证结果的接口
 */
public interface HuotiResultActComponent extends AndroidInjector<HuoTiResultActivity> {
    public abstract class Builder extends AndroidInjector.Builder<HuoTiResultActivity> {
    }
}
