/*
 * Factory that supplies the PettyLoanCheckScreen by forwarding each get call to the module's
 * provide method. create wraps a module in a new factory. The constructor's assert rejects a null
 * module only when assertions are enabled. get throws NullPointerException if the module yields
 * null, instead of returning it.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanCheckScreen;

import dagger.internal.Factory;

public final class PettyLoanCheckModule_ProvidePettyLoanCheckScreenFactory implements Factory<PettyLoanCheckScreen> {
    private final PettyLoanCheckModule module;

    public PettyLoanCheckModule_ProvidePettyLoanCheckScreenFactory(PettyLoanCheckModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PettyLoanCheckScreen> create(PettyLoanCheckModule module) {
        return new PettyLoanCheckModule_ProvidePettyLoanCheckScreenFactory(module);
    }

    @Override
    public PettyLoanCheckScreen get() {
        PettyLoanCheckScreen result = module.providePettyLoanCheckScreen();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
