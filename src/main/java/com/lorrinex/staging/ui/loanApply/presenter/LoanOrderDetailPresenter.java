/*
 * Presenter for LoanOrderDetailActivity that only hands the activity to BasePresenter and adds
 * nothing else.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import com.lorrinex.staging.ui.BasePresenter;
import com.lorrinex.staging.ui.loanApply.LoanOrderDetailActivity;

public class LoanOrderDetailPresenter extends BasePresenter {

    protected LoanOrderDetailPresenter(LoanOrderDetailActivity activity) {
        super(activity);
    }

}
