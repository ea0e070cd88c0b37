/*
 * Checks the change-password screen reached from settings. The user is seeded and logged in
 * through InfoJobs before SettingsAct is built, so the screen acts for that phone. A submit with a
 * wrong old password must leave the screen open and the stored MD5 unchanged. A second submit on
 * the same screen, with the right old password, must close it and store the MD5 of the new one.
 */
package com.lorrinex.staging.ui.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.databinding.ActSettingsBinding;
import com.lorrinex.staging.ui.settings.SettingsAct;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Change the password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActTest {

    @Test
    public void wrongOldPasswordIsRefusedRightOneChangesIt() throws Exception {
        Store store = AppRun.begin().store();
        Store.User user = store.addUser("13900000010", Md5Utils.md5("before10"), null);
        InfoJobs.logIn(user.phone);

        SettingsAct settings = Robolectric.buildActivity(SettingsAct.class).setup().get();
        ActSettingsBinding settingsBinding = DataBindingUtil.getBinding(
                ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
        settingsBinding.modifyPasswordButton.performClick();
        ModifyPasswordAct screen = AppRun.next(ModifyPasswordAct.class);

        // mboundView1 is the old-password field here, and its value differs from the seeded
        // password by one character.
        screen.actAlterPwdBinding.mboundView1.setText("before11");
        screen.actAlterPwdBinding.etNewPassword.setText("after10");
        screen.actAlterPwdBinding.etConfirmPassword.setText("after10");
        screen.actAlterPwdBinding.btnSubmit.performClick();
        AppRun.until("a wrong old password is told", () -> ShadowToast.getLatestToast() != null);
        // The refusal must not close the screen, since the same instance is reused for the second
        // attempt.
        assertFalse(screen.isFinishing());
        assertEquals(Md5Utils.md5("before10"), store.user("13900000010").password);

        // Only the old password is corrected; the new and confirm fields keep the values typed for
        // the first attempt.
        screen.actAlterPwdBinding.mboundView1.setText("before10");
        screen.actAlterPwdBinding.btnSubmit.performClick();
        AppRun.until("the change closes the screen", screen::isFinishing);
        assertEquals(Md5Utils.md5("after10"), store.user("13900000010").password);
    }
}
