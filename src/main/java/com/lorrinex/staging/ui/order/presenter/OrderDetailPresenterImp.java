/*
 * Presenter for the order detail screen that turns user actions into business calls and screen
 * changes. Cancelling, replacing and repaying each show the activity's loading indicator and call
 * one of the three injected biz objects with an AbstractBizCallback. Success starts another
 * activity or finishes this one, and failure hides loading and passes the error to ErrorHandler.
 * Repayment first checks the account status, then builds a PaymentModel from the money and receipt
 * type already selected on the OrderRepaymentInfoModel.
 */
package com.lorrinex.staging.ui.order.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.entity.IsOpenAccountResponse;
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;
import com.lorrinex.staging.proto.model.QueryBusinessInfoModel;
import com.lorrinex.staging.ui.bu.CommodityAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.ui.payment.PaymentActivity;
import com.lorrinex.staging.ui.payment.viewModel.PaymentModel;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.lorrinex.staging.ui.proto.LoanProtoAct;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.widget.OverDueDetailView;

public class OrderDetailPresenterImp implements IOrderDetailPresenter {

    private IOrderBiz mOrderBiz;
    private IStatusBiz mBusinessBiz;
    private ITradeBiz mTradeBiz;
    OrderDetailAct mActivity;

    /**
     * Cached overdue popup and the model it was built for; toOverDueDetailPage compares the model
     * by reference to decide whether the popup can be reused.
     */
    private OverDueDetailView mOverDueDetailView;
    private OrderRepaymentInfoModel mOrderRepaymentInfoModel;

    public OrderDetailPresenterImp(IOrderBiz orderBiz, IStatusBiz businessBiz, ITradeBiz tradeBiz, OrderDetailAct activity) {
        this.mOrderBiz = orderBiz;
        mActivity = activity;
        this.mTradeBiz = tradeBiz;
        this.mBusinessBiz = businessBiz;
    }


    @Override
    public void clickPop() {

    }

    @Override
    public void cancelOrder(final LoanInfoList loanInfoList) {
        // Only shows a confirmation dialog; the cancel request is passed to it as the dialog's
        // action and is sent by doCancelOrder.
        mActivity.alertDialog(mActivity.getString(R.string.TEXT_ORDER_HINT), () -> doCancelOrder(loanInfoList));
    }

    @Override
    public void replaceOrder(LoanInfoList mLoanInfoList) {
        // Orders whose business type equals JieDianHuan open PettyLoanAct directly, while other
        // types need a non-empty reco code to look up the business; with an empty code the method
        // does nothing.
        if (IOrderBiz.BusinessType.JieDianHuan.value().equals(mLoanInfoList.getBusinessType())) {
            //借点换业务
            Intent i = new Intent(mActivity, PettyLoanAct.class);
            mActivity.startActivityForResult(i, 0);
        } else {
            if (!TextUtils.isEmpty(mLoanInfoList.getRecoCode())) {
                // Both callbacks below hide the loading again.
                mActivity.showLoading();
                mBusinessBiz.queryBusinessInfo(mLoanInfoList.getRecoCode(), new AbstractBizCallback() {
                    @Override
                    public void onSuccess(Bundle args) {
                        QueryBusinessInfoModel model = (QueryBusinessInfoModel) args.getSerializable("extra");
                        // The loan flow starts only when the result lists at least one commodity,
                        // which saveDataAndToLoanApply needs for its get(0) calls; with none, only
                        // the loading indicator is hidden.
                        if (model.getlCommodities() != null && !model.getlCommodities().isEmpty()) {
                            saveDataAndToLoanApply(model);
                        }
                        mActivity.hideLoading();
                    }

                    @Override
                    public void onFail(String message, String displayMessage, Bundle args) {
                        mActivity.hideLoading();
                        ErrorHandler.handle(mActivity, message, args);


                    }
                });
            }
        }
    }

    @Override
    public void toKingOfMoney() {

    }

    @Override
    public void toRepayPage(LoanInfoList mLoanInfoList, OrderRepaymentInfoModel model) {
        // The payment page is opened only from isOpenAccount's success path, never directly here.
        isOpenAccount(mLoanInfoList, model);
    }

    @Override
    public void toProtoPage(LoanInfoList mLoanInfoList) {
        if (mLoanInfoList != null) {
            Intent i = new Intent(mActivity, LoanProtoAct.class);
            i.putExtra("key_order_id", mLoanInfoList.getId());
            i.putExtra("loan_code", mLoanInfoList.getLoanCode());
            mActivity.startActivity(i);
        }
    }

    @Override
    public void toOverDueDetailPage(OrderRepaymentInfoModel orderRepaymentInfoModel) {
        // Reference comparison, not equals: model A creates the popup, A again just shows it, and
        // B, even with identical data, builds a new popup and replaces both fields.
        if (mOverDueDetailView == null || mOrderRepaymentInfoModel != orderRepaymentInfoModel) {
            mOverDueDetailView = new OverDueDetailView(mActivity, orderRepaymentInfoModel);
            mOrderRepaymentInfoModel = orderRepaymentInfoModel;
        }
        mOverDueDetailView.show();
    }


    private void doCancelOrder(final LoanInfoList loanInfoList) {
        mActivity.showLoading();
        mOrderBiz.cancelOrder(loanInfoList.getId(), new AbstractBizCallback() {

            @Override
            public void onSuccess(Bundle args) {
                // Observers of ORDER_CHANGED are told before the activity finishes, and the toast
                // text comes from the "msg" extra.
                ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.ORDER_CHANGED, null);
                mActivity.showToast(args.getString("msg"));
                mActivity.finish();

            }

            @Override
            public void onFail(String message, String displayMessage, Bundle args) {
                mActivity.hideLoading();
                ErrorHandler.handle(mActivity, message,args);
            }
        });
    }

    /**
     * 保存所需数据
     */
    private void saveDataAndToLoanApply(QueryBusinessInfoModel bean) {
        // Precondition: bean lists at least one commodity, and only the first one is stored. The
        // icon alone goes to PreferenceStore.getDefault() rather than the app-context instance
        // used for the other values.
        PreferenceStore mStore = PreferenceStore.getInstance(AppBootstrap.appContext);
        mStore.putString("store_id", bean.getId());
        mStore.putString("lcommodities_id", bean.getlCommodities().get(0).getId());
        mStore.putString("lcommodities_cname", bean.getlCommodities().get(0).getcName());/*商品名称*/
        mStore.putString("org_short_name", bean.getOrgShortName());
        mStore.putString("org_name", bean.getOrgName());
        mStore.putString("remark", bean.getRemark());/*描述*/
        mStore.putString("org_addr_detailed", bean.getOrgAddrDetailed());
        mStore.putString("business_type", bean.getBusinessType());
        PreferenceStore.getDefault().putString("lcommodities_icon", bean.getIcon());/* 图片地址*/

        // More than one commodity opens CommodityAct and exactly one opens LoanApplyAct; both
        // receive the reco code and the whole model.
        Intent i = new Intent(mActivity, bean.getlCommodities().size() > 1 ? CommodityAct.class : LoanApplyAct.class);
        i.putExtra("etQRcode", bean.getRecoCode());
        i.putExtra("key_commodity_data", bean);
        mActivity.startActivityForResult(i, 0);
    }

    private void isOpenAccount(final LoanInfoList mLoanInfoList, final OrderRepaymentInfoModel orderRepaymentInfoModel) {
        mActivity.showLoading();
        mTradeBiz.queryIsOpenAccount(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle args) {
                mActivity.hideLoading();
                // A null response only produces a retry toast, and all of the handling, including
                // navigation, runs inside runOnUiThread.
                final IsOpenAccountResponse response = (IsOpenAccountResponse) args.getSerializable("response");

                AppBootstrap.getInstance().runOnUiThread(() -> {
                    if (response == null) {
                        ToastUtil.show("获取数据异常，请稍后重试!");
                    } else {
                        String account = response.getIsSign();
                        // An empty or null isSign leads to no dialog and no navigation; "0" shows
                        // the sign dialog with the open-account URL, and any other value opens the
                        // payment page.
                        if (!TextUtils.isEmpty(account)) {
                            if (account.equals("0")) {
                                //没有开户
                                mActivity.showSignDialog(response.getOpenAccUrl());
                            } else {
                                //已开户
                                Intent i = new Intent(mActivity, PaymentActivity.class);
                                // Amount and receipt type are read from the model's selected
                                // fields, which RepaymentViewModel's check handlers set when an
                                // option is checked.
                                PaymentModel paymentModel = new PaymentModel();
                                paymentModel.setOrderId(mLoanInfoList.getId());
                                paymentModel.setPayActionAvailableTimes(orderRepaymentInfoModel.getAvailNum());
                                paymentModel.setPayMoney(orderRepaymentInfoModel.getSelectedMoney());
                                paymentModel.setReceiptType(orderRepaymentInfoModel.getSelectedReceiptType());
                                i.putExtra("payment_info", paymentModel);
                                mActivity.startActivity(i);
                            }
                        }
                    }

                });
            }

            @Override
            public void onFail(String message, String displayMessage, Bundle args) {
                mActivity.hideLoading();
                ErrorHandler.handle(mActivity, message,args);
            }
        });

    }
}
