/*
 * Wraps HomeSelfModule as a Dagger Factory. Each get() asks the module for its fragment and
 * refuses a null result, so consumers always receive a non-null HomeSelfFragment.
 */
package com.lorrinex.staging.ui.home.self.module;

import com.lorrinex.staging.ui.home.self.HomeSelfFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeSelfModule_ProviderHomeSelfFragmentFactory implements Factory<HomeSelfFragment> {
    private final HomeSelfModule module;

    public HomeSelfModule_ProviderHomeSelfFragmentFactory(HomeSelfModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeSelfFragment get() {
        // If the module was built with a null fragment, checkNotNull throws with this message
        // instead of returning null.
        return Preconditions.checkNotNull(this.module.providerHomeSelfFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeSelfFragment> create(HomeSelfModule module) {
        return new HomeSelfModule_ProviderHomeSelfFragmentFactory(module);
    }
}
