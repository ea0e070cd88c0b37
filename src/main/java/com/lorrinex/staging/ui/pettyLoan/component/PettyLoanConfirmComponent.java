/*
 * Component interface whose inject method takes a PettyLoanConfirmScreen and returns that screen
 * type.
 */
package com.lorrinex.staging.ui.pettyLoan.component;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;

public interface PettyLoanConfirmComponent {
    PettyLoanConfirmScreen inject(PettyLoanConfirmScreen pettyLoanConfirmScreen);
}
