/*
 * Component interface whose inject method takes a PettyLoanProtoConfirmScreen and returns that
 * screen type.
 */
package com.lorrinex.staging.ui.pettyLoan.component;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen;

public interface PettyLoanProtoConfirmComponent {
    PettyLoanProtoConfirmScreen inject(PettyLoanProtoConfirmScreen pettyLoanProtoConfirmScreen);
}
