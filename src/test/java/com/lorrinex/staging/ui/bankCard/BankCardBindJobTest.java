/*
 * Exercises bank card binding for a logged-in user with an identity, and the scan screen's
 * behaviour when the camera is refused. The binding test chains three screens by hand:
 * BankCardBindAct starts BankCardScanAct for a result, and that screen starts BankCardActivity for
 * a result. Each result is read from the shadow of the finished screen and delivered to the screen
 * that asked, innermost first. The card screen is driven only by intent extras. Saving then raises
 * an SMS dialog, whose code comes from the stub store under the card's reserved phone.
 */
package com.lorrinex.staging.ui.bankCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.BankCardScanAct;
import com.lorrinex.staging.databinding.BankCardBindBinding;
import com.sensetime.sample.common.bankcard.BankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.Store;

/**
 * A verified user scans the card (its number and bank fill in) and gives the card's phone;
 * the card SMS code sent to that phone completes the binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardBindJobTest {

    /**
     * Passes once the latest dialog is showing, has the code field and shows the card's phone
     * masked as 139****2802, so an earlier dialog does not satisfy the wait.
     */
    private static boolean smsDialogShown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.vcode) != null
                && InfoJobs.texts(latest.getWindow().getDecorView()).toString().contains("139****2802");
    }

    @Test
    public void theCardIsBoundWithTheSmsCode() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002801");
        // The bind screen shows the holder taken from the identity, so the identity is set before
        // the activity is built.
        user.identity = new Store.Identity();
        user.identity.idName = "周十";
        user.identity.idNum = "440304199501010107";

        BankCardBindAct activity = Robolectric.buildActivity(BankCardBindAct.class).setup().get();
        BankCardBindBinding screen = activity.binding;
        AppRun.until("the owner shown and the bank list read", () -> !InfoJobs.waiting()
                && InfoJobs.texts(screen.itemCardOwnerName).contains("周十") && activity.mSupportBankList != null);
        // Each field says what it takes.
        assertTrue(InfoJobs.texts(screen.itemCardOwnerName).contains("持卡人"));
        assertTrue(InfoJobs.texts(screen.inputBankCardNumber).contains("银行卡号"));
        assertEquals("银行预留手机号", screen.inputPhoneNumber.getHint().toString());

        // The scan screen passes the card screen's result on; the card stand-in reads what its intent gives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera and storage were granted just above, so the scan screen starts the card screen at
        // once; the second test covers a refused camera.
        screen.scanButton.performClick();
        Intent scanAsked = shadowOf(activity).getNextStartedActivityForResult().intent;
        BankCardScanAct scan = Robolectric.buildActivity(BankCardScanAct.class, scanAsked).setup().get();
        Intent cardAsked = shadowOf(scan).getNextStartedActivityForResult().intent;
        // A copy of the asked intent carries the image bytes, number, bank name and card type
        // under the card library's extra keys, and the card screen reads these and finishes with
        // its result.
        ActivityController<BankCardActivity> camera = Robolectric.buildActivity(BankCardActivity.class, new Intent(cardAsked)
                .putExtra("com.sensetime.senseid.card.image", Files.readAllBytes(Paths.get(InfoJobs.picture("card.jpg"))))
                .putExtra("com.sensetime.senseid.card.number", "6225880123456789")
                .putExtra("com.sensetime.senseid.card.bankName", "招商银行")
                .putExtra("com.sensetime.senseid.card.cardType", "借记卡")).setup();
        AppRun.until("the card read", camera.get()::isFinishing);
        // Results go innermost first: the card screen's result to the scan screen here, then the
        // scan screen's result to the bind screen two lines below.
        shadowOf(scan).receiveResult(cardAsked, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());
        // The card screen's result was read on the line above, so the screen can now be taken
        // down.
        camera.pause().stop().destroy();
        shadowOf(activity).receiveResult(scanAsked, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The bind screen groups the number in fours, so 6225880123456789 shows as 6225 8801 2345
        // 6789.
        AppRun.until("the number and the bank filled in", () -> !InfoJobs.waiting()
                && "6225 8801 2345 6789".equals(screen.inputBankCardNumber.getInputText())
                && InfoJobs.texts(screen.itemBankCardBelong).contains("招商银行"));
        screen.inputPhoneNumber.setText("13900002802");
        AppRun.until("save enabled", () -> screen.btnSaveBankCard.isEnabled());

        // Save is clicked only after the wait above has seen it enabled with the reserved phone
        // filled in.
        screen.btnSaveBankCard.performClick();
        AppRun.until("the SMS code asked for 139****2802", BankCardBindJobTest::smsDialogShown);
        // The SMS code is looked up in the store under the card's reserved phone 13900002802, not
        // under the login phone 13900002801.
        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.vcode)).setText(AppRun.server().store().lastCode("13900002802"));
        sms.findViewById(R.id.btn_commit).performClick();

        AppRun.until("the card bound", () -> activity.isFinishing() && user.cards.size() == 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("6225880123456789", user.cards.get(0).cardNo);
        // The bank name read from the card is stored as its short bank code.
        assertEquals("CMB", user.cards.get(0).bankType);
        assertEquals("13900002802", user.cards.get(0).reservedPhone);
    }

    @Test
    public void aRefusedCameraClosesTheScanScreen() throws Exception {
        AppRun.begin();
        BankCardScanAct scan = Robolectric.buildActivity(BankCardScanAct.class).setup().get();
        // The screen has no window of its own: it asks for the camera and storage, and the user refuses the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(scan).getLastRequestedPermission();
        shadowOf(scan).getNextStartedActivityForResult(); // the permission dialog
        // Results are given in the order of the request, camera refused and storage granted, and
        // the one refusal is enough to end the screen.
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        // No card screen may be started after the refusal, and the screen must finish with
        // RESULT_CANCELED.
        assertNull(shadowOf(scan).getNextStartedActivityForResult());
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
    }
}
