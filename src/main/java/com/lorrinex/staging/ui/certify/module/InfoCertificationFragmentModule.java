/*
 * Dagger module that puts InfoCertificationFragmentComponent.Builder into the fragment injector
 * map under the InfoCertificationFragment key. When such a fragment is injected, dagger.android
 * looks up this builder to create its subcomponent.
 */
package com.lorrinex.staging.ui.certify.module;

import android.support.v4.app.Fragment;

import com.lorrinex.staging.ui.certify.InfoCertificationFragment;
import com.lorrinex.staging.ui.certify.component.InfoCertificationFragmentComponent;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module
public abstract class InfoCertificationFragmentModule {
    @FragmentKey(InfoCertificationFragment.class)
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Fragment> bindYourActivityInjectorFactory(InfoCertificationFragmentComponent.Builder builder);

}
