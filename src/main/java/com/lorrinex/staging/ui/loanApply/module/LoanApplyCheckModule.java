/*
 * Holds the LoanApplyCheckScreen given at construction and returns that same instance each time
 * the matching factory asks for it.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanApplyCheckScreen;

/**
 * 提供LoanApplyCheckScreen实例
 */
public class LoanApplyCheckModule {

    /**
     * Final and set once, so every provide call returns one screen.
     */
    private final LoanApplyCheckScreen loanApplyCheckScreen;

    public LoanApplyCheckModule(LoanApplyCheckScreen loanApplyCheckScreen) {
        this.loanApplyCheckScreen = loanApplyCheckScreen;
    }

    public LoanApplyCheckScreen provideLoanApplyCheckScreen() {
        return loanApplyCheckScreen;
    }


}
