/*
 * Dagger module that puts OverDueCertificationActivityComponent.Builder into the activity injector
 * map under the OverDueCertificationInfoActivity key. When that activity is injected,
 * dagger.android creates the matching subcomponent through this builder.
 */
package com.lorrinex.staging.ui.certify.module;

import android.app.Activity;

import com.lorrinex.staging.ui.certify.OverDueCertificationInfoActivity;
import com.lorrinex.staging.ui.certify.component.OverDueCertificationActivityComponent;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class OverDueCertificationInfoActivityModule {
    @ActivityKey(OverDueCertificationInfoActivity.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(OverDueCertificationActivityComponent.Builder builder);

}
