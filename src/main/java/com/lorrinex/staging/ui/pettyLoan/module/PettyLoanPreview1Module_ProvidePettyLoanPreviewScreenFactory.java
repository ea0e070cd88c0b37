/*
 * Factory that supplies the PettyLoanPreviewScreen1 by forwarding each get call to the module's
 * provide method. create wraps a module in a new factory. The constructor's assert rejects a null
 * module only when assertions are enabled. get throws NullPointerException instead of returning
 * null when the module holds no screen.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen1;

import dagger.internal.Factory;

public final class PettyLoanPreview1Module_ProvidePettyLoanPreviewScreenFactory implements Factory<PettyLoanPreviewScreen1> {
    private final PettyLoanPreview1Module module;

    public PettyLoanPreview1Module_ProvidePettyLoanPreviewScreenFactory(PettyLoanPreview1Module module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PettyLoanPreviewScreen1> create(PettyLoanPreview1Module module) {
        return new PettyLoanPreview1Module_ProvidePettyLoanPreviewScreenFactory(module);
    }

    @Override
    public PettyLoanPreviewScreen1 get() {
        PettyLoanPreviewScreen1 result = module.providePettyLoanPreviewScreen();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
