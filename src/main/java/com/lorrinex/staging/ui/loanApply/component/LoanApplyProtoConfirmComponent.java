/*
 * Child of LoanApplyComponent, built from a LoanApplyProtoConfirmModule, that injects a
 * LoanApplyProtoConfirmScreen.
 */
package com.lorrinex.staging.ui.loanApply.component;

import com.lorrinex.staging.ui.loanApply.LoanApplyProtoConfirmScreen;

public interface LoanApplyProtoConfirmComponent {

    LoanApplyProtoConfirmScreen inject(LoanApplyProtoConfirmScreen loanApplyProtoConfirmScreen);

}
