/*
 * Acts as the container presenter for PettyLoanAct. It holds the loan amount and repayment plan
 * that the child screens read and moves between three Flow screens, which it creates on first
 * request and then reuses. doInstallOrder submits the order through IOrderBiz. When the response
 * code is "444", it alerts and then opens OverDueCertificationInfoActivity; for any other code it
 * opens the order detail for the returned loan id, finishes, and broadcasts an order change.
 * Screen changes and the bind-card dialog are posted to the UI thread through AppBootstrap.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.proto.model.InstallJDHOrderModel;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.ContainerPresenter;
import com.lorrinex.staging.ui.certify.OverDueCertificationInfoActivity;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen;
import com.lorrinex.staging.util.ErrorHandler;

import flow.Flow;
import rx.functions.Action0;

@ActivityScope
public class PettyLoanPresenter extends ContainerPresenter<PettyLoanAct> {

    private final IOrderBiz mOrderBiz;

    private PettyLoanConfirmScreen mPettyLoanConfirmScreen;
    private PettyLoanConfirmReviewScreen mPettyLoanConfirmReviewScreen;
    private PettyLoanProtoConfirmScreen mPettyLoanProtoConfirmScreen;

    /**
     * Marked volatile so writes are visible to other threads. doInstallOrder and
     * PettyLoanConfirmReviewPresenter.loadData read these values, so both must be set before
     * either runs.
     */
    volatile int loanMoney;

    volatile PaymentModel loanRepayPlan;

    public PettyLoanPresenter(PettyLoanAct contextActivity,
                              IOrderBiz orderBiz) {
        super(contextActivity);
        mOrderBiz = orderBiz;
    }

    @Override
    public void doGoBack() {

        // The activity finishes only when Flow.get(mActivity).goBack() returns false.
        if(!Flow.get(mActivity).goBack()) {
            mActivity.finish();
        }
    }

    /**
     * 生成订单
     */
    public void doInstallOrder(String remark) {
        // The loading message stays up until one of the two callbacks hides it.
        doShowLoading("正在生成订单...");
        // Arguments are positional: plan id, amount as text such as "500", business type, an empty
        // string, period count, another empty string, and the remark. A null loanRepayPlan throws
        // here before any request is sent.
        mOrderBiz.submitOrderDetail(loanRepayPlan.getBpcId(),
                loanMoney + "",
                IOrderBiz.BusinessType.JieDianHuan.value(),
                "",
                loanRepayPlan.getNper(),
                "",
                remark,
                new AbstractBizCallback() {
                    @Override
                    public void onSuccess(Bundle bundle) {
                        doHideLoading();
                        final InstallJDHOrderModel model = (InstallJDHOrderModel
                                ) bundle.getSerializable("extra");

                        // Comparing with the literal first means a null response code takes the
                        // order-detail branch.
                        if ("444".equals(model.getRespCode())) {
                            ((PettyLoanAct) mActivity).alertDialog(model.getRespMesg(), new
                                    Action0() {
                                @Override
                                public void call() {
                                    Intent intent = new Intent(mActivity, OverDueCertificationInfoActivity
                                            .class);
                                    // The flag is true only for recount status "1"; null or any
                                    // other value gives false.
                                    intent.putExtra("calculate_credit", "1".equals(model.getRecountStatus()));
                                    ((PettyLoanAct) mActivity).startActivity(intent);
                                    // Finishes after starting the next activity, so back
                                    // navigation does not return to this flow.
                                    finishActivity();
                                }
                            });
                        } else {
                            // Only the loan id is filled in; the order detail screen receives this
                            // otherwise empty list object.
                            LoanInfoList list = new LoanInfoList();
                            list.setId(model.getLoanId());
                            Intent intent = new Intent(mActivity, OrderDetailAct.class);
                            intent.putExtra("loanInfoList", list);
                            ((PettyLoanAct) mActivity).setResult(Activity.RESULT_OK);
                            ((PettyLoanAct) mActivity).startActivity(intent);
                            finishActivity();

                            // 通知订单已变更
                            ObservableManager.getInstance().notifyObservers(ObservableManager
                                    .ObservableType.ORDER_CHANGED, null);
                        }
                    }

                    @Override
                    public void onFail(String responseDecription, String responseCode, Bundle bundle) {
                        doHideLoading();
                        ErrorHandler.showError(mActivity, responseDecription, bundle);

                    }
                });
    }

    public void doShowBindCardDialog() {
        // Posted to the UI thread because the bank-card query callback calls this method.
        AppBootstrap.getInstance().runOnUiThread(() -> mActivity.showBindCardDialog());
    }

    @Override
    public void finishActivity() {
        mActivity.finish();
    }

    /**
     * Each known class maps to one cached instance, so repeated visits reuse the same screen
     * object. An unknown class leaves screen null and nothing happens.
     */
    @Override
    public void gotoScreen(Class<? extends FlowScreen> classType) {

        FlowScreen screen = null;
        if (classType == PettyLoanConfirmScreen.class) {
            if (mPettyLoanConfirmScreen == null) {
                mPettyLoanConfirmScreen = new PettyLoanConfirmScreen();
            }
            screen = mPettyLoanConfirmScreen;
        } else if (classType == PettyLoanConfirmReviewScreen.class) {
            if (mPettyLoanConfirmReviewScreen == null) {
                mPettyLoanConfirmReviewScreen = new PettyLoanConfirmReviewScreen();
            }
            screen = mPettyLoanConfirmReviewScreen;
        } else if (classType == PettyLoanProtoConfirmScreen.class) {
            if (mPettyLoanProtoConfirmScreen == null) {
                mPettyLoanProtoConfirmScreen = new PettyLoanProtoConfirmScreen();
            }
            screen = mPettyLoanProtoConfirmScreen;
        }

        if (screen != null) {
            // The lambda needs an effectively final variable, and screen is reassigned above, so
            // it is copied first.
            final FlowScreen screen1 = screen;
            AppBootstrap.getInstance().runOnUiThread(() -> Flow.get(mActivity).set(screen1));
        }
    }

    @Override
    public void startActivity(Class<? extends Activity> screenType) {
        // Starts the activity without finishing this one, unlike the order flow above.
        mActivity.startActivity(new Intent(mActivity, screenType));
    }
}
