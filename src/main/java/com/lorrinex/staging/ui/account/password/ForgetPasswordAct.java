/*
 * Runs the forgot-password screen. onCreate inflates the layout through data binding, gets the
 * presenter from the dependency component and hands that presenter to the binding, so layout
 * events reach it. It also attaches the send-code button to a countdown, which startCountDown
 * later starts. togglePassWordTransformation shows or masks the password and repeat-password
 * fields together and keeps their two eye icons in step.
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
import com.lorrinex.staging.tracking.CodeCountdown;
import com.lorrinex.staging.databinding.ActForgetPasswordBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.account.password.module.ForgetPasswordModule;
import com.lorrinex.staging.ui.account.password.presenter.ForgetPassWordPresenter;
import com.growingio.android.sdk.agent.VdsAgent;

public class ForgetPasswordAct extends AbstractContainerActivity {
    /**
     * Assigned by ForgetPasswordAct_MembersInjector during the inject call in onCreate, and null
     * before that call.
     */
    ForgetPassWordPresenter presenter;
    ActForgetPasswordBinding actForgetPasswordBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actForgetPasswordBinding = DataBindingUtil.setContentView(this, R.layout.act_forget_password);
        // Injection must come before setPresenter below, or the binding would receive a null
        // presenter.
        StagingApplication.from(this).getBizComponent().forgetPasswordComponent(new ForgetPasswordModule(this)).inject(this);

        actForgetPasswordBinding.setPresenter(presenter);
        // Binds the send-code button to the countdown that startCountDown starts.
        CodeCountdown.getInstance(AppBootstrap.appContext).bindView(actForgetPasswordBinding.sendCodeButton);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Posts the countdown start through AppBootstrap's runOnUiThread rather than calling start
     * directly.
     */
    public void startCountDown() {
        AppBootstrap.getInstance().runOnUiThread(() -> CodeCountdown.getInstance(AppBootstrap.appContext).start());
    }

    /**
     * Reads the current state from passwordEditText only and applies it to both fields, so
     * rePasswordEditText always follows it. For example, if passwordEditText is masked, both
     * fields switch to HideReturnsTransformationMethod and both icons to psd_show, and the next
     * call reverses this.
     */
    public void togglePassWordTransformation() {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            synchronized (ForgetPasswordAct.class) {
                int res;
                TransformationMethod tm;
                // The check compares identity with the shared instance, so any other
                // transformation, including none, counts as visible and the toggle then masks.
                boolean isMask = actForgetPasswordBinding.passwordEditText.getTransformationMethod() ==
                        PasswordTransformationMethod.getInstance();
                if (isMask) {
                    tm = HideReturnsTransformationMethod
                            .getInstance();
                    res = R.mipmap.psd_show;
                } else {
                    res = R.mipmap.psd_hide;
                    tm = PasswordTransformationMethod.getInstance();
                }

                actForgetPasswordBinding.passwordEditText.setTransformationMethod(tm);

                actForgetPasswordBinding.rePasswordEditText.setTransformationMethod(tm);

                actForgetPasswordBinding.togglePasswordView.setImageResource(res);
                actForgetPasswordBinding.toggleRePasswordView.setImageResource(res);
                // Replacing the transformation method resets the selection, so a focused field
                // gets its cursor put after its last character. The length comes from the text
                // that VdsAgent.trackEditTextSilent returns.
                if (actForgetPasswordBinding.passwordEditText.isFocused

                        ())
                    actForgetPasswordBinding.passwordEditText.setSelection(
                            VdsAgent.trackEditTextSilent(actForgetPasswordBinding.passwordEditText)
                                    .length
                                    ());

                // Does the same cursor step for the repeat field; only one view holds focus at a
                // time.
                if (actForgetPasswordBinding.rePasswordEditText.isFocused
                        ())
                    actForgetPasswordBinding.rePasswordEditText.setSelection(
                            VdsAgent.trackEditTextSilent(actForgetPasswordBinding.rePasswordEditText)
                                    .length
                                    ());
            }

        });
    }
}
