/*
 * Holds the LoanApplyAct given at construction and provides that same activity instance.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanApplyAct;

public class LoanApplyModule {

    private final LoanApplyAct loanApplyAct;

    public LoanApplyModule(LoanApplyAct loanApplyAct) {
        this.loanApplyAct = loanApplyAct;
    }

    public LoanApplyAct provideLoanApplyAct() {
        return loanApplyAct;
    }

}
