/*
 * Drives the registration form: the on...Changed handlers cache each edited field and the
 * agreement checkbox, then recompute registerEnable. sendCode first asks the account service
 * whether the phone is already registered and only then requests an SMS code, while register runs
 * the full validation chain and submits. A successful registration stores the token, phone, login
 * flag and user id, sets the current user, sets the push alias, reports the push registration ID
 * when there is one, then finishes the activity with RESULT_OK. Every request path hides the
 * loading dialog on both success and failure.
 */
package com.lorrinex.staging.ui.account.register.presenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.ui.account.register.RegisterAct;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.Validator;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.Set;

public class RegisterPresenter {

    private RegisterAct mAct;
    private ICallbackBiz mAccountBiz;
    private IListBiz mResourceBiz;
    private String mAccount;
    private String mPasw;
    private String mCode;
    private String mInvitationCode;
    private boolean agreeProto;

    /**
     * Observable flag recomputed by updateRegisterBtn; true only when the agreement is checked and
     * phone, password and code are all non-empty, with the invitation code optional.
     */
    public ObservableBoolean registerEnable = new ObservableBoolean();

    public RegisterPresenter(RegisterAct act, ICallbackBiz accountBiz, IListBiz resourceBiz) {
        mAccountBiz = accountBiz;
        mResourceBiz = resourceBiz;
        mAct = act;
    }


    private boolean checkAccount() {
        boolean result = true;

        // Null or empty input is rejected before Validator.isPhoneNumber runs; a failure shows a
        // toast and returns false. sendCode relies on this check alone.
        if (TextUtils.isEmpty(mAccount) || !Validator.isPhoneNumber(mAccount)) {
            mAct.showToast(R.string.TOAST_ENTER_CORRECT_LOGIN_NUM);
            result = false;
        }

        return result;
    }

    private boolean checkCode() {
        boolean result = true;

        if (TextUtils.isEmpty(mCode) || !Validator.isVerifyCode(mCode)) {
            mAct.showToast(R.string.TOAST_ENTER_CORRECT_CODE);
            result = false;
        }

        return result;
    }

    private boolean checkPasw() {
        boolean result = true;

        if (TextUtils.isEmpty(mPasw)) {
            mAct.showToast(R.string.TOAST_PLEASE_ENTER_PWD);
            result = false;
        } else if (mPasw.length() < 6 || mPasw.length() > 16) {
            mAct.showToast(R.string.TOAST_616_PWD);
            result = false;
        }

        return result;
    }

    private boolean checkProtoAgreement() {
        boolean result = true;

        if (!agreeProto) {
            mAct.showToast(R.string.TOAST_AGREE_LABI);
            result = false;
        }

        return result;
    }

    private boolean checkValues() {
        // Short-circuits in this order, so only the first failing check shows its toast; for
        // example, a bad phone number stops the chain before the code is examined.
        return checkAccount() &&
                checkCode() &&
                checkPasw() &&
                checkProtoAgreement();
    }

    private void doRegister() {
        mAct.showLoading(mAct.getString(R.string.DIALOG_REG_ING));
        mAccountBiz.register(mAccount, mPasw, mCode, mInvitationCode, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                final BaseResponse baseResponse = (BaseResponse) data.getSerializable("extra");
                mAct.hideLoading();
                mAct.showToast(baseResponse.getRespMesg());
                // The token and user id taken from the response are both stored here and also used
                // for the DatabaseHolder below.
                PreferenceStore ps = PreferenceStore.getInstance(mAct.getApplicationContext());
                ps.put("token", baseResponse.getToken());
                ps.put("login_phone", mAccount);
                ps.put("is_succeed_login", Boolean.valueOf(true));
                ps.put("user_id", baseResponse.getUserID());
                // Attaches the user id, channel, OS name, device model and SDK level as custom
                // values for analytics.
                GrowingIO.getInstance()
                        .setCS1("userid", baseResponse.getUserID())
                        .setCS2("entrance_id", AppBootstrap.getInstance().getChannel())
                        .setCS3("os_type", "Android")
                        .setCS4("device_model", android.os.Build.MODEL)
                        .setCS5("os_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
                StagingApplication.from(AppBootstrap.appContext).setUser(new DatabaseHolder(baseResponse.getToken(), baseResponse.getUserID()));

                // On a non-zero result the alias call is repeated once with this same callback.
                // The status flag is stored only when the result is 0.
                final Context appContext = mAct.getApplicationContext();
                JPushInterface.setAlias(appContext, baseResponse.getUserID(), new TagAliasCallback() {
                    private boolean mRetried;

                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        if (i == 0) {
                            PreferenceStore.getDefault().put("KEY_PUSH_ALIAS_STATUS", Boolean.valueOf(true));
                        } else if (!mRetried) {
                            mRetried = true;
                            JPushInterface.setAlias(appContext, baseResponse.getUserID(), this);
                        }
                    }
                });

                // The registration ID is reported only when non-empty; it is fetched twice, once
                // for the check and once for the request.
                if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(mAct))) {
                    ActionService.requestRegistration(mAct, JPushInterface.getRegistrationID(mAct));
                }

                // RESULT_OK tells the activity that started this screen that registration
                // succeeded.
                mAct.setResult(Activity.RESULT_OK);
                mAct.finish();
            }

            @Override
            public void onFail(String errorType, String msg, Bundle data) {
                // Failure leaves the activity open; ErrorHandler receives the error type and the
                // bundle, and the loading dialog is hidden afterwards.
                ErrorHandler.handle(mAct, errorType, data);
                mAct.hideLoading();
            }
        });
    }

    /**
     * Called only after queryPhoneState found the number not yet registered; the loading dialog
     * shown by sendCode stays up until one of these callbacks hides it.
     */
    private void doSendCode(String account) {
        mResourceBiz.sendSmsCode(account, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                mAct.hideLoading();
                mAct.showToast(data.getString("data_sms_validate_result_msg"));
                // The countdown starts only here on success, never on failure or on an
                // invalid-send status.
                mAct.startCountDown();
            }

            @Override
            public void onFail(String errorType, String msg, Bundle data) {
                mAct.hideLoading();
                ErrorHandler.handle(mAct, errorType, data);
            }

            @Override
            public void onCallback(BizStatus status, Bundle data) {
                // For SendSmsInvalid, the message stored under data_sms_validate_result_msg is
                // passed to ErrorHandler in place of an error type; any status hides the loading
                // dialog.
                if (status == BizStatus.SendSmsInvalid) {
                    ErrorHandler.handle(mAct, data.getString("data_sms_validate_result_msg"), data);
                }
                mAct.hideLoading();
            }
        });
    }

    private void updateRegisterBtn() {
        // The invitation code takes no part, so a change to it alone never changes the result.
        registerEnable.set(agreeProto && !TextUtils.isEmpty(mAccount) && !TextUtils.isEmpty(mPasw) && !TextUtils.isEmpty(mCode));
    }

    /**
     * Signature matches TextWatcher.onTextChanged; only s is used, and its whole text replaces the
     * cached value.
     */
    public void onAccountChanged(CharSequence s, int start, int before, int count) {
        mAccount = s.toString();
        updateRegisterBtn();
    }

    public void onCodeChanged(CharSequence s, int start, int before, int count) {
        mCode = s.toString();
        updateRegisterBtn();
    }

    public void onInvitationCodeChanged(CharSequence s, int start, int before, int count) {
        mInvitationCode = s.toString();
        updateRegisterBtn();
    }

    public void onPasWChanged(CharSequence s, int start, int before, int count) {
        mPasw = s.toString();
        updateRegisterBtn();
    }

    public void onProtoCheckedChanged(boolean isChecked) {
        agreeProto = isChecked;
        updateRegisterBtn();
    }

    public void protoPage() {
        WebPageAct.startRegisterAgreementWeb(mAct);
    }

    public void register() {
        // Nothing is sent when any check fails; the failing check has already shown its toast.
        if (checkValues()) {
            mAct.showLoading();
            doRegister();
        }
    }

    public void sendCode() {
        if (checkAccount()) {
            mAct.showLoading("发送验证码...");

            mAccountBiz.queryPhoneState(mAccount, new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle data) {
                    BaseResponse baseResponse = (BaseResponse) data.getSerializable("extra");
                    // Any response code other than USER_EXIST, including other error codes, goes
                    // on to send the SMS; an existing user gets the response message through
                    // ErrorHandler.
                    if (!ResponseCode.USER_EXIST.isEquals(baseResponse.getRespCode())) {
                        doSendCode(mAccount);
                    } else {
                        mAct.hideLoading();
                        ErrorHandler.handle(mAct, baseResponse.getRespMesg(), data);
                    }
                }

                @Override
                public void onFail(String errorType, String msg, Bundle data) {
                    mAct.hideLoading();
                    ErrorHandler.handle(mAct, errorType, data);
                }
            });
        }
    }

    /**
     * Finishes without setting a result.
     */
    public void toLogin() {
        mAct.finish();
    }

    public synchronized void togglePassWordTransformation() {
        // The presenter holds no view state for the password field; the activity owns the toggle.
        mAct.togglePassWordTransformation();
    }
}
