/*
 * Holds the PettyLoanPreviewScreen given at construction and returns that instance from its
 * provide method for the matching factory.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen;

public class PettyLoanPreviewModule {
    private final PettyLoanPreviewScreen screen;

    public PettyLoanPreviewModule(PettyLoanPreviewScreen screen) {
        this.screen = screen;
    }

    public PettyLoanPreviewScreen providePettyLoanPreviewScreen(){
        return screen;
    }
}
