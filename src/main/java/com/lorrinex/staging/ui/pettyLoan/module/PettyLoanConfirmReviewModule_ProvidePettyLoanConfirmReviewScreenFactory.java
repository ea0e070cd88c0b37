/*
 * Factory that supplies the PettyLoanConfirmReviewScreen by forwarding each get call to the
 * module's provide method. create wraps a module in a new factory. The constructor's assert
 * rejects a null module only when assertions are enabled. A null screen from the module makes get
 * throw NullPointerException, so callers never receive null.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;

import dagger.internal.Factory;

public final class PettyLoanConfirmReviewModule_ProvidePettyLoanConfirmReviewScreenFactory implements Factory<PettyLoanConfirmReviewScreen> {
    private final PettyLoanConfirmReviewModule module;

    public PettyLoanConfirmReviewModule_ProvidePettyLoanConfirmReviewScreenFactory(PettyLoanConfirmReviewModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PettyLoanConfirmReviewScreen> create(PettyLoanConfirmReviewModule module) {
        return new PettyLoanConfirmReviewModule_ProvidePettyLoanConfirmReviewScreenFactory(module);
    }

    @Override
    public PettyLoanConfirmReviewScreen get() {
        PettyLoanConfirmReviewScreen result = module.providePettyLoanConfirmReviewScreen();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
