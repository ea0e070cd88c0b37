/*
 * Component interface whose inject method takes a PettyLoanPreviewScreen1 and returns that screen
 * type.
 */
package com.lorrinex.staging.ui.pettyLoan.component;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen1;

public interface PettyLoanPreviewComponent1 {
    PettyLoanPreviewScreen1 inject(PettyLoanPreviewScreen1 screen);
}
