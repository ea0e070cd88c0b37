/*
 * Supplies the HomeFragment held by a HomeFragmentModule through the Factory interface, asking the
 * module again on every get call.
 */
package com.lorrinex.staging.ui.home.home.module;

import com.lorrinex.staging.ui.home.home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideHomeFragmentFactory implements Factory<HomeFragment> {
    private final HomeFragmentModule module;

    public HomeFragmentModule_ProvideHomeFragmentFactory(HomeFragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeFragment get() {
        // If the module returns null, the call fails here with this message instead of handing
        // null to the caller.
        return Preconditions.checkNotNull(
                module.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeFragment> create(HomeFragmentModule module) {
        return new HomeFragmentModule_ProvideHomeFragmentFactory(module);
    }
}
