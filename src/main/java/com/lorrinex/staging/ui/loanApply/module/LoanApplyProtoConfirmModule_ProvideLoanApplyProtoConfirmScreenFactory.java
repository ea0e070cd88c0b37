/*
 * Supplies LoanApplyProtoConfirmScreen by calling a LoanApplyProtoConfirmModule, and create() is a
 * static shortcut for the constructor.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanApplyProtoConfirmScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanApplyProtoConfirmModule_ProvideLoanApplyProtoConfirmScreenFactory
        implements Factory<LoanApplyProtoConfirmScreen> {
    private final LoanApplyProtoConfirmModule module;

    public LoanApplyProtoConfirmModule_ProvideLoanApplyProtoConfirmScreenFactory(
            LoanApplyProtoConfirmModule module) {
        // Checked only when assertions are enabled. Otherwise a null module surfaces as a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public LoanApplyProtoConfirmScreen get() {
        // Reads the screen from the module on every call, so it yields whatever instance the
        // module holds. A null result throws NullPointerException with the message that follows.
        return Preconditions.checkNotNull(
                module.provideLoanApplyProtoConfirmScreen(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoanApplyProtoConfirmScreen> create(LoanApplyProtoConfirmModule module) {
        return new LoanApplyProtoConfirmModule_ProvideLoanApplyProtoConfirmScreenFactory(module);
    }
}
