/*
 * Holds the PettyLoanPreviewScreen1 given at construction and returns that instance from its
 * provide method for the matching factory.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen1;

public class PettyLoanPreview1Module {
    private final PettyLoanPreviewScreen1 screen;

    public PettyLoanPreview1Module(PettyLoanPreviewScreen1 screen) {
        this.screen = screen;
    }

    public PettyLoanPreviewScreen1 providePettyLoanPreviewScreen(){
        return screen;
    }
}
