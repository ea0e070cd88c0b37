/*
 * Wraps one LoanApplyProtoConfirmScreen and returns it from its provide method, which the
 * generated factory calls.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanApplyProtoConfirmScreen;

public class LoanApplyProtoConfirmModule {

    private LoanApplyProtoConfirmScreen screen;

    public LoanApplyProtoConfirmModule(LoanApplyProtoConfirmScreen loanApplyProtoConfirmScreen) {
        this.screen = loanApplyProtoConfirmScreen;
    }

    public LoanApplyProtoConfirmScreen provideLoanApplyProtoConfirmScreen(){
        return screen;
    }
}
