/*
 * Hosts the registration screen. It inflates the data-bound layout, gets a RegisterPresenter by
 * injection and hands it to the binding, which routes user events to the presenter. The presenter
 * calls back into startCountDown after a code is sent and into togglePassWordTransformation for
 * the password toggle. The SMS countdown is a shared CodeCountdown instance bound to the send-code
 * button.
 */
package com.lorrinex.staging.ui.account.register;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.tracking.CodeCountdown;
import com.lorrinex.staging.databinding.ActRegisterBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.account.register.module.RegisterModule;
import com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter;
import com.growingio.android.sdk.agent.VdsAgent;

public class RegisterAct extends AbstractContainerActivity {

    private ActRegisterBinding registerBinding;

    /**
     * Left package-private so RegisterAct_MembersInjector can assign it directly; it stays null
     * until the inject call in onCreate.
     */
    RegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerBinding = DataBindingUtil.setContentView(this, R.layout.act_register);

        // Injection must run before setPresenter below, otherwise the binding would receive a null
        // presenter.
        StagingApplication.from(this)
                .getBizComponent()
                .registerComponent(new RegisterModule(this))
                .inject(this);
        registerBinding.setPresenter(presenter);

        CodeCountdown.getInstance(AppBootstrap.appContext).bindView(registerBinding.sendCodeButton);
    }

    public void startCountDown() {
        // Posted to the UI thread so the countdown can be started from whatever thread runs the
        // presenter's SMS success callback.
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CodeCountdown.getInstance(AppBootstrap.appContext).start();
            }
        });
    }

    public void togglePassWordTransformation() {
        // True only when the field is currently masked; any other transformation, including none,
        // leads to the else branch and the field becomes masked.
        boolean show = registerBinding.passwordEdit.getTransformationMethod() == PasswordTransformationMethod.getInstance();
        int imgRes;
        final TransformationMethod tranMethod;

        if (show) {
            tranMethod = HideReturnsTransformationMethod.getInstance();
            imgRes = R.mipmap.psd_show;
        } else {
            tranMethod = PasswordTransformationMethod.getInstance();
            imgRes = R.mipmap.psd_hide;

        }

        registerBinding.passwordEdit.setTransformationMethod(tranMethod);
        // Only a focused field gets its cursor set, to the length of the value
        // VdsAgent.trackEditTextSilent returns for it.
        if (registerBinding.passwordEdit.isFocused()) {
            registerBinding.passwordEdit.setSelection(VdsAgent.trackEditTextSilent(registerBinding.passwordEdit).length());
        }
        registerBinding.passwordToggle.setImageResource(imgRes);
    }
}
