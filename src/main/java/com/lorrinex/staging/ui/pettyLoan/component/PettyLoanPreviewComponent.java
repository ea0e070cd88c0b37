/*
 * Component interface whose inject method takes a PettyLoanPreviewScreen and returns that screen
 * type.
 */
package com.lorrinex.staging.ui.pettyLoan.component;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen;

public interface PettyLoanPreviewComponent {
    PettyLoanPreviewScreen inject(PettyLoanPreviewScreen pettyLoanPreviewScreen);
}
