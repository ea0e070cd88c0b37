/*
 * Drives the forgotten-password flow end to end against the stub server's Store. A user is seeded
 * with an MD5 password, and the login screen's link opens the reset screen. The test then types
 * into that screen's binding and, after each click, waits on a toast or on store state.
 * AppRun.begin must run first, because the store it returns is what the later lastCode and user
 * lookups read. Before each later step the latest toast is reset, so the next wait sees only the
 * toast that step produced.
 */
package com.lorrinex.staging.ui.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ActLoginBinding;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Reset a forgotten password with an SMS code, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActTest {

    @Test
    public void unknownPhoneGetsNoCodeKnownOneSetsANewPassword() throws Exception {
        Store store = AppRun.begin().store();
        store.addUser("13900000008", Md5Utils.md5("forgot1"), null);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ActLoginBinding loginBinding = DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
        loginBinding.forgetPassWordText.performClick();
        ForgetPasswordAct screen = AppRun.next(ForgetPasswordAct.class);

        // This number is not the seeded one, so the server knows no such user, and the assertion
        // below needs the store to have recorded no code for it.
        screen.actForgetPasswordBinding.accountEditText.setText("13900000018");
        screen.actForgetPasswordBinding.sendCodeButton.performClick();
        AppRun.until("an unknown phone is told", () -> ShadowToast.getLatestToast() != null);
        assertNull(store.lastCode("13900000018"));

        // Clearing the toast from the first request keeps the next wait from passing on that stale
        // toast.
        ShadowToast.reset();
        screen.actForgetPasswordBinding.accountEditText.setText("13900000008");
        screen.actForgetPasswordBinding.sendCodeButton.performClick();
        AppRun.until("a code is sent and told",
                () -> store.lastCode("13900000008") != null && ShadowToast.getLatestToast() != null);
        screen.actForgetPasswordBinding.codeEditText.setText(store.lastCode("13900000008"));
        screen.actForgetPasswordBinding.passwordEditText.setText("remembered8");
        // The confirmation differs from the new password by one character, so the submit must stop
        // at the mismatch toast checked below.
        screen.actForgetPasswordBinding.rePasswordEditText.setText("remembered9");
        ShadowToast.reset();
        screen.actForgetPasswordBinding.submitButton.performClick();
        AppRun.until("passwords that differ are told", () -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.TOAST_NO_SAME_PWD), ShadowToast.getTextOfLatestToast());

        // With both fields equal the submit goes through, and the store keeps the MD5 of the new
        // password, which the last assertion compares.
        screen.actForgetPasswordBinding.rePasswordEditText.setText("remembered8");
        screen.actForgetPasswordBinding.submitButton.performClick();
        AppRun.until("the reset closes the screen", screen::isFinishing);
        assertEquals(Md5Utils.md5("remembered8"), store.user("13900000008").password);
    }
}
