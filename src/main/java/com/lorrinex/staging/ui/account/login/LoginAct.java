/*
 * Password login screen built on MVPActivity with a LoginPresenter, injected through the Dagger
 * login component in inject. onCreate binds the layout to the presenter and shows the code-login
 * link only when the stored "msg_login_status" value is "1". goToCodeAct opens CodeLoginActivity
 * with the presenter's account under the "phone" extra, which that screen reads on startup.
 * togglePassWordTransformation flips the password field between masked and plain text.
 */
package com.lorrinex.staging.ui.account.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.tracking.CodeCountdown;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActLoginBinding;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.account.login.module.LoginModule;
import com.lorrinex.staging.ui.account.login.presenter.LoginPresenter;
import com.growingio.android.sdk.agent.VdsAgent;

public class LoginAct extends MVPActivity<LoginPresenter> {

    private ActLoginBinding binding;

    //动态注册入口
    private String dynEntry;

    public void goToCodeAct() {
        Bundle bundle = new Bundle();
        // The key must match what CodeLoginActivity reads in onCreate.
        bundle.putString("phone", presenter.getAccount());
        Intent intent = new Intent();
        intent.setClass(this, CodeLoginActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void inject() {
        StagingApplication.from(this).getBizComponent().loginComponent(new LoginModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_login);
        // Needs presenter already injected; a null here would leave the layout's bindings without
        // a presenter.
        binding.setPresenter(presenter);
        // An absent preference defaults to "2", which hides the link; the isEmpty check also keeps
        // equals from running on null.
        dynEntry = PreferenceStore.getDefault().getString("msg_login_status", "2");
        if (!TextUtils.isEmpty(dynEntry) && dynEntry.equals("1")) {
            binding.goToCodeText.setVisibility(View.VISIBLE);
        } else {
            binding.goToCodeText.setVisibility(View.GONE);
        }
        Log.d("dynEntry", dynEntry);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startCountDown() {
        AppBootstrap.getInstance().runOnUiThread(() -> CodeCountdown.getInstance(AppBootstrap.appContext).start());
    }

    public void togglePassWordTransformation() {
        // Compares by identity with the shared masking instance: if the field is masked now,
        // isHide is true, so it switches to plain text and the psd_show icon.
        boolean isHide = binding.passWordEdit.getTransformationMethod() == PasswordTransformationMethod.getInstance();
        TransformationMethod transformationMethod = isHide ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance();

        // apply transformation method
        binding.passWordEdit.setTransformationMethod(transformationMethod);
        // update toggle icon
        binding.passWordToggle.setImageResource(isHide ? R.mipmap.psd_show : R.mipmap.psd_hide);
        // keep cursor at end of input
        if (binding.passWordEdit.isFocused()) {
            binding.passWordEdit.setSelection(VdsAgent.trackEditTextSilent(binding.passWordEdit).length());
        }
    }
}
