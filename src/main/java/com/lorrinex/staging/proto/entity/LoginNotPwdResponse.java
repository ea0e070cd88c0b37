/*
 * Response for the password-free login that keeps its own code, message and password fields behind
 * overriding BaseResponse accessors. On completion, onResponseComplete compares respCode with two
 * login-invalid ResponseCode values. On a match it passes that code's message to onLoginInvalid,
 * which ends the session and returns to the home screen showing the message.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.ActivityStackManager;

/**
 * 一键登录 Response
 */
public class LoginNotPwdResponse extends BaseResponse {

    /**
     * The overriding accessors below read and write these fields, so this object's code and
     * messages live here.
     */
    private String respMesg;

    private String respCode;

    private String popUpStatus;

    private String pwdMesg;

    private String pwdSign;


    @Override
    public String getPopUpStatus() {
        return popUpStatus;
    }

    @Override
    public String getPwdMesg() {
        return pwdMesg;
    }

    @Override
    public String getPwdSign() {
        return pwdSign;
    }

    @Override
    public String getRespCode() {
        return respCode;
    }

    @Override
    public String getRespMesg() {
        return respMesg;
    }

    @Override
    protected void onLoginInvalid(String invalidLoginMessage) {
        // Logout runs first and stored user data is cleared next, so the LOGIN_STATE observers
        // notified afterwards already see the logged-out, emptied state.
        StagingApplication.from(AppBootstrap.appContext).logout();
        PreferenceStore.getInstance(AppBootstrap.appContext).clearUserData();
        ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.LOGIN_STATE, null);
        ActivityStackManager.getInstance().startHomeWithMessage(invalidLoginMessage);
    }

    @Override
    public void onResponseComplete() {
        // Any respCode other than these two leaves the session untouched.
        if (ResponseCode.LOGIN_INVALID.isEquals(respCode)) {
            onLoginInvalid(ResponseCode.LOGIN_INVALID.getMsg());
        } else if (ResponseCode.LOGIN_INVALID_OTHER_LOGIN.isEquals(respCode)) {
            onLoginInvalid(ResponseCode.LOGIN_INVALID_OTHER_LOGIN.getMsg());
        }
    }

    @Override
    public void setPwdMesg(String pwdMesg) {
        this.pwdMesg = pwdMesg;
    }

    @Override
    public void setPwdSign(String pwdSign) {
        this.pwdSign = pwdSign;
    }

    @Override
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    @Override
    public void setRespMesg(String respMesg) {
        this.respMesg = respMesg;
    }
}
