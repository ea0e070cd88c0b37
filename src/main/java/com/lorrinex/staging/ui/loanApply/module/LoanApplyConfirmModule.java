/*
 * Keeps the LoanApplyConfirmScreen passed to its constructor and returns that same instance
 * whenever the generated factory asks for it.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;

public class LoanApplyConfirmModule {

    private final LoanApplyConfirmScreen loanApplyConfirmScreen;

    public LoanApplyConfirmModule(LoanApplyConfirmScreen loanApplyConfirmScreen) {
        this.loanApplyConfirmScreen = loanApplyConfirmScreen;
    }

    public LoanApplyConfirmScreen provideLoanApplyConfirmScreen() {
        return loanApplyConfirmScreen;
    }


}
