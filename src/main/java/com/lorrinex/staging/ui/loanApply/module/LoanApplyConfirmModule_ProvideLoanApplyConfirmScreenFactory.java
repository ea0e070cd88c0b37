/*
 * Supplies LoanApplyConfirmScreen by delegating to a LoanApplyConfirmModule. The constructor and
 * create() both just wrap the given module.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanApplyConfirmModule_ProvideLoanApplyConfirmScreenFactory implements Factory<LoanApplyConfirmScreen> {
    private final LoanApplyConfirmModule module;

    public LoanApplyConfirmModule_ProvideLoanApplyConfirmScreenFactory(LoanApplyConfirmModule module) {
        // The assert runs only when assertions are enabled. Without it, a null module fails later,
        // when get() calls it.
        assert module != null;
        this.module = module;
    }

    @Override
    public LoanApplyConfirmScreen get() {
        // Asks the module on each call and throws NullPointerException with this message if the
        // module returns null.
        return Preconditions.checkNotNull(
                module.provideLoanApplyConfirmScreen(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoanApplyConfirmScreen> create(LoanApplyConfirmModule module) {
        return new LoanApplyConfirmModule_ProvideLoanApplyConfirmScreenFactory(module);
    }
}
