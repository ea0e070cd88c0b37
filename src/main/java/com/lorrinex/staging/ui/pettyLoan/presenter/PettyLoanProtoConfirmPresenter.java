/*
 * Drives the contract-confirmation step of the petty loan flow. It fetches the contract list,
 * shows one tappable row per contract, and enables the install button only when three conditions
 * hold. loadProtoItems asks the personal-info business object for the contracts and, on success,
 * posts addProtoItems to the UI thread. Rows, and a clickable tail on protoCheckBox2, open pages
 * in WebPageAct. The code text, mProtoChecked and the observable mProto1Checked are shared state:
 * each change handler stores its input and then calls updateInstallOrderBtn. installOrder hands
 * the current code to the main presenter.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.ProtoModel;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.Validator;

import java.util.List;

public class PettyLoanProtoConfirmPresenter {
    /**
     * Observable flag. Any set() that changes its value fires the callback registered in the
     * constructor, which re-evaluates the install button.
     */
    public ObservableBoolean mProto1Checked = new ObservableBoolean();
    PettyLoanProtoConfirmScreen mScreen;
    private PettyLoanPresenter mMainPresenter;
    private IPersonalInfoBiz mBasicBiz;
    private IListBiz mResourceBiz;
    /**
     * Latest verification-code text from onCodeChanged. It is null until the first change, and
     * checkCode treats null as invalid.
     */
    private String mVerifyCodeText;
    /**
     * Set only by onProtoAgreeChanged. It is false by default, so the install button cannot be
     * enabled before that handler runs.
     */
    private boolean mProtoChecked;

    public PettyLoanProtoConfirmPresenter(PettyLoanProtoConfirmScreen screen,
                                           PettyLoanPresenter loanMainPresenter,
                                           IPersonalInfoBiz basicBiz,
                                           IListBiz resourceBiz) {
        mBasicBiz = basicBiz;
        mMainPresenter = loanMainPresenter;
        mScreen = screen;
        mResourceBiz = resourceBiz;

        // No other handler watches mProto1Checked, so without this callback its changes would
        // never update the install button.
        mProto1Checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender,
                                          int propertyId) {
                updateInstallOrderBtn();
            }
        });
    }

    /**
     * Rebuilds the contract rows from scratch: the old views are removed first, so a repeated load
     * replaces rows rather than appending them. If several items carry the compared name, the last
     * one wins, because the loop keeps overwriting baoZhangProtoItem.
     */
    final void addProtoItems(ProtoModel protoModel) {
        mScreen.provideScreenPettyLoanProtoConfirmBinding().protoContainer.removeAllViews();
        List<ProtoModel.ProtoItem> contractList = protoModel.getContractList();
        ProtoModel.ProtoItem baoZhangProtoItem = null;
        LayoutInflater inflater = mScreen.getOwnerActivity().getLayoutInflater();
        for (int i = 0; i < contractList.size(); i++) {
            ProtoModel.ProtoItem protoItem = contractList.get(i);
            View itemProto = inflater.inflate(R.layout.item_proto, mScreen.provideScreenPettyLoanProtoConfirmBinding().protoContainer, false);
            TextView nameTv = (TextView) itemProto.findViewById(R.id.name);
            nameTv.setText(protoItem.getName());

            // The item travels on the view tag, so the listener reads the tapped row's own item
            // from the view it receives.
            itemProto.setTag(protoItem);
            itemProto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtoModel.ProtoItem item = (ProtoModel.ProtoItem) v.getTag();
                    // Rows whose item has no URL still accept taps but do nothing.
                    if (null != item && !TextUtils.isEmpty(item.getUrl())) {
                        WebPageAct.openUrl(mScreen.getOwnerActivity(), item.getUrl(), item.getName());
                    }
                }
            });

            mScreen.provideScreenPettyLoanProtoConfirmBinding().protoContainer.addView(itemProto);
            // Remembers the item whose name equals this literal, so the checkbox span below can
            // open it.
            if ("参加保障计划确认书".equals(protoItem.getName())) {
                baoZhangProtoItem = protoItem;
            }
        }

        // The clickable span covers the last 11 characters of the current text of protoCheckBox2. If that text
        // is shorter than 11 characters, the start goes negative and setSpan throws.
        SpannableStringBuilder ssb = new SpannableStringBuilder(mScreen.provideScreenPettyLoanProtoConfirmBinding().protoCheckBox2.getText());
        // Final copy for the anonymous span to capture. It is null when no item matched; the span
        // is then still drawn in the primary color, but tapping it does nothing.
        final ProtoModel.ProtoItem bzItem = baoZhangProtoItem;
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (null != bzItem && !TextUtils.isEmpty(bzItem.getUrl())) {
                    WebPageAct.openUrl(mScreen.getOwnerActivity(), bzItem.getUrl(), bzItem.getName());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(AppBootstrap.appContext.getResources().getColor(R.color.colorPrimary));//将相应文本设为主色
            }

        }, ssb.length() - 11, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span would
        // only be colored.
        mScreen.provideScreenPettyLoanProtoConfirmBinding().protoCheckBox2.setMovementMethod(LinkMovementMethod.getInstance());
        mScreen.provideScreenPettyLoanProtoConfirmBinding().protoCheckBox2.setText(ssb);
    }

    /**
     * Null or empty text fails here before Validator is consulted.
     */
    private boolean checkCode() {
        return !TextUtils.isEmpty(mVerifyCodeText) && Validator.isVerifyCode(mVerifyCodeText);
    }

    /**
     * The only place that computes the button state: enabled only when both agreement flags are
     * true and the code passes checkCode.
     */
    private void updateInstallOrderBtn() {
        mScreen.provideScreenPettyLoanProtoConfirmBinding().installButton.setEnabled(mProtoChecked &&
                checkCode() && mProto1Checked.get());
    }

    /**
     * Sends whatever code was typed last and checks no conditions itself, so within this class the
     * button's enabled state is the only gate.
     */
    public void installOrder() {
        mMainPresenter.doInstallOrder(mVerifyCodeText);
    }

    /**
     * Shows the loading indicator, and each callback hides it before handling the result. If
     * getNper() is not a decimal integer, Integer.parseInt throws before the request starts, and
     * the indicator stays shown.
     */
    public void loadProtoItems() {
        mScreen.getOwnerActivity().showLoading();

        // 取到借款合同
        mBasicBiz.queryProto(mMainPresenter.loanMoney,
                mMainPresenter.loanRepayPlan.getBpcId(),
                Integer.parseInt(mMainPresenter.loanRepayPlan.getNper()),
                IOrderBiz.BusinessType.JieDianHuan, PreferenceStore.getDefault().getString("pstSign", "2"), new AbstractBizCallback() {
                    @Override
                    public void onFail(String errorCode, String errorMessage, Bundle data) {
                        ((PettyLoanAct) mScreen.getOwnerActivity()).hideLoading();
                        ErrorHandler.handleError(mScreen.getOwnerActivity(), errorCode, data);
                    }

                    @Override
                    public void onSuccess(Bundle data) {
                        ((PettyLoanAct) mScreen.getOwnerActivity()).hideLoading();
                        // The contract model arrives under the "extra" key. A missing entry gives
                        // null, and addProtoItems would then fail on getContractList.
                        final ProtoModel protoModel = (ProtoModel) data.getSerializable("extra");
                        // Rendering touches views, so it is posted to the UI thread rather than
                        // run inside the callback.
                        AppBootstrap.getInstance().runOnUiThread(() -> PettyLoanProtoConfirmPresenter.this.addProtoItems(protoModel));
                    }
                });
    }

    /**
     * The parameters match TextWatcher.onTextChanged; only the full text is used, and a null text
     * would throw on toString.
     */
    public void onCodeChanged(CharSequence text,
                              int start,
                              int before,
                              int count) {
        mVerifyCodeText = text.toString();
        updateInstallOrderBtn();
    }

    /**
     * Stores the flag before recomputing, so the button sees the new value.
     */
    public void onProtoAgreeChanged(boolean isChecked) {
        mProtoChecked = isChecked;
        updateInstallOrderBtn();
    }

    public void sendSmsMessage() {
        // Passes null as the first argument to sendSmsCode; results arrive through the three
        // overrides below.
        mResourceBiz.sendSmsCode(null, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                // A message from the bundle takes precedence; the literal fallback appears only
                // when that message is empty or absent.
                String msg = data.getString("data_sms_validate_result_msg");
                ((PettyLoanAct) mScreen.getOwnerActivity()).showToast(TextUtils.isEmpty(msg) ? "短信已发送" : msg);
            }

            @Override
            public void onCallback(BizStatus bizStatus,
                                   Bundle data) {
                // Base handling runs first. The extra toast is added only for SendSmsInvalid,
                // again preferring the bundle's message over the literal.
                super.onCallback(bizStatus, data);
                if (BizStatus.SendSmsInvalid == bizStatus) {
                    String msg = data.getString("data_sms_validate_result_msg");
                    ((PettyLoanAct) mScreen.getOwnerActivity()).showToast(TextUtils.isEmpty(msg) ? "今天请求验证码次数已超限，请明天再试" : msg);
                }
            }

            @Override
            public void onFail(String errorCode,
                                String errorMessage,
                                Bundle data) {
                // No loading indicator is shown for this request, so the failure path only reports
                // the error.
                ErrorHandler.handleError(mScreen.getOwnerActivity(), errorCode, data);
            }
        });
    }
}
