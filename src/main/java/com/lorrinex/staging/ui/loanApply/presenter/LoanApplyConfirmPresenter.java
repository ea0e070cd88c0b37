/*
 * Runs the loan-application confirmation step by sending backend requests through the injected biz
 * interfaces and pushing the results to LoanApplyConfirmScreen. Every loan parameter sent (plan,
 * amounts, nper, business type, ids) is read from the shared LoanApplyPresenter, which also shows
 * the loading, alerts and the bind-card dialog. Opening the agreement and showing the commit
 * dialog are both gated by the same chain: checkBankCardBindState, then checkOrderInfo, which
 * calls back with 1 only when the order may be created. doInstallOrder submits the order, then
 * opens HomeActivity and finishes the other activities.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.staging.ActionRouter;
import com.lorrinex.staging.ActivityStackManager;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.InstallOrderModel;
import com.lorrinex.staging.proto.model.PlansModel;
import com.lorrinex.staging.proto.model.QueryBankCardByPhoneModel;
import com.lorrinex.staging.proto.entity.QueryContractLinkResponse;
import com.lorrinex.staging.proto.entity.QueryRepayDetailsResponse;
import com.lorrinex.staging.proto.model.CommonBorrowerModel;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.SystemUtil;

public class LoanApplyConfirmPresenter {
    final LoanApplyConfirmScreen loanApplyConfirmScreen;
    /**
     * Holds the loan parameters that every request here reads; onUploadConfirmationSucc writes
     * loanConfirmationId back into it, and doInstallOrder later submits that value.
     */
    final LoanApplyPresenter loanApplyPresenter;
    final Application context;
    private ITradeBiz mTradeBiz;
    private IOrderBiz mOrderBiz;
    private IListBiz mResourceBiz;
    private IPersonalInfoBiz mBasicInfoBiz;
    /**
     * Only stores its collaborators without null checks; every public method later dereferences
     * the screen, the parent presenter or a biz object.
     */
    public LoanApplyConfirmPresenter(StagingApplication stagingApplication, LoanApplyPresenter loanApplyPresenter, LoanApplyConfirmScreen loanApplyConfirmScreen, IListBiz resourceBiz, ITradeBiz tradeBiz, IOrderBiz orderBiz,IPersonalInfoBiz personalInfoBiz) {
        this.loanApplyPresenter = loanApplyPresenter;
        this.loanApplyConfirmScreen = loanApplyConfirmScreen;
        this.context = stagingApplication;
        mResourceBiz=resourceBiz;
        mTradeBiz=tradeBiz;
        mOrderBiz=orderBiz;
        mBasicInfoBiz=personalInfoBiz;
    }

    /**
     * Written only in the borrower query's UI-thread runnable, from isShowCommonBorrower of the
     * response.
     */
    boolean needCommonBorrowerInfo = false;

    /**
     * Opens the agreement page only after the card and order checks both pass; stageTotalMoney
     * goes under "period", the current plan supplies its id and nper, and the invitation code is
     * always empty.
     */
    public void doOpenAgreement() {
        checkBankCardBindState(ifBinded -> {
            if(ifBinded==1){
                Bundle bundle = new Bundle();
                bundle.putString("period", String.valueOf(loanApplyPresenter.stageTotalMoney));
                PlansModel plansModel = loanApplyPresenter.currentPlan;
                bundle.putString("businessPlanCommodityId", plansModel.getId());
                bundle.putString("nper", plansModel.getNper());
                bundle.putString("businessType", loanApplyPresenter.businessType);
                bundle.putString("invitationCode", "");
                WebPageAct.startLookAgreementWeb(context,bundle);
            }
        });
    }

    /**
     * Shows the commit dialog only after both checks pass; it is posted to the UI thread because
     * the callback fires from a biz response, and the submission itself happens separately in
     * doInstallOrder.
     */
    public void doConfirmInstallOrder() {
        checkBankCardBindState(ifBinded -> {
            if(ifBinded==1){
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        loanApplyConfirmScreen.showCommitDialog();
                    });
            }
        });
    }


    public void doInstallOrder() {

        loanApplyConfirmScreen.getOwnerActivity().showLoading();

        // Sends the shared order parameters plus the stored "pstSign" preference, which falls back
        // to "2" when unset.
        mOrderBiz.submitOrder(loanApplyPresenter.bpcId, String.valueOf(loanApplyPresenter.stageTotalMoney), loanApplyPresenter.businessType, loanApplyPresenter.nper, loanApplyPresenter.loanConfirmationId, PreferenceStore.getDefault().getString("pstSign", "2"), new AbstractBizCallback() {
            @Override
            public void onFail(String message, String code, Bundle extra) {
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).hideLoading();
                ErrorHandler.handleError(loanApplyConfirmScreen.getOwnerActivity(), message, extra);
            }

            @Override
            public void onSuccess(Bundle extra) {
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).hideLoading();
                // The response must carry an InstallOrderModel under "extra", since getLoanId is
                // called on it without a null check.
                InstallOrderModel installOrder = (InstallOrderModel) extra.getSerializable("extra");

                new LoanInfoList().setId(installOrder.getLoanId());

                Intent intent = new Intent(loanApplyConfirmScreen.getOwnerActivity(), HomeActivity.class);
                // The "source" value is written both to preferences and to the intent, so either
                // one can be read after the switch to home.
                PreferenceStore.getDefault().putString("source", "order");
                intent.putExtra("source", "order");
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).startActivity(intent);
                // Runs after startActivity, so the HomeActivity being launched is of the class
                // kept while the other activities are finished.
                ActivityStackManager.getInstance().finishActivitiesExcept(com.lorrinex.staging.ui.home.HomeActivity.class);
            }
        });
    }

    public void doOnGoBack() {
        loanApplyPresenter.doGoBack();
    }

    /**
     * Shows the loading and queries the card bound to the phone. B01/B02 continue into
     * checkOrderInfo, which hides the loading itself; B03/B04 hide it and show the bind-card
     * dialog; any other status, including null, or a failed request only hides it. The callback is
     * never called from this method directly.
     */
    private void checkBankCardBindState(final Callback ifBinded) {
        // Captured before the request and given to SystemUtil.ensureMinDuration on both the
        // success and the failure path, before any UI change.
        long start = System.currentTimeMillis();
        loanApplyPresenter.doShowLoading("正在校验银行卡状态...");
        mTradeBiz.queryUserBankByPhone(new AbstractBizCallback() {
            @Override
            public void onFail(String message, String code, Bundle extra) {
                SystemUtil.ensureMinDuration(start);
                ErrorHandler.handleError(loanApplyConfirmScreen.getOwnerActivity(), message, extra);
                // doOnInstallOrderFail only hides the loading; the code passed in is not used for
                // anything else.
                doOnInstallOrderFail(code);
            }

            @Override
            public void onSuccess(Bundle extra) {
                QueryBankCardByPhoneModel resultObj = (QueryBankCardByPhoneModel) extra.getSerializable("data_query_bank_card_by_phone");
                String statue = resultObj.getBindStatus();
                SystemUtil.ensureMinDuration(start);
                // The loading stays visible here on purpose, because each outcome of
                // checkOrderInfo hides it.
                if ("B02".equals(statue) || "B01".equals(statue)) {
                    checkOrderInfo(ifBinded);
                } else if ("B03".equals(statue) || "B04".equals(statue)) {
                    doOnBankCardUnbind();
                } else {
                    doOnInstallOrderFail("查询银行卡绑定状态异常，result : " + statue);
                }
            }
        });
    }

    // 检查能否生成订单
    private void checkOrderInfo(Callback callback) {
        // Checks with loanMoney, not stageTotalMoney, and dereferences currentPlan, so a plan must
        // already be selected.
        mOrderBiz.loanCheckInstall(loanApplyPresenter.businessType, loanApplyPresenter.loanMoney, loanApplyPresenter.currentPlan.getId(), new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle extra) {
               loanApplyPresenter.doHideLoading();
                // 1 is the only value ever passed to the callback, and both callers act only on 1.
                callback.onCallback(1);
            }

            @Override
            public void onCallback(BizStatus status, Bundle extra) {
                super.onCallback(status, extra);
               loanApplyPresenter.doHideLoading();
                // AddtionExtraAction brings a cause text and an action string; confirming the
                // alert runs that action through ActionRouter instead of going on with the order.
                if (status == BizStatus.AddtionExtraAction) {
                    String sCantInstallOrderCause = extra.getString("data_cant_install_order_cause");
                    String action = extra.getString("data_cant_install_order_action");
                   loanApplyPresenter.doShowAlert(sCantInstallOrderCause, ()->{
                        ActionRouter.getInstance(context).executeAction(action);
                    });
                }
            }

            @Override
            public void onFail(String message, String code, Bundle extra) {
               loanApplyPresenter.doHideLoading();
                ErrorHandler.handleError(loanApplyConfirmScreen.getOwnerActivity(), message, extra);
            }
        });
    }

    private void doOnInstallOrderFail(String result) {
       loanApplyPresenter.doHideLoading();
    }

    /**
     * An unbound card stops the chain: the loading is hidden and the parent presenter shows its
     * bind-card dialog.
     */
    private void doOnBankCardUnbind() {
       loanApplyPresenter.doHideLoading();
       loanApplyPresenter.showBindCardDialog();
    }

    public void doStartUploadConfirmationPicture() {
        // Passes the current loanConfirmationId, which stays null until an upload has succeeded.
        loanApplyConfirmScreen.startUploadConfirmationPicture(loanApplyPresenter.loanConfirmationId);

    }

    /**
     * Every field comes from the shared presenter; only stageTotalMoney is turned into a string
     * before it is shown.
     */
    public void inflateOrderInfo() {
        // 显示基本信息
        loanApplyConfirmScreen.onInflateOrderInfo(loanApplyPresenter.shortVendorName, loanApplyPresenter.vendorAddress, loanApplyPresenter.productName, loanApplyPresenter.stagingSchema, String.valueOf(loanApplyPresenter.stageTotalMoney), loanApplyPresenter.stageNumber, loanApplyPresenter.stageMoney, loanApplyPresenter.nper, loanApplyPresenter.vendorIcon);

    }

    public void onUploadConfirmationSucc(String loanConfirmationId) {
        // Stored on the shared presenter so that doInstallOrder submits it; a null id marks the
        // picture as not uploaded.
        loanApplyPresenter.loanConfirmationId = loanConfirmationId;
        loanApplyConfirmScreen.updateUploadConfirmationPicState(loanConfirmationId != null);
    }

    /**
     * Lets the first call run even when refresh is false.
     */
    private boolean firstLoad = true;
    /**
     * True while a borrower request is in flight, so overlapping calls are dropped.
     */
    boolean queryCommonBorrowerDoing;
    public void queryCommonBorrowerInfo(boolean refresh) {
        // Example: the first call queryCommonBorrowerInfo(false) runs; a second call with false
        // returns at once; a call with true made while the first is pending also returns; a call
        // with true after it completes runs again.
        if (queryCommonBorrowerDoing || !(firstLoad || refresh)) {
            return;
        }
        firstLoad = false;
        queryCommonBorrowerDoing = true;
        loanApplyConfirmScreen.getOwnerActivity().showLoading();
        mBasicInfoBiz.queryBorrowers(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle extra) {
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).hideLoading();
                CommonBorrowerModel.CommonBorrowerModelW commonBorrowerModels = (CommonBorrowerModel.CommonBorrowerModelW) extra.getSerializable("extra");
                CommonBorrowerModel commonBorrowerModel = commonBorrowerModels.getBorrower();
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    // The assignment inside the argument stores isShowCommonBorrower in
                    // needCommonBorrowerInfo and passes that same value to the screen.
                    loanApplyConfirmScreen.updateCommonBorrowerInfo(needCommonBorrowerInfo = commonBorrowerModels.isShowCommonBorrower(), commonBorrowerModel);
                });
                // Reset on the callback thread rather than inside the runnable, so a new query may
                // start before the screen has been updated.
                queryCommonBorrowerDoing = false;
            }

            @Override
            public void onFail(String message, String code, Bundle extra) {
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).hideLoading();
                ErrorHandler.handleError(loanApplyConfirmScreen.getOwnerActivity(), message, extra);
                queryCommonBorrowerDoing = false;
            }
        });
    }

    /**
     * Requests the repayment details for loanMoney, bpcId, nper and business type, then hands the
     * response to updateFee on the UI thread; a failure only shows the error.
     */
    public void queryRepayDetails() {

        loanApplyConfirmScreen.getOwnerActivity().showLoading();
        mOrderBiz.queryRepayDetails(String.valueOf(loanApplyPresenter.loanMoney), loanApplyPresenter.bpcId, loanApplyPresenter.nper, loanApplyPresenter.businessType, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle extra) {
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).hideLoading();
                QueryRepayDetailsResponse data = (QueryRepayDetailsResponse) extra.getSerializable("repay_details_data");
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    loanApplyConfirmScreen.updateFee(data);
                });
            }

            @Override
            public void onFail(String message, String code, Bundle extra) {
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).hideLoading();
                ErrorHandler.handleError(loanApplyConfirmScreen.getOwnerActivity(), message, extra);
            }
        });
    }

    /**
     * type is never sent to the server; it is only passed on to showLoanProDialog together with
     * the returned links.
     */
    public void queryContractLink(String orderId, final int type) {
        loanApplyConfirmScreen.getOwnerActivity().showLoading();
        mOrderBiz.queryContractLink(orderId, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle extra) {
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).hideLoading();
                QueryContractLinkResponse data = (QueryContractLinkResponse) extra.getSerializable("query_contract_link");
                // A null response still hides the loading but shows no dialog.
                if (data != null) {
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        loanApplyConfirmScreen.showLoanProDialog(data, type);
                    });
                }
            }

            @Override
            public void onFail(String message, String code, Bundle extra) {
                ((LoanApplyAct) loanApplyConfirmScreen.getOwnerActivity()).hideLoading();
                ErrorHandler.handleError(loanApplyConfirmScreen.getOwnerActivity(), message, extra);
            }
        });
    }


    /**
     * Single-method hook at the end of the check chain; the int it receives is 1 when both checks
     * have passed.
     */
    interface Callback {
        void onCallback(int statusB04);
    }
}
