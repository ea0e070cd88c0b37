/*
 * Child of LoanApplyComponent, built from a LoanApplyConfirmModule, that injects a
 * LoanApplyConfirmScreen.
 */
package com.lorrinex.staging.ui.loanApply.component;

import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;

public interface LoanApplyConfirmComponent {

    LoanApplyConfirmScreen inject(LoanApplyConfirmScreen loanApplyConfirmScreen);

}
