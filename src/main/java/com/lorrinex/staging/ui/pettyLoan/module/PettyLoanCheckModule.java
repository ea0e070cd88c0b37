/*
 * Holds the PettyLoanCheckScreen given at construction and returns that same instance from its
 * provide method, which the matching factory calls.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanCheckScreen;

public class PettyLoanCheckModule {
    private final PettyLoanCheckScreen pettyLoanCheckScreen;

    public PettyLoanCheckModule(PettyLoanCheckScreen pettyLoanCheckScreen) {
        this.pettyLoanCheckScreen = pettyLoanCheckScreen;
    }

    public PettyLoanCheckScreen providePettyLoanCheckScreen(){
        return pettyLoanCheckScreen;
    }
}
