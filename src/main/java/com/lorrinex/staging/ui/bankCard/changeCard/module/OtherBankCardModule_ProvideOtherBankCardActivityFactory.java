/*
 * Supplies an OtherBankCardActivity by calling provideOtherBankCardActivity on the held
 * OtherBankCardModule each time get runs. create wraps a module in a new factory.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.module;

import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherBankCardModule_ProvideOtherBankCardActivityFactory
        implements Factory<OtherBankCardActivity> {
    private final OtherBankCardModule module;

    public OtherBankCardModule_ProvideOtherBankCardActivityFactory(
            OtherBankCardModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OtherBankCardActivity get() {
        // checkNotNull turns a null from the module into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideOtherBankCardActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OtherBankCardActivity> create(
            OtherBankCardModule module) {
        return new OtherBankCardModule_ProvideOtherBankCardActivityFactory(module);
    }
}
