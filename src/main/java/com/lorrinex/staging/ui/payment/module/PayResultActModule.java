/*
 * Maps the PayResultActivity class, through @ActivityKey, to the injector factory that
 * PayResultActComponent.Builder provides, so dagger.android can find an injector for that activity
 * by its class.
 */
package com.lorrinex.staging.ui.payment.module;

import android.app.Activity;

import com.lorrinex.staging.ui.payment.PayResultActivity;
import com.lorrinex.staging.ui.payment.component.PayResultActComponent;

import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

/**
 * Injector factory binding for PayResultActivity
 */
public abstract class PayResultActModule {
    @ActivityKey(PayResultActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(PayResultActComponent.Builder builder);
}
