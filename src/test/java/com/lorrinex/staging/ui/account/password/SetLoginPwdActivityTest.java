/*
 * Covers setting a first login password for an account seeded with no password, as an SMS-login
 * account has. The is_set_pwd preference is set to "1" before the screen is built and must read
 * "0" after saving. The stored password must be the MD5 of what was typed.
 */
package com.lorrinex.staging.ui.account.password;

import static org.junit.Assert.assertEquals;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** An account made by SMS login sets its first login password. */
@RunWith(RobolectricTestRunner.class)
public class SetLoginPwdActivityTest {

    @Test
    public void firstPasswordIsSaved() throws Exception {
        Store store = AppRun.begin().store();
        // A null password marks the account as one that has no login password yet.
        Store.User user = store.addUser("13900000009", null, null);
        InfoJobs.logIn(user.phone);
        PreferenceStore prefs = PreferenceStore.getDefault();
        prefs.putString("is_set_pwd", "1");

        SetLoginPwdActivity screen = Robolectric.buildActivity(SetLoginPwdActivity.class).setup().get();
        // The account line masks the middle four digits, so 13900000009 shows as 139****0009.
        assertEquals("139****0009", screen.binding.accountText.getText().toString());
        screen.binding.newPasswordEdit.setText("first99");
        screen.binding.confirmPasswordEdit.setText("first99");
        screen.binding.submitButton.performClick();
        AppRun.until("saving closes the screen", screen::isFinishing);
        assertEquals(Md5Utils.md5("first99"), store.user("13900000009").password);
        assertEquals("0", prefs.getString("is_set_pwd", null));
    }
}
