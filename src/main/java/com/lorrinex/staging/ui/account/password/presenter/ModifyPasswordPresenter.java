/*
 * Backs the change-password screen with three observable text fields and an enable flag for the
 * submit button. The constructor registers one shared callback on all three fields, so any edit
 * reruns updateBtn, which enables the button only when none of them is empty. modifyPas validates
 * the fields and shows a toast for the first problem. Otherwise it sends the old password and the
 * first new password to the account service, finishes the activity on success and passes failures
 * to ErrorHandler.
 */
package com.lorrinex.staging.ui.account.password.presenter;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.BasePresenter;
import com.lorrinex.staging.ui.account.password.ModifyPasswordAct;
import com.lorrinex.staging.util.ErrorHandler;

public class ModifyPasswordPresenter extends BasePresenter {


    public final ObservableBoolean btnEnable = new ObservableBoolean();
    public final ObservableString oldPas = new ObservableString();
    public final ObservableString newPas1 = new ObservableString();
    public final ObservableString newPas2 = new ObservableString();
    private ICallbackBiz mAccountBiz;
    private ModifyPasswordAct mModifyPasswordAct;
    /**
     * One instance is shared by all three fields and the property id is ignored, so any change on
     * any field triggers the same recompute.
     */
    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            updateBtn();
        }
    };

    public ModifyPasswordPresenter(ModifyPasswordAct act, ICallbackBiz accountBiz) {
        super(act);
        this.mAccountBiz = accountBiz;
        this.mModifyPasswordAct = act;
        oldPas.addOnPropertyChangedCallback(callback);
        newPas2.addOnPropertyChangedCallback(callback);
        newPas1.addOnPropertyChangedCallback(callback);
    }

    /**
     * Checks run in a fixed order and show one toast: the old password must be present, then both
     * new fields, then length, then equality.
     */
    private boolean checkValues(){
        boolean fire = false;
        if (oldPas.isTextEmpty()){
            showToast(R.string.TOAST_NOW_PWD);
        } else if (newPas1.isTextEmpty() || newPas2.isTextEmpty()){
            showToast(R.string.TOAST_PLEASE_ENTER_PWD);
        } else {
            // The first new password's length is tested before equality, so "abc" and "abd" shows
            // the 6-16 length toast rather than the mismatch toast.
            if(newPas1.getText().length()>=6 && newPas1.getText().length()<=16){
                if(!newPas1.getText().equals(newPas2.getText())){
                    showToast(R.string.TOAST_NO_SAME_PWD);
                } else fire = true;
            } else {
                showToast(R.string.TOAST_616_PWD);
            }
        }
        return fire;
    }

    public void modifyPas(){
        boolean fire = checkValues();
        if (fire) {
            // Only newPas1 is sent, because checkValues has already required newPas2 to match it.
            // No loading indicator is shown around this call.
            mAccountBiz.modifyPassword(oldPas.getText(),newPas1.getText(),new AbstractBizCallback(){
                @Override
                public void onSuccess(Bundle data) {
                    mModifyPasswordAct.finish();
                }

                @Override
                public void onFail(String errorCode, String errorMsg, final Bundle data) {
                    ErrorHandler.handleError(mModifyPasswordAct,errorCode,data);
                }
            });
        }
    }

    private void updateBtn(){
        boolean enable = false;
        if (!oldPas.isTextEmpty() && !newPas1.isTextEmpty() && !newPas2.isTextEmpty())
            enable = true;
        // The XOR is true only when the stored flag differs from the new value, so set is called
        // only on an actual change.
        if(btnEnable.get()^enable)
            btnEnable.set(enable);
    }


    public void togglePassMethod(){
        mModifyPasswordAct.togglePassWordTransformation();
    }
}
