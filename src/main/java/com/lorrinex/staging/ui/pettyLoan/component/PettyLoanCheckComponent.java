/*
 * Component interface whose single inject method takes a PettyLoanCheckScreen and returns that
 * screen type.
 */
package com.lorrinex.staging.ui.pettyLoan.component;

import com.lorrinex.staging.ui.pettyLoan.PettyLoanCheckScreen;

public interface PettyLoanCheckComponent {
    PettyLoanCheckScreen inject(PettyLoanCheckScreen pettyLoanCheckScreen);
}
