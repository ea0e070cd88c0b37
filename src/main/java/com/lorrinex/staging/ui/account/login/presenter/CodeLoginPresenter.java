/*
 * Drives SMS-code login for the code-login screen. sendCode checks whether the phone is registered
 * before requesting a code. loginByCode submits the phone and code, stores the returned session
 * and analytics identity, binds the push alias and then loads orders. Order loading ends in
 * loginSuccess whether it succeeds or fails; loginSuccess either opens the home screen on a
 * cleared task or returns RESULT_OK, then drops the activity reference. checkAccount and
 * checkValue validate input and toast a hint when it is bad. Results arrive through
 * AbstractBizCallback subclasses that hide the loading dialog and route failures to ErrorHandler.
 */
package com.lorrinex.staging.ui.account.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.model.QueryOrderListModule;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.ui.account.login.CodeLoginActivity;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.util.ArrayUtil;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.Validator;
import com.growingio.android.sdk.collection.GrowingIO;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Set;

/**
 * 验证码登录
 */
public class CodeLoginPresenter {

    public ObservableBoolean loginEnable = new ObservableBoolean();
    private final ICallbackBiz biz;
    private final IListBiz iResourceBiz;
    private final IOrderBiz orderBiz;

    /**
     * loginSuccess sets this to null, so any method that uses it must run before login completes.
     */
    CodeLoginActivity activity;

    public CodeLoginPresenter(CodeLoginActivity activity, final ICallbackBiz biz, final IListBiz iResourceBiz,
                              final IOrderBiz orderBiz) {
        this.biz = biz;
        this.orderBiz = orderBiz;
        this.iResourceBiz = iResourceBiz;
        this.activity = activity;
    }

    /**
     * Requests the SMS code. sendCode calls this only after the phone is known to be registered
     * and the loading dialog is showing, and each outcome below hides that dialog.
     */
    private void doSendCode(final String inputAccount) {
        iResourceBiz.sendSmsCode(inputAccount, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                activity.hideLoading();
                activity.showToast(bundle.getString("data_sms_validate_result_msg"));
                activity.startCountDown();
            }

            @Override public void onCallback(BizStatus status, Bundle bundle) {
                // Only the invalid-request status is routed to ErrorHandler; every status hides
                // the loading dialog.
                if (status == BizStatus.SendSmsInvalid) {
                    ErrorHandler.handle(activity, bundle.getString("data_sms_validate_result_msg"), bundle);
                }
                activity.hideLoading();
            }

            @Override public void onFail(String errorMessage, String errorCode, Bundle bundle) {
                activity.hideLoading();
                ErrorHandler.handle(activity, errorMessage, bundle);
            }
        });
    }

    /**
     * Finishes the login screen in one of two ways, chosen by the clearTask extra, which defaults
     * to true when absent. With true it opens HomeActivity as the root of a fresh task; with false
     * it notifies LOGIN_STATE observers and returns RESULT_OK. Either way it then releases the
     * activity and refreshes area data.
     */
    final void loginSuccess() {
        // The push registration ID is sent only when the push SDK already has one; an empty or
        // null ID is skipped.
        if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(activity))) {
            ActionService.requestRegistration(activity, JPushInterface.getRegistrationID(activity));
        }
        if (activity.getIntent().getBooleanExtra("clearTask", true)) {
            Intent intent = new Intent(activity, HomeActivity.class);
            // NEW_TASK combined with CLEAR_TASK removes the existing activities in the task, so
            // Back from the home screen cannot return to login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.hideLoading();
            activity.startActivity(intent);
            activity.finish();
        } else {
            // LOGIN_STATE observers are notified through AppBootstrap.execute with a null payload,
            // so listeners get no data with the event.
            AppBootstrap.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.LOGIN_STATE, null);
                }
            });
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // The reference is dropped before the area refresh starts, so the refresh callback does
        // not keep the finished screen reachable.
        activity = null;
        iResourceBiz.updateAreaData(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                // the activity has already been released above
                if (activity != null) {
                    activity.hideLoading();
                }
                LogUtil2.info("update area data : " + "success");
            }

            @Override
            public void onFail(String errorMessage, String errorCode, Bundle bundle) {
                // A failed area refresh is only logged, because login has already completed;
                // nothing is retried.
                LogUtil2.info("update area data : " + errorMessage);
            }
        });
    }

    /**
     * These hold the password status flag and message from the login response; loginByCode
     * persists them as is_set_pwd and is_set_pwd_msg.
     */
    private String pwdSign;
    private String pwdMesg;

    /**
     * Returns true only for a non-empty string that Validator accepts as a phone number. Otherwise
     * it toasts the login-number hint and returns false.
     */
    public boolean checkAccount(String account) {
        boolean isPass = true;
        if (!TextUtils.isEmpty(account) && Validator.isPhoneNumber(account)) {
            isPass = true;
        } else {
            isPass = false;
            activity.showToast(R.string.TOAST_ENTER_CORRECT_LOGIN_NUM);
        }
        return isPass;
    }

    /**
     * Checks the phone first and the code second, so each call shows at most one toast and a bad
     * phone masks a bad code. For example, an empty account with a valid code returns false with
     * the login-number toast.
     */
    public boolean checkValue(String account, String code) {
        boolean isPass = false;
        if (!TextUtils.isEmpty(account) && Validator.isPhoneNumber(account)) {
            if (!TextUtils.isEmpty(code) && Validator.isVerifyCode(code)) {
                isPass = true;
            } else {
                activity.showToast(R.string.TOAST_ENTER_CORRECT_CODE);
            }
        } else {
            activity.showToast(R.string.TOAST_ENTER_CORRECT_LOGIN_NUM);
        }


        return isPass;
    }

    /**
     * Fetches the user's orders as the last login step. Both outcomes call loginSuccess, so a
     * failed order load does not block login.
     */
    public void loadOrderData() {
        orderBiz.loadOrders(new AbstractBizCallback() {

            @Override
            public void onSuccess(final Bundle bundle) {
                // Parsing and the preference write are posted to the UI thread and not awaited. As
                // a result, hideLoading and loginSuccess below may run before repayment_count is
                // stored.
                AppBootstrap.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QueryOrderListModule module = (QueryOrderListModule)bundle.getSerializable("extra");
                        // A null or empty loan list leaves any earlier repayment_count as it was
                        // instead of writing zero.
                        boolean loanListEmpty = module.getLoanInfoList() == null || module.getLoanInfoList().isEmpty();
                        if (!loanListEmpty) {
                            long repaymentCount = rePaymentCount(module.getLoanInfoList());
                            PreferenceStore.getDefault().putLong("repayment_count", repaymentCount);
                        }
                    }
                });

                activity.hideLoading();
                loginSuccess();
            }

            @Override
            public void onFail(String message, String errorCode, Bundle data) {
                loginSuccess();
                ErrorHandler.handle(activity, message, data);
            }
        });

    }

    /**
     * Shows the loading dialog, then submits the phone and code. On success it persists the
     * session, tags analytics with the user, sets the push alias and hands off to loadOrderData,
     * which hides the dialog. On failure it hides the dialog and passes the error to ErrorHandler.
     */
    public void loginByCode(String inputAccount, final String code) {
        activity.showLoading(AppBootstrap.appContext.getString(R.string.DIALOG_LOGIN_ING));
        biz.loginWithCode(inputAccount, code, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                BaseResponse baseResponse = (BaseResponse)bundle.getSerializable("extra");
                MobclickAgent.onProfileSignIn(inputAccount);
                pwdSign = baseResponse.getPwdSign();
                pwdMesg = baseResponse.getPwdMesg();
                PreferenceStore a1 = PreferenceStore.getInstance(activity.getApplicationContext());
                a1.putString("is_set_pwd", pwdSign);
                a1.putString("is_set_pwd_msg", pwdMesg);
                a1.putString("token", baseResponse.getToken());
                a1.putString("login_phone", inputAccount);
                a1.putBoolean("is_succeed_login", true);
                a1.putString("user_id", baseResponse.getUserID());
                // Analytics custom slots 1 to 5 receive the user ID, the app channel, the OS name,
                // the device model and the SDK level as text; for example, SDK_INT 28 becomes
                // "28".
                GrowingIO.getInstance()
                        .setCS1("userid", baseResponse.getUserID())
                        .setCS2("entrance_id", AppBootstrap.getInstance().getChannel())
                        .setCS3("os_type", "Android")
                        .setCS4("device_model", Build.MODEL)
                        .setCS5("os_version", String.valueOf(Build.VERSION.SDK_INT));


                // The application-level user is replaced with a holder built from the same token
                // and user ID that were just written to preferences.
                StagingApplication.from(AppBootstrap.appContext).setUser(
                        new DatabaseHolder(baseResponse.getToken(), baseResponse.getUserID()));
                JPushInterface.setAlias(activity.getApplicationContext(), baseResponse.getUserID(
                ), new TagAliasCallback() {
                    // The retry passes this same callback object, so the flag carries into the
                    // second attempt and prevents a third.
                    private boolean mRetried;

                    @Override
                    public void gotResult(int code, String s, Set<String> set) {
                        // Result 0 means the alias was set. Any other result re-requests once with
                        // this same callback.
                        if (code == 0) {
                            PreferenceStore.getDefault().putBoolean("KEY_PUSH_ALIAS_STATUS", true);
                        } else if (!mRetried) {
                            mRetried = true;
                            JPushInterface.setAlias(AppBootstrap.appContext, baseResponse.getUserID(), this);
                        }
                    }
                });
                // Orders load only after all login data has been stored, and loadOrderData ends by
                // calling loginSuccess.
                loadOrderData();
            }

            @Override
            public void onFail(String message, String errorCode, Bundle data) {
                activity.hideLoading();
                ErrorHandler.handle(activity, message, data);
            }
        });
    }

    /**
     * Counts loans whose retStatus exactly matches "3", "4", "-1" or "-2". For example, statuses
     * "3", "1", "-2" give 2, and an empty list gives 0. The list must not be null, because size()
     * is called on it directly.
     */
    public long rePaymentCount (List<LoanInfoList> lists) {
        int size = lists.size();
        String[] str = new String[]{"3", "4", "-1", "-2"};
        int count = 0;
        for (int i = 0; size > i; i++) {
            // On a match, count = ++count adds one, because the pre-increment yields the new value
            // and that value is assigned back.
            count = (ArrayUtil.contains(lists.get(i).getRetStatus(), str)) ?  ++count : count;
        }
        return count;
    }

    /**
     * Asks the server whether the phone is registered before sending a code. A registered phone
     * shows the loading dialog and calls doSendCode, and an unknown phone gets a dialog with the
     * server's message. Any other response code goes to ErrorHandler together with the response
     * bundle.
     */
    public void sendCode(final String inputAccount) {
        biz.queryPhoneState(inputAccount, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                BaseResponse baseResponse = (BaseResponse)bundle.getSerializable("extra");
                ResponseCode.USER_EXIST.getCode();
                if (ResponseCode.USER_EXIST.isEquals(baseResponse.getRespCode())) {
                    activity.showLoading("发送验证码...");
                    doSendCode(inputAccount);
                } else if (ResponseCode.USER_NOT_FOUND.isEquals(baseResponse.getRespCode())) {
                    activity.hideLoading();
                    activity.showDialog(baseResponse.getRespMesg());
                } else {
                    ErrorHandler.handle(activity, baseResponse.getRespMesg(), bundle);
                }
            }

            @Override
            public void onFail(String message, String errorCode, Bundle data) {
                activity.hideLoading();
                ErrorHandler.handle(activity, message, data);
            }
        });
    }

}
