/*
 * Runs the change-password screen. onCreate injects the presenter first, then inflates the layout
 * with data binding and sets the presenter on it so layout events reach it.
 * togglePassWordTransformation switches the new and confirm password fields between masked and
 * visible together and keeps both eye icons matched.
 */
package com.lorrinex.staging.ui.account.password;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActAlterPwdBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.account.password.module.ModifyPasswordModule;
import com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter;
import com.growingio.android.sdk.agent.VdsAgent;

public class ModifyPasswordAct extends AbstractContainerActivity {

    /**
     * Assigned by ModifyPasswordAct_MembersInjector during the inject call in onCreate.
     */
    ModifyPasswordPresenter presenter;

    ActAlterPwdBinding actAlterPwdBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must exist before setPresenter below; doing this injection before
        // inflating keeps that order.
        StagingApplication.from(this).getBizComponent().modifyPasswordComponent(new ModifyPasswordModule(this)).inject(this);
        actAlterPwdBinding = DataBindingUtil.setContentView(this, R.layout.act_alter_pwd);
        actAlterPwdBinding.setPresenter(presenter);
    }


    /**
     * Reads the state from etNewPassword alone and applies it to both fields. A masked field
     * becomes HideReturnsTransformationMethod with psd_show, and anything else becomes
     * PasswordTransformationMethod with psd_hide. The lock is on ForgetPasswordAct.class, which
     * the other password screens' toggles share.
     */
    public void togglePassWordTransformation() {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            synchronized (ForgetPasswordAct.class) {
                int res;
                TransformationMethod tm;
                // Identity check against the shared PasswordTransformationMethod instance.
                boolean isMask = actAlterPwdBinding.etNewPassword.getTransformationMethod() ==
                        PasswordTransformationMethod.getInstance();
                if (isMask) {
                    tm = HideReturnsTransformationMethod
                            .getInstance();
                    res = R.mipmap.psd_show;
                } else {
                    res = R.mipmap.psd_hide;
                    tm = PasswordTransformationMethod.getInstance();
                }

                actAlterPwdBinding.etNewPassword.setTransformationMethod(tm);

                actAlterPwdBinding.etConfirmPassword.setTransformationMethod(tm);

                actAlterPwdBinding.ivTogglePass1.setImageResource(res);
                actAlterPwdBinding.ivTogglePass2.setImageResource(res);
                // After the transformation change resets the selection, the focused field gets its
                // cursor back at the end, using the length from VdsAgent.trackEditTextSilent.
                if (actAlterPwdBinding.etNewPassword.isFocused
                        ())
                    actAlterPwdBinding.etNewPassword.setSelection(
                            VdsAgent.trackEditTextSilent(actAlterPwdBinding.etNewPassword).length());

                if (actAlterPwdBinding.etConfirmPassword.isFocused
                        ())
                    actAlterPwdBinding.etConfirmPassword.setSelection(
                            VdsAgent.trackEditTextSilent(actAlterPwdBinding.etConfirmPassword).length());
            }

        });
    }
}
