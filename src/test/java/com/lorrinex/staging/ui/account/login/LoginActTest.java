package com.lorrinex.staging.ui.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActLoginBinding;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActTest {

    @Test
    public void wrongPasswordIsRefusedRightOneOpensHome() throws Exception {
        Store store = AppRun.begin().store();
        store.addUser("13900000005", Md5Utils.md5("secret1"), null);
        LoginAct screen = Robolectric.buildActivity(LoginAct.class).setup().get();
        ActLoginBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        binding.accountEdit.setText("13900000005");
        binding.passWordEdit.setText("secret2");
        binding.loginButton.performClick();
        AppRun.until("the wrong password is told", () -> ShadowToast.getLatestToast() != null);
        assertFalse(screen.isFinishing());
        assertNull(PreferenceStore.getDefault().getString("token", null));

        binding.passWordEdit.setText("secret1");
        binding.loginButton.performClick();
        AppRun.until("login closes the screen", screen::isFinishing);
        String token = PreferenceStore.getDefault().getString("token", null);
        assertEquals("13900000005", store.session(token).phone);
        assertTrue(StagingApplication.from(screen).isLoggedIn());
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
