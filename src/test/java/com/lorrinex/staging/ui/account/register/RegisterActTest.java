/*
 * Walks registration from the login screen against the stub store. The login screen starts
 * RegisterAct for a result, and the test builds RegisterAct from that same intent and later feeds
 * its result back to the login screen. Along the way it checks the agreement link and checks that
 * a phone already in the store gets no code. It then checks that a new phone registers with the
 * MD5 of its password and with a saved token that the store maps back to that phone.
 */
package com.lorrinex.staging.ui.account.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActLoginBinding;
import com.lorrinex.staging.databinding.ActRegisterBinding;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Register with phone, SMS code and password (agreement linked) from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActTest {

    @Test
    public void takenPhoneGetsNoCodeNewOneRegistersAndLogsIn() throws Exception {
        Store store = AppRun.begin().store();
        store.addUser("13900000017", Md5Utils.md5("other1"), null);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ActLoginBinding loginBinding = DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        loginBinding.registerText.performClick();
        // RegisterAct is started for a result, so its intent is taken from the result queue and
        // reused both to build the screen and to hand the result back at the end.
        Intent opened = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterAct screen = Robolectric.buildActivity(RegisterAct.class, opened).setup().get();
        ActRegisterBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        binding.protocolLink.performClick();
        // The agreement check reads the application's queue of started activities, not the
        // register screen's.
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageAct.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra(WebPageAct.EXTRA_LOAD_URL).endsWith("common/registAgreement"));

        binding.accountEdit.setText("13900000017");
        binding.sendCodeButton.performClick();
        AppRun.until("a taken phone is told", () -> ShadowToast.getLatestToast() != null);
        // The seeded phone is already taken, so no code may be stored for it.
        assertNull(store.lastCode("13900000017"));

        binding.accountEdit.setText("13900000007");
        binding.sendCodeButton.performClick();
        AppRun.until("a code is sent", () -> store.lastCode("13900000007") != null);
        binding.codeEdit.setText(store.lastCode("13900000007"));
        binding.passwordEdit.setText("secret7");
        binding.protoCheckBox.performClick();
        binding.registerButton.performClick();
        AppRun.until("registering closes the screen", screen::isFinishing);
        // Registering must finish with RESULT_OK, which is what lets the login screen go on below.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(Md5Utils.md5("secret7"), store.user("13900000007").password);
        // The token saved in the default preferences must name a session the store opened for the
        // newly registered phone.
        String token = PreferenceStore.getDefault().getString("token", null);
        assertEquals("13900000007", store.session(token).phone);

        // Handing RESULT_OK back with the original intent must make the login screen open
        // HomeActivity.
        shadowOf(login).receiveResult(opened, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
