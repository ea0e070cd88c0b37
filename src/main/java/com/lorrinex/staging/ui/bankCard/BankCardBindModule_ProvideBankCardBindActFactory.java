/*
 * Adapts BankCardBindModule to Dagger's Factory interface: each get call asks the module for its
 * activity and rejects a null result.
 */
package com.lorrinex.staging.ui.bankCard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardBindModule_ProvideBankCardBindActFactory
        implements Factory<BankCardBindAct> {
    private final BankCardBindModule module;

    public BankCardBindModule_ProvideBankCardBindActFactory(BankCardBindModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<BankCardBindAct> create(BankCardBindModule module) {
        return new BankCardBindModule_ProvideBankCardBindActFactory(module);
    }

    @Override
    public BankCardBindAct get() {
        // A null from the module throws a NullPointerException with this message instead of
        // reaching the presenter.
        return Preconditions.checkNotNull(
                module.provideBankCardBindAct(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
