/*
 * Screen for logging in with a phone number and an auth code, prefilled with the number passed in
 * the "phone" extra. onCreate binds the layout and injects the presenter through the Dagger
 * component. It then wires text watchers that enable the login button only when both fields hold
 * text, and click handlers that validate through the presenter before sending a code or logging
 * in. showDialog and showSetPwdDialog post to mHandler rather than showing alerts directly, and
 * startCountDown starts the shared countdown bound to the get-code button.
 */
package com.lorrinex.staging.ui.account.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.tracking.CodeCountdown;
import com.lorrinex.staging.databinding.CodeLoginBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.account.login.module.CodeLoginModule;
import com.lorrinex.staging.ui.account.login.presenter.CodeLoginPresenter;
import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity;
import com.lorrinex.staging.util.DialogHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CodeLoginActivity extends AbstractContainerActivity {

    private CodeLoginBinding binding;

    /**
     * Package-private so CodeLoginActivity_MembersInjector can assign it; null until inject runs
     * in onCreate.
     */
    CodeLoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_code_login);
        // Must run before setPresenter below, or the binding and every click handler would see a
        // null presenter.
        StagingApplication.from(this).getBizComponent().codeLoginComponent(new CodeLoginModule(this)).inject(this);
        binding.setPresenter(presenter);
        // Intent.getExtras returns null when no extras were attached, so starting this screen
        // without them throws NullPointerException here; LoginAct.goToCodeAct supplies the "phone"
        // key.
        String account = getIntent().getExtras().getString("phone");
        binding.etLoginPhone.setText(account);
        binding.etLoginPhone.setSelection(binding.etLoginPhone.getText().toString().length());
        // The shared countdown instance is fetched with the application context and given the
        // get-code button as its view.
        CodeCountdown.getInstance(AppBootstrap.appContext).bindView(binding.btnGetAuthCode);
        binding.etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: phone filled and code empty disables the button, and only two non-empty
                // fields enable it. The other watcher repeats this check, so editing either field
                // re-evaluates it.
                if (TextUtils.isEmpty(binding.etLoginPhone.getText().toString()) || TextUtils.isEmpty(VdsAgent.trackEditTextSilent(binding.etRegisterAuthCode).toString())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });
        binding.etRegisterAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.etLoginPhone.getText().toString()) || TextUtils.isEmpty(VdsAgent.trackEditTextSilent(binding.etRegisterAuthCode).toString())) {
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.btnLogin.setEnabled(true);
                }
            }
        });
        binding.btnGetAuthCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // sendCode runs only when checkAccount accepts the typed phone; a rejected number
                // sends nothing.
                if (presenter.checkAccount(binding.etLoginPhone.getText().toString())) {
                    presenter.sendCode(binding.etLoginPhone.getText().toString());
                }
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Both values are validated together before loginByCode, and the same strings are
                // read again for the call.
                if (presenter.checkValue(binding.etLoginPhone.getText().toString(), VdsAgent.trackEditTextSilent(binding.etRegisterAuthCode).toString())) {
                    presenter.loginByCode(binding.etLoginPhone.getText().toString(), VdsAgent.trackEditTextSilent(binding.etRegisterAuthCode).toString());
                }
            }
        });
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread constructing the
     * activity, which is the main thread; what values other than 0 and 1 are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String content = (String) msg.obj;
            switch (msg.what) {
                // what 0: the alert's callback opens LoginAct.
                case 0:
                    DialogHelper.showTwoButtonAlert(CodeLoginActivity.this, content, "立即去注册", "我再看看", () -> {
                        Intent intent = new Intent(CodeLoginActivity.this, LoginAct.class);
                        startActivity(intent);
                    }).show();
                    break;
                // what 1: a single-button alert whose callback opens SetLoginPwdActivity.
                case 1:
                    DialogHelper.showConfirmAlert(CodeLoginActivity.this, content, "设置登录密码", () -> {
                        Intent intent = new Intent(CodeLoginActivity.this, SetLoginPwdActivity.class);
                        startActivity(intent);
                    }).show();
                    break;
            }
        }
    };

    /**
     * Posts through mHandler, so the alert is shown on the handler's thread even when this is
     * called elsewhere; what 0 picks the LoginAct alert.
     */
    public void showDialog(String content) {
        Message msg = new Message();
        msg.obj = content;
        msg.what = 0;
        mHandler.sendMessage(msg);
    }

    /**
     * Same as showDialog but with what 1, which picks the set-password alert.
     */
    public void showSetPwdDialog(String content) {
        Message msg = new Message();
        msg.obj = content;
        msg.what = 1;
        mHandler.sendMessage(msg);
    }
    public void startCountDown() {
        // Starts the countdown bound in onCreate, posted through AppBootstrap's runOnUiThread.
        AppBootstrap.getInstance().runOnUiThread(() -> CodeCountdown.getInstance(AppBootstrap.appContext).start());
    }
}
