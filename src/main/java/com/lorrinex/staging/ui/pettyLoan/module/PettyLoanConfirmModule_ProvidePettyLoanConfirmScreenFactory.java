/*
 * Factory that supplies the PettyLoanConfirmScreen by forwarding each get call to the module's
 * provide method. create wraps a module in a new factory. The constructor's assert rejects a null
 * module only when assertions are enabled. get throws NullPointerException instead of returning
 * null when the module holds no screen.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;

import dagger.internal.Factory;

public final class PettyLoanConfirmModule_ProvidePettyLoanConfirmScreenFactory implements Factory<PettyLoanConfirmScreen> {
    private final PettyLoanConfirmModule module;

    public PettyLoanConfirmModule_ProvidePettyLoanConfirmScreenFactory(PettyLoanConfirmModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PettyLoanConfirmScreen> create(PettyLoanConfirmModule module) {
        return new PettyLoanConfirmModule_ProvidePettyLoanConfirmScreenFactory(module);
    }

    @Override
    public PettyLoanConfirmScreen get() {
        PettyLoanConfirmScreen result = module.providePettyLoanConfirmScreen();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
