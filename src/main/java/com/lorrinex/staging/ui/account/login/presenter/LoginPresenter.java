/*
 * Drives the login screen by tracking the account and password text, keeping the login button's
 * enabled flag in step with them, and validating input before calling the login business object.
 * On success it stores the token and user data, sets analytics profile fields, sets the push
 * alias, and then loads the order list to count repayments before leaving the screen. The flow is
 * login, then loadOrderData, then loginSuccess. A registration that returns RESULT_OK for request
 * code 1 also goes to loginSuccess. loginSuccess either opens the home screen on a cleared task or
 * returns RESULT_OK to the caller, depending on the launching intent.
 */
package com.lorrinex.staging.ui.account.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.model.QueryOrderListModule;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.account.password.ForgetPasswordAct;
import com.lorrinex.staging.ui.account.register.RegisterAct;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.util.ArrayUtil;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.util.Validator;
import com.growingio.android.sdk.collection.GrowingIO;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Set;

public class LoginPresenter extends BaseActivityPresenter<LoginAct> {
    /**
     * Used only for the login request.
     */
    private final ICallbackBiz biz;
    private final IOrderBiz orderBiz;
    /**
     * Used only to refresh area data once login has finished.
     */
    private final IListBiz iResourceBiz;
    /**
     * Bound flag that update() recomputes after each text change; it is true when both fields are
     * non-empty, and it does not check format or length.
     */
    public ObservableBoolean loginEnable = new ObservableBoolean();
    /**
     * Latest text from the two change listeners; each stays null until its listener first fires.
     */
    private String inputAccount, inputPassword;

    public LoginPresenter(LoginAct activity, ICallbackBiz biz, IListBiz iResourceBiz, IOrderBiz orderBiz) {
        super(activity);
        this.biz = biz;
        this.orderBiz = orderBiz;
        this.iResourceBiz = iResourceBiz;
    }

    /**
     * True only when the account is non-empty and passes Validator; getAccount relies on it.
     */
    private boolean checkAccount() {
        return !TextUtils.isEmpty(inputAccount) && Validator.isValid(inputAccount);
    }


    /**
     * Checks in a fixed order and shows a toast for the first failure only: the account, then an
     * empty password, then the password length.
     */
    private boolean checkValue() {
        String account = inputAccount;
        String passWord = inputPassword;

        boolean valid = false;
        if (TextUtils.isEmpty(account) || !Validator.isValid(account)) {
            showToast(R.string.TOAST_ENTER_CORRECT_LOGIN_NUM);
        } else if (TextUtils.isEmpty(passWord)) {
            showToast(R.string.TOAST_PLEASE_ENTER_PWD);
        } else {
            int passWordLength = passWord.length();
            // The length bound is inclusive on both ends: 5 characters fails, 6 and 16 pass, 17
            // fails.
            if (passWordLength < 6 || passWordLength > 16) {
                showToast(R.string.TOAST_616_PWD);
            } else {
                valid = true;
            }
        }
        return valid;
    }

    final void loginSuccess() {
        //推送注册到server
        String registrationId = JPushInterface.getRegistrationID(activity);
        Log.d("registrationId", registrationId + "你好");
        // The registration id is sent only when it is non-empty.
        if (!TextUtils.isEmpty(registrationId)) {
            ActionService.requestRegistration(activity, JPushInterface.getRegistrationID(activity));
        }
        // The extra defaults to true, so a launch without it goes to home and clears the back
        // stack; a caller passing false instead gets RESULT_OK and the login-state observers are
        // notified.
        if (activity.getIntent().getBooleanExtra("clearTask", true)) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.hideLoading();
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Observers are notified through the AppBootstrap executor, not directly on this call
            // stack.
            AppBootstrap.getInstance().execute(() -> ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.LOGIN_STATE, null));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        activity = null;
        // The area refresh starts after the screen has been finished; on success it hides loading
        // and logs, and on failure it only logs the code.
        iResourceBiz.updateAreaData(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle extra) {
                hideLoading();
                LogUtil2.info("update area data : success");
            }

            @Override
            public void onFail(String code, String description, Bundle extra) {
                LogUtil2.info("update area data : " + code);
            }
        });
    }

    /**
     * Enabled only when both fields have text, for example "a" and "" gives false.
     */
    private void update() {
        boolean enableLogin = !TextUtils.isEmpty(inputAccount) && !TextUtils.isEmpty(inputPassword);
        loginEnable.set(enableLogin);
    }

    public void forgetPassWord() {
        Intent forgetPWDIntent = new Intent(activity, ForgetPasswordAct.class);
        activity.startActivity(forgetPWDIntent);
    }

    /**
     * Returns "" unless the account passes checkAccount, so callers never get an unvalidated
     * number.
     */
    public String getAccount() {
        return checkAccount() ? inputAccount : "";
    }

    public void goToCodeAct() {
        activity.goToCodeAct();
    }

    /**
     * Called after a successful login; both callbacks end in loginSuccess, so a failed order query
     * does not keep the user on the login screen.
     */
    public void loadOrderData() {
        orderBiz.loadOrders(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle extra) {
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    QueryOrderListModule queryOrderListModule = (QueryOrderListModule) extra.getSerializable("extra");
                    // When the list is null or empty, the stored repayment count is left as it
                    // was.
                    boolean flag = queryOrderListModule.getLoanInfoList() == null || queryOrderListModule.getLoanInfoList().isEmpty();
                    if (!flag) {
                        // 这里需要进行一次转换操作,然后获取到最新的需要还款或正在还款的订单数目
                        long repaymentNum = rePaymentCount(queryOrderListModule.getLoanInfoList());
                        // The count is computed and stored on the UI thread.
                        PreferenceStore.getDefault().putLong("repayment_count", repaymentNum);
                    }
                });
                activity.hideLoading();
                loginSuccess();

            }

            @Override
            public void onFail(String code, String description, Bundle extra) {
                loginSuccess();
                ErrorHandler.handle(activity, code, extra);
            }
        });
    }

    /**
     * If checkValue fails, only its toast appears and no request is made.
     */
    public void login() {
        if (checkValue()) {
            showLoading(AppBootstrap.appContext.getString(R.string.DIALOG_LOGIN_ING));

            biz.login(inputAccount, inputPassword, new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle extra) {
                    // The response supplies the token and user id used by every step below.
                    BaseResponse responseBean = (BaseResponse) extra.getSerializable("extra");

                    MobclickAgent.onProfileSignIn(inputAccount);

                    // Saves the session to preferences before any later step reads it.
                    PreferenceStore preferenceStore = PreferenceStore.getInstance(activity.getApplicationContext());
                    preferenceStore.putString("token", responseBean.getToken());
                    preferenceStore.putString("login_phone", inputAccount);
                    preferenceStore.putBoolean("is_succeed_login", true);
                    preferenceStore.putString("user_id", responseBean.getUserID());
                    GrowingIO.getInstance()
                            .setCS1("userid", responseBean.getUserID())
                            .setCS2("entrance_id", AppBootstrap.getInstance().getChannel())
                            .setCS3("os_type", "Android")
                            .setCS4("device_model", android.os.Build.MODEL)
                            .setCS5("os_version", String.valueOf(Build.VERSION.SDK_INT));

                    // Makes the token and user id the application's current user.
                    StagingApplication.from(AppBootstrap.appContext).setUser(new DatabaseHolder(responseBean.getToken(), responseBean.getUserID()));

                    //推送设置唯一标识给别名
                    JPushInterface.setAlias(activity.getApplicationContext(), responseBean.getUserID(), new TagAliasCallback() {
                        // Set on the first retry, so setAlias is issued at most twice per login
                        // and a second failure is left as it is.
                        private boolean mRetried;

                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            // Code 0 records the alias as set. Any other code re-issues setAlias
                            // once with this same callback.
                            if (i == 0) {
                                PreferenceStore.getDefault().putBoolean("KEY_PUSH_ALIAS_STATUS", true);
                            } else if (!mRetried) {
                                mRetried = true;
                                JPushInterface.setAlias(AppBootstrap.appContext, responseBean.getUserID(), this);
                            }
                        }
                    });
                    // Order loading begins once the alias request has been issued; its callbacks
                    // finish the login flow.
                    loadOrderData();
                }

                @Override
                public void onFail(String code, String description, Bundle extra) {
                    // On failure the loading dialog is hidden and ErrorHandler handles the code;
                    // the user stays on this screen.
                    activity.hideLoading();
                    ErrorHandler.handle(activity, code, extra);
                }
            });

        }


    }

    /**
     * Each edit stores the full current text and refreshes the enabled flag.
     */
    public void onAccountTextChange(CharSequence s, int start, int before, int count) {
        inputAccount = s.toString();
        update();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches register(), so a successful registration is treated as a login.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                loginSuccess();
            }
        }
    }


    /**
     * Any editor action starts a login attempt and returns true to consume the event.
     */
    public boolean onEditAction(TextView textView, int actionId, KeyEvent event) {
        login();
        return true;
    }

    public void onPassWordTextChang(CharSequence s, int start, int before, int count) {
        inputPassword = s.toString();
        update();
    }

    /**
     * Counts loans whose retStatus is one of the four listed codes, using ArrayUtil.contains; for
     * statuses "3", "1" and "-1" the result is 2.
     */
    public long rePaymentCount(List<LoanInfoList> loanInfoLists) {
        long repaymentNum = 0;
        int size = loanInfoLists.size();
        String[] pendingRepayStatus = new String[]{"3", "4", "-1", "-2"};
        for (int i = 0; i < size; i++) {
            LoanInfoList loanInfoList = loanInfoLists.get(i);
            if (ArrayUtil.contains(loanInfoList.getRetStatus(), pendingRepayStatus)) {
                repaymentNum++;
            }
        }
        return repaymentNum;
    }

    /**
     * Uses request code 1, which onActivityResult checks.
     */
    public void register() {
        Intent intent = new Intent(activity, RegisterAct.class);
        activity.startActivityForResult(intent, 1);
    }

    public void togglePassWordTransformation() {
        activity.togglePassWordTransformation();
    }
}
