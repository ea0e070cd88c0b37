package com.lorrinex.staging.ui.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActLoginBinding;
import com.lorrinex.staging.databinding.CodeLoginBinding;
import com.lorrinex.staging.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Log in with an SMS code, reached from the password login when the server allows it. */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {

    @Test
    public void unknownPhoneIsSentToRegisterKnownOneLogsInWithTheSentCode() throws Exception {
        Store store = AppRun.begin().store();
        store.addUser("13900000006", null, null);
        PreferenceStore.getDefault().putString("msg_login_status", "1");
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ActLoginBinding loginBinding = DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        loginBinding.accountEdit.setText("13900000016");
        loginBinding.goToCodeText.performClick();
        CodeLoginActivity screen = AppRun.next(CodeLoginActivity.class);
        CodeLoginBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("13900000016", binding.etLoginPhone.getText().toString());

        binding.btnGetAuthCode.performClick();
        AppRun.until("an unknown phone is asked to register", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.next(LoginAct.class);

        binding.etLoginPhone.setText("13900000006");
        binding.btnGetAuthCode.performClick();
        AppRun.until("a code is sent", () -> store.lastCode("13900000006") != null);
        binding.etRegisterAuthCode.setText(store.lastCode("13900000006"));
        binding.btnLogin.performClick();
        AppRun.until("login closes the screen", screen::isFinishing);
        String token = PreferenceStore.getDefault().getString("token", null);
        assertEquals("13900000006", store.session(token).phone);
        // The account has no password yet: home will ask for one.
        assertEquals("1", PreferenceStore.getDefault().getString("is_set_pwd", null));
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
