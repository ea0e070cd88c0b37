/*
 * Registers an injector factory for KFFragment: the abstract method takes the KFFragmentComponent
 * builder and returns it as the factory, keyed by KFFragment.class.
 */
package com.lorrinex.staging.ui.home.kefu.module;

import android.support.v4.app.Fragment;

import com.lorrinex.staging.ui.home.kefu.KFFragment;
import com.lorrinex.staging.ui.home.kefu.component.KFFragmentComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;

public abstract class KFFragmentModule {
    @FragmentKey(KFFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindYourActivityInjectorFactory(KFFragmentComponent.Builder builder);
}
