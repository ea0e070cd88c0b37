/*
 * Holds the PettyLoanProtoConfirmScreen given at construction and returns that same instance from
 * its provide method, which the matching generated factory calls.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen;

public class PettyLoanProtoConfirmModule {
    private final PettyLoanProtoConfirmScreen mPettyLoanProtoConfirmScreen;

    public PettyLoanProtoConfirmModule(PettyLoanProtoConfirmScreen mPettyLoanProtoConfirmScreen) {
        this.mPettyLoanProtoConfirmScreen = mPettyLoanProtoConfirmScreen;
    }

    public PettyLoanProtoConfirmScreen providePettyLoanProtoConfirmScreen(){
        return mPettyLoanProtoConfirmScreen;
    }
}
