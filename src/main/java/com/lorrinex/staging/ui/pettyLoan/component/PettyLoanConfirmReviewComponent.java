/*
 * Child component interface whose inject method takes a PettyLoanConfirmReviewScreen and returns
 * that screen type.
 */
package com.lorrinex.staging.ui.pettyLoan.component;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;

public interface PettyLoanConfirmReviewComponent {
    PettyLoanConfirmReviewScreen inject(PettyLoanConfirmReviewScreen pettyLoanConfirmReviewScreen);
}
