/*
 * Keys the injector factory built from HuotiResultActComponent.Builder to HuoTiResultActivity, the
 * map entry dagger.android uses to find that activity's injector by its class.
 */
package com.lorrinex.staging.ui.huoti.module;

import android.app.Activity;

import com.lorrinex.staging.ui.huoti.HuoTiResultActivity;
import com.lorrinex.staging.ui.huoti.component.HuotiResultActComponent;

import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

public abstract class HuotiResultActModule {

    @ActivityKey(HuoTiResultActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindYourActivityInjectorFactory(HuotiResultActComponent.Builder builder);
}
