/*
 * Drives the repayment screen: it fetches the repayment methods for an order, loads the user's
 * bank card, and then either pays the order directly or hands off to a web page. Every request
 * goes through the trade or order business object with a callback, and loading indicators are
 * shown before most calls and hidden in their callbacks. loadBankCardInfo stores the card in
 * bankCardModel, which doPay later reads, so the card must be loaded before paying. Failures go to
 * ErrorHandler and, on the load and custody paths, close the activity.
 */
package com.lorrinex.staging.ui.payment.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.proto.entity.IsFirstPayResponse;
import com.lorrinex.staging.proto.entity.PayResponse;
import com.lorrinex.staging.proto.entity.QueryRepayMethodResponse;
import com.lorrinex.staging.proto.model.PayModel;
import com.lorrinex.staging.proto.model.PayResultModel;
import com.lorrinex.staging.proto.model.QueryBankCardByPhoneModel;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.payment.PayResultActivity;
import com.lorrinex.staging.ui.payment.PaymentActivity;
import com.lorrinex.staging.ui.payment.viewModel.PaymentModel;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.ToastUtil;

public class PaymentPresenter extends BaseActivityPresenter<PaymentActivity> {

    private ITradeBiz mTradeBiz;
    private IOrderBiz mOrderBiz;
    /**
     * Set by the success callback of loadBankCardInfo; null until then.
     */
    QueryBankCardByPhoneModel bankCardModel;

    public PaymentPresenter(PaymentActivity activity, ITradeBiz tradeBiz, IOrderBiz orderBiz) {
        super(activity);
        mTradeBiz = tradeBiz;
        mOrderBiz = orderBiz;
    }

    public void close() {
        activity.finish();
    }

    public void queryRepayMethod() {
        PaymentModel model = activity.getBinding().getModel();
        showLoading();
        // Order id, unformatted amount and receipt type are all read from the activity's bound
        // PaymentModel.
        mOrderBiz.queryRepayMethod(model.getOrderId(), model.getPayMoneyUnFormat(), model.getReceiptType(),
                new AbstractBizCallback() {
                    @Override
                    public void onFail(String errorCode, String errorMsg, Bundle extData) {
                        ErrorHandler.handleError(activity, errorCode, extData);
                        hideLoading();
                        activity.finish();
                    }

                    @Override
                    public void onSuccess(Bundle bundle) {
                        final QueryRepayMethodResponse response = (QueryRepayMethodResponse) bundle
                                .getSerializable("query_repay_method");
                        // hideLoading and the view update are posted to the main thread together,
                        // so the spinner clears only when the methods are applied.
                        AppBootstrap.getInstance().runOnMainThread(() -> {
                            hideLoading();
                            activity.updateRepayMethod(response);
                        });
                    }
                });
    }


    public void loadBankCardInfo() {
        showLoading();
        mTradeBiz.queryUserBankByPhone(new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg, Bundle extData) {
                ErrorHandler.handleError(activity, errorCode, extData);
                hideLoading();
                activity.finish();
            }

            @Override
            public void onSuccess(Bundle bundle) {
                // The field is assigned in the callback itself, before the main-thread post, so
                // doPay can read it as soon as this callback has run.
                bankCardModel = (QueryBankCardByPhoneModel) bundle
                        .getSerializable("data_query_bank_card_by_phone");
                AppBootstrap.getInstance().runOnMainThread(() -> {
                    hideLoading();
                    PaymentModel model = activity.getBinding().getModel();
                    model.setBankCardId(bankCardModel.getCardNo());
                    model.setBankCode(bankCardModel.getBank());
                    // notifyChange refreshes all bindings of the model once both card fields are
                    // set.
                    model.notifyChange();
                });
            }
        });
    }

    /**
     * A non-empty callSucUrl skips the order payment entirely: the URL opens in NewWebPageActivity
     * with an empty title, the result is set to RESULT_OK and this screen finishes.
     */
    public void doPay(String callSucUrl) {
        if(!TextUtils.isEmpty(callSucUrl)){
            Intent intent = new Intent(activity, NewWebPageActivity.class);
            intent.putExtra("extra_load_url", callSucUrl);
            intent.putExtra("extra_title", "");
            activity.setResult(Activity.RESULT_OK);
            activity.startActivity(intent);
            activity.finish();
            return;
        }

        PaymentModel model = activity.getBinding().getModel();
        PayModel payModel = new PayModel();
        payModel.setReceiptType(model.getReceiptType());
        // Precondition: loadBankCardInfo must have succeeded, because the card number comes from
        // bankCardModel.
        payModel.setCardNo(bankCardModel.getCardNo());
        payModel.setRepayMoney(model.getPayMoneyUnFormat());
        showLoading();
        mOrderBiz.payOrder(model.getOrderId(), payModel, new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg, Bundle extData) {
                ErrorHandler.handleError(activity, errorCode, extData);
                // RESULT_OK is set on failure too, so the caller gets the same result code either
                // way, while this screen stays open.
                activity.setResult(Activity.RESULT_OK);
                hideLoading();
            }

            @Override
            public void onSuccess(Bundle bundle) {
                hideLoading();
                // The result read under key "extra" is completed with the order id and the display
                // amount (getPayMoney, not the unformatted value put in PayModel), then passed to
                // PayResultActivity as "result_model" before this screen finishes.
                PayResultModel resultModel = (PayResultModel) bundle.getSerializable("extra");
                resultModel.setOrderId(model.getOrderId());
                resultModel.setPayMoney(model.getPayMoney());
                Intent intent = new Intent(activity, PayResultActivity.class);
                intent.putExtra("result_model", resultModel);
                activity.setResult(Activity.RESULT_OK);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

    /**
     * Queries the first-pay flag: "1" shows the activity's tip, any other non-empty value goes
     * straight to custodyPay with the same payML, and an empty value only shows a toast. No
     * loading indicator is shown here, though the failure path and the "1" branch both hide one.
     */
    public void isFirstPay(String payML) {
        mTradeBiz.queryIsFirstPay(new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg, Bundle extData) {
                ErrorHandler.handleError(activity, errorCode, extData);
                hideLoading();
            }

            @Override
            public void onSuccess(Bundle bundle) {
                IsFirstPayResponse response = (IsFirstPayResponse) bundle
                        .getSerializable("response");
                String isFirst = response.getIsFirst();
                if (TextUtils.isEmpty(isFirst))
                    ToastUtil.show("获取数据异常,请稍后重试!");
                else {
                    if (isFirst.equals("1")) {
                        AppBootstrap.getInstance().runOnMainThread(() -> {
                            hideLoading();
                            ((PaymentActivity) activity).showTip();
                        });

                    } else {
                        custodyPay(payML);
                    }
                }
            }
        });
    }

    /**
     * Submits payML through the trade business object. On success the returned callSuccUrl opens
     * in NewWebPageActivity and this screen finishes with RESULT_OK; on failure the error is
     * handled and the screen closes.
     */
    public void custodyPay(String payML) {
        mTradeBiz.pay(payML, new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg, Bundle extData) {
                ErrorHandler.handleError(activity, errorCode, extData);
                hideLoading();
                activity.finish();
            }

            @Override
            public void onSuccess(Bundle bundle) {
                PayResponse response = (PayResponse) bundle.getSerializable("response");
                String callSuccUrl = response.getCallSuccUrl();

                // 直接进入h5页面
                Intent intent = new Intent(activity, NewWebPageActivity.class);
                intent.putExtra("extra_load_url", callSuccUrl);
                intent.putExtra("extra_title", "");
                activity.setResult(Activity.RESULT_OK);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }

}
