/*
 * Drives the personal-info screen end to end for a stub user. It feeds the screen two scan
 * results, checks the name prefilled from the front side and saves. It then asserts on the user
 * record held by the stub server and on the card display screen. The user object returned at
 * log-in is read again after saving, so the test relies on it being the record the server updates.
 */
package com.lorrinex.staging.ui.personalInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ScreenPersonalInfoScanIdcardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubserver.Store;

/**
 * The user scans both sides of the ID card, checks the name read from it and saves; the
 * server keeps the card with its pictures and the card is then shown, its number masked.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoJobTest {

    @Test
    public void theScannedCardIsSavedAndShown() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002201");
        // Granted on the application shadow before the activity is built, so the screen finds
        // camera and storage permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PersonalInfoAct activity = Robolectric.buildActivity(PersonalInfoAct.class).setup().get();
        // findBinding climbs from a view inside the scan layout to the binding that owns it,
        // giving typed access to the scan and result views.
        ScreenPersonalInfoScanIdcardBinding screen = DataBindingUtil.findBinding(activity.findViewById(R.id.lb_itv_idcard_name));
        // Visibility is asserted only after the saved state has been read, so it reflects that
        // state rather than the first layout.
        AppRun.until("the saved state read", () -> !InfoJobs.waiting());
        assertEquals(View.VISIBLE, screen.scanClickLayout.getVisibility());

        InfoJobs.scanIdCard(activity, screen.frontScanImage, new Intent()
                .putExtra("extra_front_result_image", InfoJobs.picture("front.jpg")).putExtra("extra_name", "王五")
                .putExtra("extra_number", "44030419950101008X").putExtra("extra_address", "深圳市福田区1号")
                .putExtra("extra_nation", "汉"));
        // The back side goes through its own image view and extras; the result layout and
        // prefilled name are checked only after both sides are in.
        InfoJobs.scanIdCard(activity, screen.backScanImage, new Intent()
                .putExtra("extra_back_result_image", InfoJobs.picture("back.jpg")).putExtra("extra_authority", "深圳市公安局")
                .putExtra("extra_timelimit", "20150101-20350101"));
        assertEquals(View.VISIBLE, screen.scanResultLayout.getVisibility());
        assertEquals("王五", screen.nameInputView.getInputText());
        assertTrue(screen.completeButton.isEnabled());

        screen.completeButton.performClick();
        AppRun.until("the card saved", () -> "认证通过".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.completeButton.getVisibility());
        assertNotNull(user.identity);
        assertEquals("王五", user.identity.idName);
        assertEquals("44030419950101008X", user.identity.idNum);
        assertEquals("20150101-20350101", user.identity.validityPeriod);
        assertNotNull(user.identity.frontImage);
        assertNotNull(user.identity.backImage);

        IDCardDisplayAct display = Robolectric.buildActivity(IDCardDisplayAct.class).setup().get();
        View root = display.getWindow().getDecorView();
        // The number is masked keeping four characters at each end: 44030419950101008X becomes
        // 4403, ten asterisks, then 008X.
        AppRun.until("the card shown", () -> InfoJobs.texts(root).containsAll(java.util.Arrays.asList("王五", "4403**********008X")));
    }
}
