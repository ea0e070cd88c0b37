/*
 * Drives the loan-amount step: it loads the user's cash-out quota, checks the amount the user
 * enters against it, fetches instalment plans for that amount, lets the user pick one, and then
 * asks the order service to check the loan before moving to the confirm screen. State builds in
 * order: initDataAndView sets mTakeAvailableAmount, onInputTakeMoneyTotal sets
 * mInputTakeMoneyTotal and mRepayPlanList, a selection sets mCurrentRepayPlan, and
 * doOnClickComplete reads them all. The chosen amount and plan are handed on by writing them into
 * the shared PettyLoanPresenter. Quota and plan results are posted to the UI thread via
 * AppBootstrap before the screen is touched.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import android.os.Bundle;

import com.lorrinex.staging.ActionRouter;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.proto.model.QueryEachRepaymentModel;
import com.lorrinex.staging.proto.model.UserCreditLineModel;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanCheckScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.SystemUtil;

import java.util.List;

/**
 * 借款金额与分期方案确认
 */
public class PettyLoanCheckPresenter {

    final StagingApplication context;
    final PettyLoanCheckScreen mScreen;
    private final ITradeBiz mTradeBiz;
    private final IOrderBiz mOrderBiz;
    final PettyLoanPresenter mMainPresenter;

    /**
     * Plans returned for the current amount; null until a plan query succeeds, and reset to null
     * whenever a new amount is accepted.
     */
    List<PaymentModel> mRepayPlanList;
    /**
     * Plan that will be submitted; defaults to the last entry of mRepayPlanList and is null while
     * no list is loaded, which makes doOnClickComplete refuse to continue.
     */
    private PaymentModel mCurrentRepayPlan;

    /**
     * Last amount that passed validation in onInputTakeMoneyTotal; doOnClickComplete truncates it
     * to an int.
     */
    private Double mInputTakeMoneyTotal;
    /**
     * Cash-out quota from the last successful quota query; it stays 0 before that, so every input
     * is rejected until the quota loads.
     */
    double mTakeAvailableAmount;

    public PettyLoanCheckPresenter(StagingApplication context, PettyLoanCheckScreen mScreen,
                                   ITradeBiz tradeBiz, IOrderBiz orderBiz,
                                   PettyLoanPresenter mainPresenter) {
        this.context = context;
        this.mScreen = mScreen;
        this.mTradeBiz = tradeBiz;
        this.mOrderBiz = orderBiz;
        this.mMainPresenter = mainPresenter;
    }

    /**
     * Shows loading and fetches the user's quota; on success it stores the cash-out amount and
     * puts it in the input hint, on failure it hides loading and hands the error to ErrorHandler.
     */
    public void initDataAndView() {
        mMainPresenter.doShowLoading();
        mTradeBiz.queryUserQuota(new AbstractBizCallback() {
            @Override
            public void onFail(String msg, String extInfo, Bundle bundle) {
                mMainPresenter.doHideLoading();
                ErrorHandler.handleError(mScreen.getOwnerActivity(), msg, bundle);
            }

            @Override
            public void onSuccess(Bundle bundle) {
                UserCreditLineModel creditLine = (UserCreditLineModel) bundle.getSerializable("data_user_credit_line");
                // Kept in a final local so the UI-thread lambda reads the value from this
                // response.
                final double takeCashAvailableAmount = creditLine.getUserQuota().getTakeCashAvailableAmount();
                mTakeAvailableAmount = takeCashAvailableAmount;

                mMainPresenter.doHideLoading();
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    mScreen.updateInputMoneyHint(takeCashAvailableAmount);
                });
            }
        });
    }

    /**
     * Accepts only amounts in (0, quota]; with a quota of 5000.0, an input of 5000.0 passes while
     * 0 or 5000.5 shows a toast quoting the quota truncated to 5000. An accepted amount clears the
     * old plan state before querying plans for it.
     */
    public void onInputTakeMoneyTotal(Double inputMoney) {
        if (inputMoney <= 0 || inputMoney > mTakeAvailableAmount) {
            mMainPresenter.doShowToast("您输入的取现金额有误，取现额度:" + (int) mTakeAvailableAmount);
            return;
        }

        mInputTakeMoneyTotal = inputMoney;
        // Clearing both here means doOnClickComplete refuses to submit until the plans for the new
        // amount arrive.
        mCurrentRepayPlan = null;
        mRepayPlanList = null;

        mMainPresenter.doShowLoading();
        mOrderBiz.queryEachRepayment(mInputTakeMoneyTotal, "", IOrderBiz.LoanType.PettyLoan, new AbstractBizCallback() {
            @Override
            public void onFail(String errCode, String errMsg, Bundle extraData) {
                mMainPresenter.doHideLoading();
                ErrorHandler.handleError(mScreen.getOwnerActivity(), errCode, extraData);
            }

            @Override
            public void onSuccess (Bundle data) {
                QueryEachRepaymentModel repayPlan = (QueryEachRepaymentModel) data.getSerializable("data_each_repayment");
                // Loading stays visible on success; doOnQueryRepayPlanSucc hides it once it runs
                // on the UI thread.
                mRepayPlanList = repayPlan.getPayment();

                AppBootstrap.getInstance().runOnUiThread(()->{
                    doOnQueryRepayPlanSucc();
                });
            }
        });
    }

    /**
     * Builds the plan picker from the loaded list and preselects its last entry, so with three
     * plans the one at index 2 is shown. A null or empty list leaves mCurrentRepayPlan null and
     * shows a retry toast; loading is hidden in both branches.
     */
    final void doOnQueryRepayPlanSucc() {
        if (mRepayPlanList != null && mRepayPlanList.size() > 0) {
            mScreen.createSelectRepayPlanDialog(mRepayPlanList);
            PaymentModel plan = mRepayPlanList.get(mRepayPlanList.size() - 1);
            mCurrentRepayPlan = plan;
            //最后一期
            mScreen.updateRepayPlan(plan.getNper(), plan.getRetAmt());
        } else {
            mMainPresenter.doShowToast("未查询到分期方案，请稍后重试");
        }
        mMainPresenter.doHideLoading();
    }

    public void doOnClickRepaymentPlan() {
        mScreen.showSelectRepayPlan();
    }

    /**
     * index must be a position in mRepayPlanList as laid out by createSelectRepayPlanDialog; it is
     * not checked against the list size here.
     */
    public void onSelectedRepayPlan(int index) {
        if (mRepayPlanList == null) {
            return;
        }
        mCurrentRepayPlan = mRepayPlanList.get(index);
        mScreen.updateRepayPlan(mCurrentRepayPlan.getNper(), mCurrentRepayPlan.getRetAmt());
    }

    /**
     * Needs a selected plan. It records the whole-number amount and the plan on the main presenter
     * before the check call so the confirm step can read them, then asks the order service to
     * check the loan against the plan's bpcId.
     */
    public void doOnClickComplete() {
        if (mCurrentRepayPlan == null) {
            mMainPresenter.doShowToast("未查询到分期方案，请稍后重试");
            return;
        }
        final long requestStart = System.currentTimeMillis();
        mMainPresenter.doShowLoading("正在校验订单...");

        // intValue drops the fraction, so 1200.75 becomes 1200.
        int buyMoney = mInputTakeMoneyTotal.intValue();
        mMainPresenter.loanMoney = buyMoney;
        mMainPresenter.loanRepayPlan = mCurrentRepayPlan;
        String bpcId = mCurrentRepayPlan.getBpcId();
        mOrderBiz.loanCheckInstall(IOrderBiz.BusinessType.JieDianHuan.value(), buyMoney, bpcId, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                // Elapsed time since requestStart is recorded on every outcome path.
                SystemUtil.recordElapsed(requestStart);
                mMainPresenter.doHideLoading();
                mMainPresenter.gotoScreen(PettyLoanConfirmScreen.class);
            }

            @Override
            public void onFail(String errCode, String errMsg, Bundle extraData) {
                SystemUtil.recordElapsed(requestStart);
                mMainPresenter.doHideLoading();
                ErrorHandler.handleError(mScreen.getOwnerActivity(), errCode, extraData);
            }

            // Status AddtionExtraAction carries a cause and an action in the bundle; the cause is
            // shown in an alert whose confirm runs the action through ActionRouter.
            @Override
            public void onCallback(BizStatus status, Bundle data) {
                super.onCallback(status, data);

                SystemUtil.recordElapsed(requestStart);
                mMainPresenter.doHideLoading();

                if (status == BizStatus.AddtionExtraAction) {

                    String cause = data.getString("data_cant_install_order_cause");
                    String action = data.getString("data_cant_install_order_action");

                    mMainPresenter.doShowAlert(cause, () -> {
                        ActionRouter.getInstance(context).executeAction(action);
                    });
                }
            }
        });
    }
}
