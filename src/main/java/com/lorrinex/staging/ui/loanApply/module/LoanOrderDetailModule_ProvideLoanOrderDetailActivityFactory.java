/*
 * Supplies LoanOrderDetailActivity by delegating to a LoanOrderDetailModule that create() or the
 * constructor wraps.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanOrderDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanOrderDetailModule_ProvideLoanOrderDetailActivityFactory implements Factory<LoanOrderDetailActivity> {
    private final LoanOrderDetailModule module;

    public LoanOrderDetailModule_ProvideLoanOrderDetailActivityFactory(LoanOrderDetailModule module) {
        // Only enforced with assertions enabled. A null module otherwise fails when get() calls
        // it.
        assert module != null;
        this.module = module;
    }

    @Override
    public LoanOrderDetailActivity get() {
        // Rejects a null activity from the module with a NullPointerException carrying this
        // message, rather than returning null.
        return Preconditions.checkNotNull(
                module.provideLoanOrderDetailActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoanOrderDetailActivity> create(LoanOrderDetailModule module) {
        return new LoanOrderDetailModule_ProvideLoanOrderDetailActivityFactory(module);
    }
}
