/*
 * Drives the forgot-password screen. Four text-change handlers store the account, code, password
 * and repeated password, and each recomputes actionEnable, so the bound button is enabled only
 * when all four are non-empty. sendCode validates only the account and asks the account service
 * about the phone. Only for an existing or blacklisted user does it go on to request an SMS code,
 * and the loading indicator stays up across both calls. retrievePasW runs the account, code and
 * password checks in that order, stops at the first failure with its toast, then submits the reset
 * and closes the screen on success.
 */
package com.lorrinex.staging.ui.account.password.presenter;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.ui.account.password.ForgetPasswordAct;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.Validator;

public class ForgetPassWordPresenter {

    private String mAccount;
    private String mCode;
    private String mPasw;
    private String mRepasW;

    private final ForgetPasswordAct mAct;
    private final IListBiz mResourceBiz;
    private final ICallbackBiz mAccountBiz;

    /**
     * Bound to the submit button's enabled state. It starts false and updateBtn recomputes it
     * after every text change.
     */
    public ObservableBoolean actionEnable = new ObservableBoolean();

    public ForgetPassWordPresenter(ForgetPasswordAct act,
                                   ICallbackBiz accountBiz,
                                   IListBiz resourceBiz) {
        mAct = act;
        mAccountBiz = accountBiz;
        mResourceBiz = resourceBiz;
    }

    /**
     * Returns true only for a non-empty account that Validator accepts. Both failure cases show
     * the same toast.
     */
    private boolean checkAccount() {
        boolean fire = false;

        if (TextUtils.isEmpty(mAccount))
            mAct.showToast(R.string.TOAST_ENTER_CORRECT_LOGIN_NUM);
        else if (!Validator.isAccountValid(mAccount))
            mAct.showToast(R.string.TOAST_ENTER_CORRECT_LOGIN_NUM);
        else fire = true;

        return fire;
    }

    /**
     * Same shape as checkAccount: the code must be non-empty and pass Validator.isCodeValid, and
     * either failure shows one toast.
     */
    private boolean checkCode() {
        boolean fire = false;
        if (TextUtils.isEmpty(mCode))
            mAct.showToast(R.string.TOAST_ENTER_CORRECT_CODE);
        else if (!Validator.isCodeValid(mCode))
            mAct.showToast(R.string.TOAST_ENTER_CORRECT_CODE);
        else fire = true;

        return fire;

    }

    /**
     * Both fields must be non-empty, then equal, then 6 to 16 characters long, checked in that
     * order with one toast for the first failure. For example, "abc" and "abd" gives the mismatch
     * toast, while "abc" twice gives the length toast.
     */
    private boolean checkPasw() {
        boolean fire = false;
        if (!TextUtils.isEmpty(mPasw) && !TextUtils.isEmpty(mRepasW)) {
            if(!mPasw.equals(mRepasW))
                mAct.showToast(R.string.TOAST_NO_SAME_PWD);
            else if (mPasw.length() >= 6 && mPasw.length() <= 16) {
                fire = true;
            } else {
                mAct.showToast(R.string.TOAST_616_PWD);
            }
        } else {
            mAct.showToast(R.string.TOAST_PLEASE_ENTER_PWD);
        }

        return fire;
    }

    private boolean checkValues() {
        // The && operators short-circuit, so only the first failing check shows its toast and
        // later fields are not examined.
        boolean fire = checkAccount() && checkCode() && checkPasw();
        return fire;
    }

    public void onAccountChanged(CharSequence s, int start, int before, int count) {
        // The method has a text-watcher signature. Only the full text is kept; start, before and
        // count are ignored.
        mAccount = s.toString();
        updateBtn();
    }

    public void onCodeChanged(CharSequence s, int start, int before, int count) {
        mCode = s.toString();
        updateBtn();
    }

    public void onPasWChanged(CharSequence s, int start, int before, int count) {
        mPasw = s.toString();
        updateBtn();
    }

    public void onRepasWChanged(CharSequence s, int start, int before, int count) {
        mRepasW = s.toString();
        updateBtn();
    }

    public void sendCode() {

        // Requesting a code needs only the account, so the code and passwords are not checked
        // here.
        if (!checkAccount()) return;

        mAct.showLoading("发送验证码...");
        mAccountBiz.queryPhoneState(mAccount, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                // The service response arrives serialized under the "extra" key.
                BaseResponse res = (BaseResponse) bundle.getSerializable("extra");
                // Only these two response codes go on to the SMS request. Loading stays visible
                // because doSendCode hides it in each of its callbacks. Any other code ends the
                // flow and shows the server's message.
                if (ResponseCode.USER_EXIST.isEquals(res.getRespCode()) || ResponseCode.BLACKLIST_USER.isEquals(res.getRespCode()))
                    doSendCode(mAccount);
                else {
                    mAct.hideLoading();
                    mAct.showToast(res.getRespMesg());
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Bundle data) {
                mAct.hideLoading();
                ErrorHandler.handleError(mAct, errorCode, data);
            }
        });
    }

    private void doSendCode(String account) {
        mResourceBiz.sendSmsCode(account, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                mAct.hideLoading();
                mAct.showToast(bundle.getString("data_sms_validate_result_msg"));
                mAct.startCountDown();
            }

            @Override
            public void onCallback(BizStatus bizStatus, Bundle data) {
                // Every status hides the loading indicator, but only SendSmsInvalid shows the
                // server message. The countdown starts only in onSuccess.
                if (bizStatus == BizStatus.SendSmsInvalid)
                    mAct.showToast(data.getString("data_sms_validate_result_msg"));
                mAct.hideLoading();
            }

            @Override
            public void onFail(String errorCode, String errorMsg, final Bundle data) {
                mAct.hideLoading();
                ErrorHandler.handleError(mAct, errorCode, data);
            }
        });
    }

    public void retrievePasW() {
        boolean fire = checkValues();
        if (fire) {
            mAct.showLoading();
            doRetrievePasW();
        }
    }

    private void doRetrievePasW() {
        // The repeated password is sent as the new password; checkPasw has already required it to
        // equal mPasw. The argument order is account, password, code.
        mAccountBiz.retrievePassword(mAccount, mRepasW, mCode, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                BaseResponse response = (BaseResponse) data.getSerializable("extra");
                mAct.hideLoading();
                mAct.showToast(response.getRespMesg());
                mAct.finish();
            }

            // Failures leave the screen open so the user can correct input and retry.
            @Override
            public void onFail(String errorCode, String errorMsg, final Bundle data) {
                ErrorHandler.handleError(mAct, errorCode, data);
                mAct.hideLoading();
            }
        });
    }

    /**
     * Checks only that no field is empty. Format and length rules apply later, when retrievePasW
     * runs checkValues.
     */
    private void updateBtn() {
        actionEnable.set(!(TextUtils.isEmpty(mAccount)|| TextUtils.isEmpty(mCode) || TextUtils.isEmpty(mPasw) || TextUtils.isEmpty(mRepasW)));
    }

    public void togglePassWordTransformation(){
        mAct.togglePassWordTransformation();
    }

}
