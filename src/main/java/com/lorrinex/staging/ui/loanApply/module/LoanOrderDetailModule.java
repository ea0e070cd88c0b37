/*
 * Keeps the LoanOrderDetailActivity passed in and provides that same instance when asked.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanOrderDetailActivity;

public class LoanOrderDetailModule {

    private LoanOrderDetailActivity screen;

    public LoanOrderDetailModule(LoanOrderDetailActivity screen) {
        this.screen = screen;
    }

    public LoanOrderDetailActivity provideLoanOrderDetailActivity(){
        return screen;
    }
}
