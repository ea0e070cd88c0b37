/*
 * Drives a two-step identity check before a bank card change. The typed ID number is
 * length-checked and sent to basicInfoBiz.securityAuth, and only after that succeeds is an SMS
 * code sent to the phone stored under login_phone. A successful send starts a 60-second countdown
 * that locks the resend button and enables the code field. When the countdown ends, the code field
 * is cleared and disabled and the ID field is reopened. The typed code is then checked with
 * resourceBiz.checkSmsCode, which opens BankCardBindAct on success. Text-change handlers feed
 * idNum and msgCode, and onDestroy must be called to stop the timer.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.presenter;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardSecurityCertifyActivity;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.Validator;

@ActivityScope
public class ChangeCardSecurityCertifyPresenter {
    ChangeCardSecurityCertifyActivity activity;
    /**
     * Only read by updateBtn in this class and exposed through getName.
     */
    ObservableString name = new ObservableString();
    /**
     * These mirror the two input fields. They start empty and are replaced on each text change, so
     * this class never sets them to null.
     */
    String idNum = "";
    String msgCode = "";
    private IListBiz resourceBiz;
    private IPersonalInfoBiz basicInfoBiz;
    /**
     * There is one timer per presenter, started again on each successful SMS send; it ticks every
     * second for 60 seconds.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long l) {

            // The update is skipped if the button view is gone. Each tick writes the remaining
            // whole seconds in front of the resend notice and colors the first two characters red;
            // for example, 45300 ms left gives 45.
            if (activity.binding.msgCodeButton !=  null) {
                Spannable span = new SpannableString(l / 1000 + "秒后可重发");
                span.setSpan(
                        new ForegroundColorSpan(0xffff0000),
                        0, 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                activity.binding.msgCodeButton.setText(span);
                // The button stays unclickable for the whole countdown, so the auth and SMS chain
                // cannot be started again.
                activity.binding.msgCodeButton.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            // Ending the countdown discards the typed code and locks the code field. A new code
            // must then be requested, which goes through the reopened ID check again.
            activity.binding.msgCodeButton.setText("重新获取验证码");
            activity.binding.msgCodeButton.setClickable(true);
            activity.binding.codeInput.setEnabled(false);
            activity.binding.idNumInput.setEnabled(true);
            activity.binding.codeInput.setText("");
        }
    };

    String phone;

    public ChangeCardSecurityCertifyPresenter(ChangeCardSecurityCertifyActivity activity,
                                              IListBiz resourceBiz,
                                              IPersonalInfoBiz basicInfoBiz) {
        this.activity = activity;
        this.resourceBiz = resourceBiz;
        this.basicInfoBiz = basicInfoBiz;
        // The phone is read once, at construction. When nothing is stored it stays null, and both
        // click handlers then do nothing.
        phone = PreferenceStore.getDefault().getString(
                "login_phone", (String) null);
    }

    /**
     * Returns true only for a non-empty code that Validator.isValidCode accepts. Both kinds of
     * failure show the same toast.
     */
    private boolean checkCode(){
        boolean ret = false;

        if(TextUtils.isEmpty(msgCode))
            activity.showToast(R.string.TOAST_ENTER_CORRECT_CODE);
        else if(!Validator.isValidCode(msgCode))
            activity.showToast(R.string.TOAST_ENTER_CORRECT_CODE);
        else
            ret = true;

        return ret;
    }

    /**
     * Loading is hidden on either outcome, and a failure shows nothing else. On success the bind
     * screen is opened with its own simple class name under className.
     */
    private void checkVerifyCode(String phone,String code){
        activity.showLoading();

        resourceBiz.checkSmsCode(phone, code, new AbstractBizCallback() {

            @Override
            public void onFail(String message, String errorCode, Bundle bundle) {
                activity.hideLoading();
            }

            @Override
            public void onSuccess(Bundle bundle) {
                activity.hideLoading();

                Intent intent = new Intent();
                intent.setClass(activity, BankCardBindAct.class);
                intent.putExtra("className", BankCardBindAct.class.getSimpleName());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * No loading view is shown before the auth call. On success the SMS send follows, and the ID
     * field is locked so the checked number cannot change while the code is pending.
     */
    private void securityAuth(String certificateNo) {

        // ID numbers are 15 or 18 characters long
        if (certificateNo.isEmpty()) {
            activity.showToast("请输入身份证号码");
        } else if (certificateNo.length() != 15 && certificateNo.length() != 18) {
            activity.showToast("请输入正确的身份证号码");
        } else {
            basicInfoBiz.securityAuth(certificateNo, new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle bundle) {
                    sendVerifyCode(phone);
                    activity.hideLoading();

                    AppBootstrap.getInstance().runOnUiThread(() -> activity.binding.idNumInput.setEnabled(false));
                }

                @Override
                public void onFail(String s, String s1, Bundle bundle) {
                    activity.showToast(s);
                    activity.hideLoading();
                }
            });
        }
    }

    /**
     * On success the countdown starts, the server message under data_sms_validate_result_msg is
     * shown and the code field is enabled. Failures are passed to ErrorHandler.
     */
    final void sendVerifyCode(String mobilePhone) {
        activity.showLoading();

        resourceBiz.sendSmsCode(mobilePhone,
                new AbstractBizCallback() {

                    @Override
                    public void onSuccess(Bundle bundle) {
                        activity.hideLoading();

                        countDownTimer.start();

                        activity.showToast(bundle
                                .getString("data_sms_validate_result_msg"));

                        AppBootstrap.getInstance().runOnUiThread(() -> activity.binding.codeInput.setEnabled(true));
                    }

                    @Override
                    public void onFail(String message, String code,
                                       Bundle bundle) {
                        activity.hideLoading();
                        ErrorHandler.handle(activity, message, bundle);
                    }

                    @Override
                    public void onCallback(BizStatus status, Bundle bundle) {
                        // For the SendSmsInvalid status the server message from the bundle is
                        // shown; the loading view is hidden for any status.
                        if (status == BizStatus.SendSmsInvalid)
                            activity.showToast(bundle
                                    .getString("data_sms_validate_result_msg"));
                        activity.hideLoading();
                    }
                });
    }

    /**
     * True only when name, idNum and msgCode are all non-empty. It is recomputed by updateBtn,
     * which only onCodeChanged calls.
     */
    public ObservableBoolean actionEnable = new ObservableBoolean();

    private void updateBtn() {
        actionEnable.set(!TextUtils.isEmpty(name.getText()) && !TextUtils.isEmpty(idNum) && !TextUtils.isEmpty(msgCode));
    }

    public ObservableString getName() {
        return name;
    }
    
    /**
     * Verification runs only when checkCode passes and a login phone is known, using the last
     * typed msgCode.
     */
    public void onClickCertify(){
        if(checkCode()){
            if(phone != null)
                checkVerifyCode(phone, msgCode);
        }
    }

    /**
     * Starts the auth, SMS send and countdown chain with the current idNum.
     */
    public void onClickMsgCode(){
        if(phone != null)
            securityAuth(idNum);
    }

    public void onCodeChanged(CharSequence s, int start, int before, int count) {
        msgCode = s.toString();
        updateBtn();
    }
    
    /**
     * Stops the timer so its callbacks no longer write to the views of a destroyed activity.
     */
    public void onDestroy() {
        countDownTimer.cancel();
    }
    
    public void onIdNumChanged(CharSequence s, int start, int before, int count) {
        idNum = s.toString();
    }
}
