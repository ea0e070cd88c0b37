/*
 * Loads an order's repayment plan through IOrderBiz and hands the rows to PaymentPlanFragment.
 * loadPlan shows a loading indicator and queries by order id. On success it posts the RmpList from
 * the returned LoanInfoList to the UI thread. On failure it reports the error and records the
 * order id, so the query is retried the next time the fragment is shown.
 */
package com.lorrinex.staging.ui.payment.plan.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.BaseFragmentPresenter;
import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment;
import com.lorrinex.staging.util.ErrorHandler;

public class PaymentPlanPresenter extends BaseFragmentPresenter<PaymentPlanFragment> {

    private IOrderBiz mOrderBiz;
    /**
     * Set to true by a failed load; onHiddenChanged checks it to decide whether to retry.
     */
    boolean reload;
    /**
     * Order id of the last failed load, reused by the retry.
     */
    String mOrderId;

    public PaymentPlanPresenter(PaymentPlanFragment view, IOrderBiz orderBiz) {
        super(view);
        this.mOrderBiz = orderBiz;
    }

    public void loadPlan(final String orderId) {
        showLoading();
        mOrderBiz.queryOrderByLoanId(orderId, new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg, @Nullable Bundle requestParams) {
                hideLoading();
                ErrorHandler.handleError(mFragment.getActivity(), errorCode, requestParams);
                reload = true;
                mOrderId = orderId;
            }

            @Override
            public void onSuccess(Bundle extras) {
                hideLoading();
                // The callback bundle carries the result under the key "extra", cast here to
                // LoanInfoList.
                LoanInfoList loanInfoList = (LoanInfoList) extras.getSerializable("extra");
                // update changes the adapter and views, so it is posted to the UI thread instead
                // of running on the callback's thread.
                AppBootstrap.getInstance().runOnUiThread(()->{
                    mFragment.update(loanInfoList.getRmpList());
                });
            }
        });
    }


    @Override
    protected void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Retries only when the fragment becomes visible again after a failure; otherwise showing
        // it does nothing extra.
        if(!hidden && reload){
            loadPlan(mOrderId);
        }
    }
}
