/*
 * Keeps the PettyLoanConfirmReviewScreen passed in and returns it unchanged from its provide
 * method, which the matching factory calls.
 */
package com.lorrinex.staging.ui.pettyLoan.module;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;

public class PettyLoanConfirmReviewModule {
    private PettyLoanConfirmReviewScreen mScreen;

    public PettyLoanConfirmReviewModule(PettyLoanConfirmReviewScreen screen) {
        mScreen = screen;
    }

    public PettyLoanConfirmReviewScreen providePettyLoanConfirmReviewScreen() {
        return mScreen;
    }
}
