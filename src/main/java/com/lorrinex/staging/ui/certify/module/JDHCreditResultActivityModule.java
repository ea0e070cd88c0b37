/*
 * Dagger module that puts JDHCreditResultActivityComponent.Builder into the activity injector map
 * under the JDHCreditResultActivity key. When that activity is injected, dagger.android uses this
 * builder to create its subcomponent.
 */
package com.lorrinex.staging.ui.certify.module;

import android.app.Activity;

import com.lorrinex.staging.ui.certify.JDHCreditResultActivity;
import com.lorrinex.staging.ui.certify.component.JDHCreditResultActivityComponent;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class JDHCreditResultActivityModule {
    @ActivityKey(JDHCreditResultActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(JDHCreditResultActivityComponent.Builder builder);
}
