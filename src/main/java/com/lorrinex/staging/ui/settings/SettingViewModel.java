/*
 * Backs the settings screen's actions with the screen and an account business object. Logout first
 * asks for confirmation, then calls the business layer. On success it ends the app session, resets
 * stored preferences except the login-status entry, restarts at the login screen and tells
 * LOGIN_STATE observers.
 */
package com.lorrinex.staging.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.account.password.ModifyPasswordAct;
import com.lorrinex.staging.util.ErrorHandler;

public class SettingViewModel {


    SettingsAct act;
    ICallbackBiz mAccountBiz;
    /**
     * Holds the saved login-status value only between its read before the preference reset and its
     * write after it.
     */
    private String dynEntry;


    public SettingViewModel(SettingsAct act, ICallbackBiz mAccountBiz) {
        this.act = act;
        this.mAccountBiz = mAccountBiz;
    }

    /**
     * 注销
     */
    public void logout() {
        // The logout request goes out only from the action handed to alertDialog, so the dialog
        // decides whether anything happens.
        act.alertDialog("退出当前登录用户?", () -> {
            act.showLoading();
            this.mAccountBiz.logout(new AbstractBizCallback() {
                @Override
                public void onFail(String code, String msg, Bundle extra) {
                    act.hideLoading();
                    ErrorHandler.handle(act, code, extra);
                }

                @Override
                public void onSuccess(Bundle extra) {
                    act.hideLoading();
                    // keep the login status across the preference reset
                    dynEntry = PreferenceStore.getDefault().getString("msg_login_status", "2");
                    // The session is ended before the preferences are cleared.
                    StagingApplication.from(act).logout();
                    // The status must be read before this clear and written back after it; moving
                    // the read later would restore the default "2" instead of the saved value.
                    PreferenceStore.getDefault().clear();
                    PreferenceStore.getDefault().putString("msg_login_status", dynEntry);
                    Intent intent = new Intent(act, LoginAct.class);
                    // NEW_TASK together with CLEAR_TASK makes the login screen the root of a new
                    // task and removes the activities before it, so Back cannot return to
                    // settings.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    act.startActivity(intent);
                    ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.LOGIN_STATE, null);
                }
            });
        });
    }

    /**
     * 跳转到修改密码
     */
    public void toModifyPasPage() {

        Intent intent = new Intent().setClass(act, ModifyPasswordAct.class);
        act.startActivity(intent);

    }

}
