/*
 * Runs the confirm step of the loan: it shows the amount and plan that PettyLoanCheckPresenter
 * left on the shared PettyLoanPresenter, sends SMS codes, and gates both opening the agreement and
 * placing the order on a bank-card bind check. checkBankCardBindState queries the card bound to
 * the user's phone and calls its Callback with 1 only for two accepted statuses; two others open
 * the bind-card dialog instead, and anything else just stops loading. doOpenAgreement and
 * doConfirmInstallOrder both act only on status 1. inflateOrderInfo and the agreement path assume
 * loanRepayPlan was already set by the check step.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.proto.model.QueryBankCardByPhoneModel;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.SystemUtil;

public class PettyLoanConfirmPresenter {

    /**
     * Result hook for checkBankCardBindState; the only status it is called with here is 1.
     */
    interface Callback {
        void onCallback(int status);
    }

    private final PettyLoanConfirmScreen mScreen;
    private final PettyLoanPresenter mainPresenter;

    private IListBiz mResourceBiz;
    private ITradeBiz mTradeBiz;

    public PettyLoanConfirmPresenter(PettyLoanConfirmScreen screen, PettyLoanPresenter mainPresenter,
                                     IListBiz resourceBiz, ITradeBiz tradeBiz) {
        this.mScreen = screen;
        this.mainPresenter = mainPresenter;
        this.mResourceBiz = resourceBiz;
        this.mTradeBiz = tradeBiz;
    }


    private void hideLoadingAndShowMsg(String tips) {
        mainPresenter.doHideLoading();
    }

    /**
     * Shows loading, queries the user's bank card by phone and branches on the bind status string.
     * The callback fires only in the accepted case, so callers get no call when the card must be
     * bound or the status is unexpected.
     */
    private void checkBankCardBindState(final Callback callback) {
        final long requestStart = System.currentTimeMillis();
        mainPresenter.doShowLoading("正在校验银行卡状态...");
        mTradeBiz.queryUserBankByPhone(new AbstractBizCallback() {
            @Override
            public void onFail(String msg, String extInfo, Bundle extraData) {
                SystemUtil.recordElapsed(requestStart);
                hideLoadingAndShowMsg(extInfo);
                ErrorHandler.handleError(mScreen.getOwnerActivity(), msg, extraData);
            }

            @Override
            public void onSuccess(Bundle data) {
                QueryBankCardByPhoneModel query = (QueryBankCardByPhoneModel) data.getSerializable("data_query_bank_card_by_phone");
                String bindStatus = query.getBindStatus();

                SystemUtil.recordElapsed(requestStart);
                // B01 and B02 proceed with status 1, B03 and B04 open the bind-card dialog;
                // loading is hidden on every branch.
                if ("B02".equals(bindStatus) ||
                        "B01".equals(bindStatus)) {
                    mainPresenter.doHideLoading();
                    callback.onCallback(1);
                } else if ("B03".equals(bindStatus) ||
                        "B04".equals(bindStatus)) {
                    mainPresenter.doHideLoading();
                    mainPresenter.doShowBindCardDialog();
                } else {
                    hideLoadingAndShowMsg("查询银行卡绑定状态异常，result : " + bindStatus);
                }
            }
        });
    }

    /**
     * After the card check passes, opens the agreement web page with the loan amount under the key
     * period, the plan's bpcId and nper, the business type and an empty invitation code.
     * loanRepayPlan must be set, since its getters are called directly.
     */
    public void doOpenAgreement() {
        checkBankCardBindState(((status) -> {
            if (status == 1) {
                Bundle param = new Bundle();
                final PettyLoanPresenter presenter = mainPresenter;
                param.putString("period", String.valueOf(presenter.loanMoney));
                PaymentModel plan = presenter.loanRepayPlan;
                param.putString("businessPlanCommodityId", plan.getBpcId());
                param.putString("nper", plan.getNper());
                param.putString("businessType", IOrderBiz.BusinessType.JieDianHuan.value());
                param.putString("invitationCode", "");
                WebPageAct.startLookAgreementWeb(StagingApplication.appContext, param);
            }
        }));

    }

    /**
     * Places the order through the main presenter with the SMS code read from the screen, only
     * once the card check reports status 1.
     */
    public void doConfirmInstallOrder() {
        checkBankCardBindState(((status) -> {
            if (status == 1) {
                mainPresenter.doInstallOrder(mScreen.getSmsVerifyCode());
            }
        }));
    }


    /**
     * Requests an SMS code with a null first argument. Failure stops the screen's countdown and
     * reports the error; success shows the server's message, or a default one when it is empty.
     */
    public void doSendSmsValidateCode() {
        mResourceBiz.sendSmsCode(null, new AbstractBizCallback() {
            @Override
            public void onFail(String errCode, String errMsg, Bundle extraData) {
                mScreen.stopSendSmsTicking();
                ErrorHandler.handleError(mScreen.getOwnerActivity(), errCode, extraData);
            }

            @Override
            public void onSuccess(Bundle data) {

                final String msg = data.getString("data_sms_validate_result_msg");
                final String showMsg = TextUtils.isEmpty(msg) ? "短信已发送" : msg;
                mainPresenter.doShowToast(showMsg);
            }

            // SendSmsInvalid is handled here rather than in onFail: the countdown is stopped and
            // the server's tip is shown, falling back to a daily-limit message.
            @Override
            public void onCallback(BizStatus status, Bundle data) {
                super.onCallback(status, data);

                if (BizStatus.SendSmsInvalid == status) {
                    mScreen.stopSendSmsTicking();
                    final String tips = data.getString("data_sms_validate_result_msg");
                    final String showMsg = TextUtils.isEmpty(tips) ? "今天请求验证码次数已超限，请明天再试" : tips;
                    mainPresenter.doShowToast(showMsg);
                }
            }
        });
    }

    /**
     * Formats the amount, repay amount and number of periods as strings for the screen; loanMoney
     * is the whole-number amount set by doOnClickComplete in the check presenter.
     */
    public void inflateOrderInfo() {
        final PettyLoanPresenter presenter = mainPresenter;
        String loanMoneyStr = String.valueOf(presenter.loanMoney);
        PaymentModel plan = presenter.loanRepayPlan;
        String repayMoneyStr = String.valueOf(plan.getRetAmt());
        String periodStr = String.valueOf(plan.getNper());
        mScreen.initOrderData(loanMoneyStr, repayMoneyStr, periodStr);
    }

    /**
     * Back navigation is left to the main presenter.
     */
    public void doOnGoBack() {
        mainPresenter.doGoBack();
    }
}
