/*
 * Coordinates the loan confirm-review screen with the main PettyLoanPresenter, which holds the
 * shared loan amount and repayment plan. loadData copies those shared values onto the screen, so
 * they must be set before it runs. next() shows a loading message and queries the bank-card
 * binding status through the trade biz. Its callback always hides the loading message first. It
 * then opens PettyLoanProtoConfirmScreen, asks the main presenter for the bind-card dialog, or
 * shows a toast with the unexpected status; on failure it shows the error.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import android.os.Bundle;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.proto.model.QueryBankCardByPhoneModel;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen;
import com.lorrinex.staging.util.ErrorHandler;

public class PettyLoanConfirmReviewPresenter {

    /**
     * Owns the shared loan state and the screen navigation; this presenter only reads the state
     * and delegates moves to it.
     */
    PettyLoanPresenter mMainPresenter;

    IOrderBiz mOrderBiz;

    PettyLoanConfirmReviewScreen mScreen;

    ITradeBiz mTradeBiz;

    public PettyLoanConfirmReviewPresenter(PettyLoanConfirmReviewScreen screen,
                                           PettyLoanPresenter mainPresenter,
                                           IOrderBiz orderBiz,
                                           ITradeBiz tradeBiz) {
        mMainPresenter = mainPresenter;
        mOrderBiz = orderBiz;
        mScreen = screen;
        mTradeBiz = tradeBiz;
    }

    private void checkOrder() {
        System.currentTimeMillis();

        mMainPresenter.gotoScreen(PettyLoanProtoConfirmScreen.class);
    }

    /**
     * The int amount becomes text through string concatenation, so 500 is shown as "500". A null
     * loanRepayPlan here throws NullPointerException.
     */
    public void loadData() {

        mScreen.setViewData(mMainPresenter.loanMoney + "",
                mMainPresenter.loanRepayPlan.getNper(),
                mMainPresenter.loanRepayPlan.getRetAmt());
    }


    public void next() {

        // 进入到程序中还要查一下是否已经绑卡
        mScreen.getOwnerActivity().showLoading("正在校验银行卡状态...");
        mTradeBiz.queryUserBankByPhone(new AbstractBizCallback() {

            @Override
            public void onSuccess(Bundle bundle) {
                // If the bundle has no entry under this key, model is null and the next line
                // throws.
                QueryBankCardByPhoneModel model = (QueryBankCardByPhoneModel) bundle.getSerializable("data_query_bank_card_by_phone");
                // Each comparison puts the literal first, so a null status reaches the final else
                // and the toast reads "result : null".
                String bindStatus = model.getBindStatus();

                // B01/B02：已有卡；B03/B04：需要绑卡
                if ("B02".equals(bindStatus) || "B01".equals(bindStatus)) {
                    mScreen.getOwnerActivity().hideLoading();
                    // Opens the protocol confirmation screen through the main presenter's cached
                    // screens.
                    checkOrder();
                } else if ("B03".equals(bindStatus) || "B04".equals(bindStatus)) {
                    mScreen.getOwnerActivity().hideLoading();
                    mMainPresenter.doShowBindCardDialog();
                } else {

                    mScreen.getOwnerActivity().hideLoading();
                    mScreen.getOwnerActivity().showToast("查询银行卡绑定状态异常，result : " + bindStatus);
                }
            }

            @Override
            public void onFail(String responseDecription, String responseCode, Bundle bundle) {
                mScreen.getOwnerActivity().hideLoading();
                ErrorHandler.showError(mScreen.getOwnerActivity(), responseDecription, bundle);
            }
        });

    }
}
