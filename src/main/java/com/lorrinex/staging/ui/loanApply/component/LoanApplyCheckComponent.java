/*
 * Child of LoanApplyComponent, created from a LoanApplyCheckModule, that injects a
 * LoanApplyCheckScreen.
 */
package com.lorrinex.staging.ui.loanApply.component;

import com.lorrinex.staging.ui.loanApply.LoanApplyCheckScreen;

public interface LoanApplyCheckComponent {

    LoanApplyCheckScreen inject(LoanApplyCheckScreen loanApplyCheckScreen);

}
