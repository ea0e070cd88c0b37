/*
 * Factory that supplies the PettyLoanPreviewScreen by forwarding each get call to the module's
 * provide method. create wraps a module in a new factory. The constructor's assert rejects a null
 * module only when assertions are enabled. get throws NullPointerException instead of returning
 * null when the module holds no screen.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen;

import dagger.internal.Factory;

public final class PettyLoanPreviewModule_ProvidePettyLoanPreviewScreenFactory implements Factory<PettyLoanPreviewScreen> {
    private final PettyLoanPreviewModule module;

    public PettyLoanPreviewModule_ProvidePettyLoanPreviewScreenFactory(PettyLoanPreviewModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PettyLoanPreviewScreen> create(PettyLoanPreviewModule module) {
        return new PettyLoanPreviewModule_ProvidePettyLoanPreviewScreenFactory(module);
    }

    @Override
    public PettyLoanPreviewScreen get() {
        PettyLoanPreviewScreen result = module.providePettyLoanPreviewScreen();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
