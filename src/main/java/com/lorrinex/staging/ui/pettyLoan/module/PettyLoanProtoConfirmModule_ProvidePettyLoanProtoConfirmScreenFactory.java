/*
 * Factory that supplies the PettyLoanProtoConfirmScreen by forwarding each get call to the
 * module's provide method. create wraps a module in a new factory. The constructor's assert
 * rejects a null module only when assertions are enabled. A null screen from the module makes get
 * throw NullPointerException, so callers never receive null.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen;

import dagger.internal.Factory;

public final class PettyLoanProtoConfirmModule_ProvidePettyLoanProtoConfirmScreenFactory implements Factory<PettyLoanProtoConfirmScreen> {
    private final PettyLoanProtoConfirmModule module;

    public PettyLoanProtoConfirmModule_ProvidePettyLoanProtoConfirmScreenFactory(PettyLoanProtoConfirmModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PettyLoanProtoConfirmScreen> create(PettyLoanProtoConfirmModule module) {
        return new PettyLoanProtoConfirmModule_ProvidePettyLoanProtoConfirmScreenFactory(module);
    }

    @Override
    public PettyLoanProtoConfirmScreen get() {
        PettyLoanProtoConfirmScreen result = module.providePettyLoanProtoConfirmScreen();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
