/*
 * Logs a stub user in, opens the settings screen and confirms the logout dialog. It then checks
 * that the server session, the stored token and the logged-in state are gone while an unrelated
 * preference stays.
 */
package com.lorrinex.staging.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActSettingsBinding;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Log out from the settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActTest {

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        Store store = AppRun.begin().store();
        Store.User user = store.addUser("13900000011", Md5Utils.md5("secret11"), null);
        InfoJobs.logIn(user.phone);
        PreferenceStore prefs = PreferenceStore.getDefault();
        // The token is captured before logout so the server's session for it can be looked up
        // afterwards.
        String token = prefs.getString("token", null);
        // Set beforehand so the test can show that logout leaves this preference untouched.
        prefs.putString("msg_login_status", "1");
        StagingApplication app = StagingApplication.from(RuntimeEnvironment.getApplication());

        SettingsAct screen = Robolectric.buildActivity(SettingsAct.class).setup().get();
        // The binding is fetched from the first child of the content frame, the root of the
        // inflated layout.
        ActSettingsBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        binding.logoutButton.performClick();
        AppRun.until("logout is asked to be confirmed", () -> ShadowDialog.getLatestDialog() != null);
        // Logout happens only after the dialog's ok button; the login screen opening is the sign
        // it completed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.until("login opens", () -> shadowOf(app).peekNextStartedActivity() != null);

        AppRun.next(LoginAct.class);
        // Afterwards the server no longer knows the session, and the device no longer holds the
        // token.
        assertNull(store.session(token));
        assertNull(prefs.getString("token", null));
        assertEquals("1", prefs.getString("msg_login_status", null));
        assertFalse(app.isLoggedIn());
    }
}
