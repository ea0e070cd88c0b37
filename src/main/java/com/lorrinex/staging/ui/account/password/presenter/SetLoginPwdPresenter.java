/*
 * Backs the set-login-password screen with two observable password fields and an enable flag for
 * the submit button. A shared callback on both fields reruns updateBtn on every edit, so the
 * button is enabled only when both are non-empty. modifyPas checks presence, then length, then
 * equality, showing a toast for the first failure. It then sends the first password to the account
 * service. On success it writes a preference value and finishes the activity; failures go to
 * ErrorHandler.
 */
package com.lorrinex.staging.ui.account.password.presenter;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.BasePresenter;
import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity;
import com.lorrinex.staging.util.ErrorHandler;

public class SetLoginPwdPresenter extends BasePresenter {


    public final ObservableBoolean btnEnable = new ObservableBoolean();
    public final ObservableString newPas1 = new ObservableString();
    public final ObservableString newPas2 = new ObservableString();
    private ICallbackBiz mAccountBiz;
    private SetLoginPwdActivity mSetLoginPwdActivity;
    /**
     * One instance is shared by both fields and the property id is ignored, so either edit
     * triggers the same recompute.
     */
    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            updateBtn();
        }
    };

    public SetLoginPwdPresenter(SetLoginPwdActivity act, ICallbackBiz accountBiz) {
        super(act);
        this.mAccountBiz = accountBiz;
        this.mSetLoginPwdActivity = act;
        newPas2.addOnPropertyChangedCallback(callback);
        newPas1.addOnPropertyChangedCallback(callback);
    }

    private boolean checkValues() {
        boolean fire = false;
        if (newPas1.isTextEmpty() || newPas2.isTextEmpty()) {
            showToast(R.string.TOAST_PLEASE_ENTER_PWD);
        } else {
            // Length is tested on newPas1 before equality. For example, "12345" and "12346" shows
            // the length toast, while "123456" and "123457" shows the mismatch toast.
            if (newPas1.getText().length() >= 6 && newPas1.getText().length() <= 16) {
                if (!newPas1.getText().equals(newPas2.getText())) {
                    showToast(R.string.TOAST_NO_SAME_PWD);
                } else fire = true;
            } else {
                showToast(R.string.TOAST_616_PWD);
            }
        }
        return fire;
    }

    public void modifyPas() {
        boolean fire = checkValues();
        if (fire) {
            // Only newPas1 is sent, because checkValues has already required newPas2 to equal it.
            mAccountBiz.setLoginPwd(newPas1.getText(), new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle data) {
                    // "0" is written under "is_set_pwd" only in this success path, and before
                    // finish, so the stored value is set before the screen closes.
                    PreferenceStore.getInstance(mSetLoginPwdActivity).putString("is_set_pwd", "0");
                    mSetLoginPwdActivity.finish();
                }

                @Override
                public void onFail(String errorCode, String errorMsg, final Bundle data) {
                    ErrorHandler.handleError(mSetLoginPwdActivity, errorCode, data);
                }
            });
        }
    }

    private void updateBtn() {
        boolean enable = false;
        if (!newPas1.isTextEmpty() && !newPas2.isTextEmpty())
            enable = true;
        // The XOR is true only when the stored flag differs from the new value, so set is called
        // only on an actual change.
        if (btnEnable.get() ^ enable)
            btnEnable.set(enable);
    }


    public void togglePassMethod() {
        mSetLoginPwdActivity.togglePassWordTransformation();
    }
}
