/*
 * Holds the PettyLoanConfirmScreen given at construction and returns that same instance from its
 * provide method, which the matching factory calls.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;

public class PettyLoanConfirmModule {
    private final PettyLoanConfirmScreen pettyLoanConfirmScreen;

    public PettyLoanConfirmModule(PettyLoanConfirmScreen pettyLoanConfirmScreen) {
        this.pettyLoanConfirmScreen = pettyLoanConfirmScreen;
    }

    public PettyLoanConfirmScreen providePettyLoanConfirmScreen(){
        return pettyLoanConfirmScreen;
    }
}
