/*
 * Declares injection into a LoanOrderDetailActivity, returning a LoanOrderDetailActivity.
 */
package com.lorrinex.staging.ui.loanApply.component;

import com.lorrinex.staging.ui.loanApply.LoanOrderDetailActivity;

public interface LoanOrderDetailComponent {

    LoanOrderDetailActivity inject(LoanOrderDetailActivity loanOrderDetailActivity);

}
