/*
 * Factory that supplies PettyLoanAct by forwarding each get call to the module's provide method.
 * create wraps a module in a new factory. The constructor's assert checks the module only when
 * assertions are enabled. get throws NullPointerException rather than return a null activity.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;

import dagger.internal.Factory;

public final class PettyLoanModule_ProvidePettyLoanActFactory implements Factory<PettyLoanAct> {
    private final PettyLoanModule module;

    public PettyLoanModule_ProvidePettyLoanActFactory(PettyLoanModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PettyLoanAct> create(PettyLoanModule module) {
        return new PettyLoanModule_ProvidePettyLoanActFactory(module);
    }

    @Override
    public PettyLoanAct get() {
        PettyLoanAct result = module.providePettyLoanAct();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }    }
}
