/*
 * Dagger Factory that supplies HomeOrderFragment by asking the wrapped HomeOrderModule for it on
 * each get call.
 */
package com.lorrinex.staging.ui.home.order.module;

import com.lorrinex.staging.ui.home.order.HomeOrderFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeOrderModule_ProviderHomeOrderFragmentFactory implements Factory<HomeOrderFragment> {
    private final HomeOrderModule module;

    public HomeOrderModule_ProviderHomeOrderFragmentFactory(HomeOrderModule module) {
        // Java assertions run only when enabled, so without them a null module passes here and
        // fails later inside get.
        assert module != null;
        this.module = module;
    }

    public static Factory<HomeOrderFragment> create(HomeOrderModule module) {
        return new HomeOrderModule_ProviderHomeOrderFragmentFactory(module);
    }

    @Override
    public HomeOrderFragment get() {
        // A null from the module becomes a NullPointerException with this message instead of being
        // handed on to dependents.
        return Preconditions.checkNotNull(
                module.providerHomeOrderFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
