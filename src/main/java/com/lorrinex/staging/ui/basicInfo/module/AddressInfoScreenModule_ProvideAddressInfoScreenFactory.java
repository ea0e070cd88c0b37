/*
 * Factory that supplies the AddressInfoScreen held by an AddressInfoScreenModule, asking the
 * module again on every get() call.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressInfoScreenModule_ProvideAddressInfoScreenFactory
        implements Factory<AddressInfoScreen> {
    private final AddressInfoScreenModule module;

    public AddressInfoScreenModule_ProvideAddressInfoScreenFactory(
            AddressInfoScreenModule module) {
        // The assert only checks when Java assertions are enabled; otherwise a null module fails
        // at the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AddressInfoScreen get() {
        // A null screen from the module raises NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.provideAddressInfoScreen(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddressInfoScreen> create(
            AddressInfoScreenModule module) {
        return new AddressInfoScreenModule_ProvideAddressInfoScreenFactory(module);
    }
}
