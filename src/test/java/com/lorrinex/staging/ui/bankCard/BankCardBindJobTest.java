package com.lorrinex.staging.ui.bankCard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.BankCardBindBinding;
import com.lorrinex.staging.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Job 28: a verified user types the card number, picks the bank and gives the card's phone; the
 * card SMS code sent to that phone completes the binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardBindJobTest {

    private static boolean smsDialogShown() {
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.vcode) != null
                && InfoJobs.texts(latest.getWindow().getDecorView()).toString().contains("139****2802");
    }

    @Test
    public void theCardIsBoundWithTheSmsCode() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002801");
        user.identity = new Store.Identity();
        user.identity.idName = "周十";
        user.identity.idNum = "440304199501010107";

        BankCardBindAct activity = Robolectric.buildActivity(BankCardBindAct.class).setup().get();
        BankCardBindBinding screen = activity.binding;
        AppRun.until("the owner shown and the bank list read", () -> !InfoJobs.waiting()
                && InfoJobs.texts(screen.itemCardOwnerName).contains("周十") && activity.mSupportBankList != null);

        screen.inputBankCardNumber.setInputText("6225 8801 2345 6789");
        screen.itemBankCardBelong.performClick();
        Dialog banks = ShadowDialog.getLatestDialog();
        ((WheelView) banks.findViewById(R.id.lb_wv)).setCurrentItem(5);
        banks.findViewById(R.id.lb_btn_select).performClick();
        screen.inputPhoneNumber.setText("13900002802");
        AppRun.until("the bank shown and save enabled", () -> screen.btnSaveBankCard.isEnabled()
                && InfoJobs.texts(screen.itemBankCardBelong).contains("招商银行"));

        screen.btnSaveBankCard.performClick();
        AppRun.until("the SMS code asked for 139****2802", BankCardBindJobTest::smsDialogShown);
        Dialog sms = ShadowDialog.getLatestDialog();
        ((EditText) sms.findViewById(R.id.vcode)).setText(AppRun.server().store().lastCode("13900002802"));
        sms.findViewById(R.id.btn_commit).performClick();

        AppRun.until("the card bound", () -> activity.isFinishing() && user.cards.size() == 1);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("6225880123456789", user.cards.get(0).cardNo);
        assertEquals("CMB", user.cards.get(0).bankType);
        assertEquals("13900002802", user.cards.get(0).reservedPhone);
    }
}
