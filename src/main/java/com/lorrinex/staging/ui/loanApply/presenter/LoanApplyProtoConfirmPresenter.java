/*
 * Drives the agreement-confirmation step of a loan application. It fetches the agreement list for
 * the selected plan and renders one tappable row per agreement, plus a clickable tail on the
 * agreement sentence. It keeps the order button enabled only while both checkboxes are ticked and
 * a valid verification code is entered. It also sends SMS codes, launches the confirmation-picture
 * upload and shows whether an upload id exists. Amount, plan, business type and the upload id are
 * read from and written to the shared LoanApplyPresenter, and the owner activity must be a
 * LoanApplyAct because several callbacks cast to it.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.ProtoModel;
import com.lorrinex.staging.ui.loanApply.LearnLoanConfirmPicUpLoadAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyProtoConfirmScreen;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.Validator;

import java.util.List;

public class LoanApplyProtoConfirmPresenter {

    /**
     * 数据
     */
    public ObservableBoolean mProto1Checked = new ObservableBoolean();
    LoanApplyProtoConfirmScreen mScreen;
    /**
     * Source of the amount, plan, business type and confirmation upload id read here, and the
     * place where a new upload id is written back.
     */
    private LoanApplyPresenter mMainPresenter;
    private IPersonalInfoBiz mBasicBiz;
    /**
     * 状态
     */
    private String mVerifyCodeText;
    /**
     * Set by onProtoAgreeChanged and one of the three conditions for enabling the order button.
     */
    private boolean mProtoChecked;

    private IListBiz mResourceBiz;

    public LoanApplyProtoConfirmPresenter(LoanApplyProtoConfirmScreen screen, LoanApplyPresenter presenter,
                                          IPersonalInfoBiz personalInfoBiz, IListBiz resourceBiz) {
        mBasicBiz = personalInfoBiz;
        mMainPresenter = presenter;
        mScreen = screen;
        mResourceBiz = resourceBiz;

        // Any change to the second checkbox, including one made through data binding, re-evaluates
        // the button so it stays in step with the other two conditions.
        mProto1Checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateInstallOrderBtn();
            }
        });
    }

    /**
     * Inflates and adds views, so it must run on the UI thread; loadProtoItems posts it there.
     */
    final void addProtoItems(ProtoModel model) {
        List<ProtoModel.ProtoItem> contractList = model.getContractList();
        // Remembers the agreement whose name equals the fixed title so the sentence's clickable
        // tail can open it; stays null when nothing matches, and the last match wins if several
        // do.
        ProtoModel.ProtoItem bzh_ord = null;
        LayoutInflater layoutInflater = mScreen.getOwnerActivity().getLayoutInflater();
        for (int i = 0; i < contractList.size(); i++) {
            ProtoModel.ProtoItem contract = contractList.get(i);
            // attachToRoot is false so the row gets the container's layout params but is attached
            // only once, by the addView below.
            View itemContainer = layoutInflater.inflate(R.layout.item_proto, mScreen.provideScreenLoanApplyProtoConfirmBinding().protoContainer, false);
            TextView itemTitle = (TextView) itemContainer.findViewById(R.id.name);
            itemTitle.setText(contract.getName());

            // The tag carries the agreement to the click listener, which reads it back from the
            // view instead of capturing the loop variable.
            itemContainer.setTag(contract);
            itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtoModel.ProtoItem bzh_ord = (ProtoModel.ProtoItem) v.getTag();
                    if (bzh_ord != null) {
                        // Rows without a URL stay tappable but do nothing.
                        if (!TextUtils.isEmpty(bzh_ord.getUrl())) {
                            WebPageAct.openUrl(mScreen.getOwnerActivity(), bzh_ord.getUrl(), bzh_ord.getName());
                        }
                    }
                }
            });

            if ("参加保障计划确认书".equals(contract.getName())) {
                bzh_ord = contract;
            }

            mScreen.provideScreenLoanApplyProtoConfirmBinding().protoContainer.addView(itemContainer);
        }

        // Built from the text already set in the layout, so that string decides which characters
        // form the clickable tail.
        SpannableStringBuilder spanText = new SpannableStringBuilder(mScreen.provideScreenLoanApplyProtoConfirmBinding().protoAgreementText.getText());
        final ProtoModel.ProtoItem baoZhangItem1 = bzh_ord;
        // 文案末尾的协议名称可点击
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (baoZhangItem1 != null && !TextUtils.isEmpty(baoZhangItem1.getUrl())) {
                    WebPageAct.openUrl(mScreen.getOwnerActivity(), baoZhangItem1.getUrl(), baoZhangItem1.getName());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is applied; without the super call the default underline is not
                // drawn.
                ds.setColor(AppBootstrap.appContext.getResources().getColor(R.color.colorPrimary));
            }
        }, spanText.length() - 11, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
        mScreen.provideScreenLoanApplyProtoConfirmBinding().protoAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        mScreen.provideScreenLoanApplyProtoConfirmBinding().protoAgreementText.setText(spanText);
    }

    private boolean checkCode() {
        // Null or empty input returns false before the validator is consulted.
        return !TextUtils.isEmpty(mVerifyCodeText) && Validator.isValidVerifyCode(mVerifyCodeText);
    }

    private void updateInstallOrderBtn() {
        // Enabled only when the first checkbox, a valid code and the second checkbox all hold; any
        // one of them changing re-runs this.
        mScreen.provideScreenLoanApplyProtoConfirmBinding().installOrderBtn.setEnabledClick(mProtoChecked && checkCode() && mProto1Checked.get());
    }

    public void clickUploadConfirmationPicture() {
        Intent intent = new Intent(mScreen.getOwnerActivity(), LearnLoanConfirmPicUpLoadAct.class);
        // Passes the current id, which is null when nothing has been uploaded; the result returns
        // to the owner activity under request code 1.
        intent.putExtra("extra_loan_id", mMainPresenter.loanConfirmationId);
        mScreen.getOwnerActivity().startActivityForResult(intent, 1);
    }

    /**
     * 获取协议内容
     */
    public void loadProtoItems() {
        mScreen.getOwnerActivity().showLoading();

        // The period count is parsed as an int, so a non-numeric plan value throws
        // NumberFormatException before any request; the "pstSign" preference falls back to "2"
        // when unset.
        mBasicBiz.queryProto(mMainPresenter.stageTotalMoney, mMainPresenter.currentPlan.getId(), Integer.parseInt(mMainPresenter.currentPlan.getNper()),
                IOrderBiz.BusinessType.valuesOf(mMainPresenter.businessType), PreferenceStore.getDefault().getString("pstSign", "2"), new AbstractBizCallback() {

                    @Override
                    public void onSuccess(Bundle result) {
                        ((LoanApplyAct) mScreen.getOwnerActivity()).hideLoading();

                        final ProtoModel model = (ProtoModel) result.getSerializable("extra");
                        // View work is posted to the UI thread, and clearing the container first
                        // keeps a reload from duplicating rows.
                        AppBootstrap.getInstance().runOnUiThread(() -> {
                            if (mScreen.provideScreenLoanApplyProtoConfirmBinding().protoContainer.getChildCount() != 0) {
                                mScreen.provideScreenLoanApplyProtoConfirmBinding().protoContainer.removeAllViews();
                            }
                            addProtoItems(model);
                        });
                    }

                    @Override
                    public void onFail(String bizCode, String bizMsg, Bundle params) {
                        ((LoanApplyAct) mScreen.getOwnerActivity()).hideLoading();
                        // Loading is hidden before the error is handled, so the spinner is gone on
                        // failure as well.
                        ErrorHandler.handleFail(mScreen.getOwnerActivity(), bizCode, params);
                    }
                });
    }

    public void onCodeChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change; only the whole text is kept and the position arguments are
        // ignored.
        mVerifyCodeText = s.toString();
        updateInstallOrderBtn();
    }

    public void onProtoAgreeChanged(boolean checked) {
        mProtoChecked = checked;
        updateInstallOrderBtn();
    }

    public void onUploadConfirmationSucc(String loanConfirmationId) {
        mMainPresenter.loanConfirmationId = loanConfirmationId;
        // Any non-null id, even an empty one, shows the uploaded label; null shows not uploaded.
        mScreen.provideScreenLoanApplyProtoConfirmBinding().uploadConfirmationItem.setValue(loanConfirmationId != null ? "已上传" : "未上传");
    }

    public void sendSmsMessage() {
        mResourceBiz.sendSmsCode(null, new AbstractBizCallback() {

            @Override
            public void onCallback(BizStatus status, Bundle data) {
                // Keeps the base class handling, then adds a toast for the invalid-send status,
                // using the server message when present and a fixed daily-limit text otherwise.
                super.onCallback(status, data);
                if (BizStatus.SendSmsInvalid == status) {
                    String msg = data.getString("data_sms_validate_result_msg");
                    ((LoanApplyAct) mScreen.getOwnerActivity()).showToast(TextUtils.isEmpty(msg) ? "今天请求验证码次数已超限，请明天再试" : msg);
                }
            }

            @Override
            public void onSuccess(Bundle result) {
                // The server text is preferred; the fixed "sent" message appears only when it is
                // empty or missing.
                String msg = result.getString("data_sms_validate_result_msg");
                ((LoanApplyAct) mScreen.getOwnerActivity()).showToast(TextUtils.isEmpty(msg) ? "短信已发送" : msg);
            }

            @Override
            public void onFail(String errCode, String errMsg, Bundle errData) {
                ErrorHandler.handleFail(mScreen.getOwnerActivity(), errCode, errData);
            }
        });
    }

    public void updateView() {
        // Same null rule as onUploadConfirmationSucc, reading the id from the main presenter so
        // the label matches state that may have been set elsewhere.
        mScreen.provideScreenLoanApplyProtoConfirmBinding().uploadConfirmationItem.setValue(mMainPresenter.loanConfirmationId != null ? "已上传" : "未上传");
    }

    public void installOrder() {

    }
}
