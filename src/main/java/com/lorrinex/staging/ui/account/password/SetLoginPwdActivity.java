/*
 * Runs the screen for setting a login password. onCreate injects the presenter, binds it to the
 * inflated layout and shows the saved login phone number with its middle digits hidden. The number
 * is read once from PreferenceStore. When none is stored, the account text keeps whatever the
 * layout gives it. togglePassWordTransformation shows or masks the new and confirm password fields
 * together.
 */
package com.lorrinex.staging.ui.account.password;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActivitySetLoginPwdBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.account.password.module.SetLoginPwdModule;
import com.lorrinex.staging.ui.account.password.presenter.SetLoginPwdPresenter;
import com.growingio.android.sdk.agent.VdsAgent;

public class SetLoginPwdActivity extends AbstractContainerActivity {


    /**
     * Assigned by SetLoginPwdActivity_MembersInjector during the inject call in onCreate.
     */
    SetLoginPwdPresenter presenter;

    ActivitySetLoginPwdBinding binding;

    /**
     * Holds the masked form after onCreate, not the raw stored number.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StagingApplication.from(this).getBizComponent().setLoginPwdComponent(new SetLoginPwdModule(this)).inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_login_pwd);
        binding.setPresenter(presenter);
        // Reads key "login_phone" with a null default, so a missing entry leaves mobile null, and
        // TextUtils.isEmpty treats that like an empty string.
        mobile = PreferenceStore.getInstance(this).getString("login_phone", (String) null);
        if (!TextUtils.isEmpty(mobile)) {
            // Mask the middle digits of the phone number
            StringBuilder builder = new StringBuilder();
            // Keeps indices 0 to 2 and everything from index 7 on, putting four asterisks in place
            // of indices 3 to 6; for example, 12345678901 becomes 123****8901. The stored value
            // needs at least seven characters for substring(7, length) to succeed.
            builder.append(mobile.substring(0, 3)).append("****")
                    .append(mobile.substring(7, mobile.length()));
            mobile = builder.toString();
            binding.accountText.setText(mobile);
        }

    }

    /**
     * Reads the state from newPasswordEdit alone and applies it to both fields. A masked field
     * becomes HideReturnsTransformationMethod with psd_show, and anything else becomes
     * PasswordTransformationMethod with psd_hide.
     */
    public void togglePassWordTransformation() {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            synchronized (ForgetPasswordAct.class) {
                int res;
                TransformationMethod tm;
                boolean isMask = binding.newPasswordEdit.getTransformationMethod() ==
                        PasswordTransformationMethod.getInstance();
                if (isMask) {
                    tm =
                            HideReturnsTransformationMethod
                                    .getInstance();
                    res = R.mipmap.psd_show;
                } else {
                    res = R.mipmap.psd_hide;
                    tm = PasswordTransformationMethod.getInstance();
                }
                binding.newPasswordEdit.setTransformationMethod(tm);
                binding.confirmPasswordEdit.setTransformationMethod(tm);

                binding.newPasswordToggle.setImageResource(res);
                binding.confirmPasswordToggle.setImageResource(res);
                // The transformation change resets the selection, so the focused field gets its
                // cursor back after its last character.
                if (binding.newPasswordEdit.isFocused
                        ())
                    binding.newPasswordEdit.setSelection(
                            VdsAgent.trackEditTextSilent(binding.newPasswordEdit).length());

                if (binding.confirmPasswordEdit.isFocused
                        ())
                    binding.confirmPasswordEdit.setSelection(
                            VdsAgent.trackEditTextSilent(binding.confirmPasswordEdit).length());
            }

        });
    }


}
