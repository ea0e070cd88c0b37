/*
 * Holds the PettyLoanAct given at construction and returns that instance from its provide method
 * for the matching factory.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;

public class PettyLoanModule {
    private final PettyLoanAct pettyLoanAct;

    public PettyLoanModule(PettyLoanAct pettyLoanAct) {
        this.pettyLoanAct = pettyLoanAct;
    }

    public PettyLoanAct providePettyLoanAct(){
        return pettyLoanAct;
    }
}
