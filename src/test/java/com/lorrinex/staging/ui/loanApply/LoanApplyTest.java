/*
 * Walks an education-loan application from the chosen course to a placed order against the stub
 * server. courseChosen seeds the preferences the organisation-code screen would leave. The apply
 * screen then shows the course's plan and whole price, the amount is lowered to 6000 and checked,
 * and the confirmation step asks for an occupation. The order button stays disabled until the
 * three agreement boxes are ticked and a confirmation-letter id comes back from the upload screen.
 * Committing shows a summary in the same dialog window, and placing the order opens the home
 * screen and leaves one loan on the server with the letter attached.
 */
package com.lorrinex.staging.ui.loanApply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.R;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ScreenLoanApplyCheckBinding;
import com.lorrinex.staging.databinding.ScreenLoanApplyConfirm2Binding;
import com.lorrinex.staging.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;

import stubserver.Store;

/**
 * An education loan for the chosen course: amount and plan, the order check, then the
 * confirmation (fees, occupation, agreements, the confirmation letter) and the order itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanApplyTest {

    /** What the organisation code screen leaves for the application. */
    static void courseChosen() {
        // These keys match the ones OrgCodeTest reads after a course is picked, so both tests
        // agree on what the apply screen starts from.
        PreferenceStore prefs = PreferenceStore.getDefault();
        prefs.putString("store_id", "ORG01");
        prefs.putString("lcommodities_id", "COM012");
        prefs.putString("lcommodities_cname", "平面设计课程");
        prefs.putString("org_short_name", "星光培训");
        prefs.putString("org_name", "星光职业培训学校");
        prefs.putString("remark", "职业技能培训");
        prefs.putString("org_addr_detailed", "上海市徐汇区示例路1号");
        prefs.putString("business_type", "6");
        prefs.putString("LOW_LOAN_MONEY", "1000");
    }

    @Test
    public void aCourseLoanIsOrderedWithItsConfirmationLetter() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800001501");
        courseChosen();

        LoanApplyAct screen = Robolectric.buildActivity(LoanApplyAct.class).setup().get();
        // The course's only plan is chosen at once, for the whole price.
        AppRun.until("plan shown", () -> Shown.texts(screen).contains("6期分期"));
        ScreenLoanApplyCheckBinding check = Shown.binding(screen.getWindow().getDecorView(), ScreenLoanApplyCheckBinding.class);
        // Before editing, the amount is the course's whole price of 8000.
        assertEquals("8000", check.currentMoney.getText().toString());
        check.editMoneyIcon.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.lb_et_modify_stage_money)).setText("6000");
        edit.findViewById(R.id.lb_btn_ok).performClick();
        check.checkLoanApplyButton.performClick();

        // The fees of 6000 in 6 periods at 0.5% a month; the occupation is asked first.
        AppRun.until("confirmation shown", () -> Shown.texts(screen).contains("￥6180.06"));
        ScreenLoanApplyConfirm2Binding confirm = Shown.binding(screen.getWindow().getDecorView(), ScreenLoanApplyConfirm2Binding.class);
        // The total of 6180.06 waited for above is the 6000 principal plus the 180.06 fee checked
        // later in the summary.
        assertTrue(Shown.texts(screen).contains("借款本金6000.00元，分6期偿还"));
        AppRun.until("occupation asked", () -> ShadowDialog.getLatestDialog().findViewById(R.id.soc_layout) != null);
        Dialog occupation = ShadowDialog.getLatestDialog();
        // The occupation is chosen by tapping its row and confirmed with commit, after which the
        // dialog must no longer be showing.
        occupation.findViewById(R.id.soc_layout).performClick();
        occupation.findViewById(R.id.btn_commit).performClick();
        assertTrue(!occupation.isShowing());

        for (int id : new int[]{R.id.loan_check_img, R.id.fee_check_img, R.id.fee_check_img2}) {
            screen.findViewById(id).performClick();
        }
        // The three ticks alone do not enable ordering; the letter is still missing.
        assertTrue(!confirm.commitOrder.isEnabled());
        confirm.uploadRow.performClick();
        ShadowActivity.IntentForResult upload = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LearnLoanConfirmPicUpLoadAct.class.getName(), upload.intent.getComponent().getClassName());
        // Takes the upload screen's intent off the application's queue. The later wait on the next
        // started activity can then be met only by what placing the order starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The upload screen returns the id of the uploaded letter.
        String letter = Borrowers.post(user, "beforeOrder/uploadConfirmation",
                "imgPath1", Base64.getMimeEncoder().encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}),
                "imgPath2", "$2$").get("loanId").getAsString();
        // The letter is uploaded straight to the stub server. Its returned loanId is handed back
        // in the same extra the upload screen sets, and that is what enables the order button.
        shadowOf(screen).receiveResult(upload.intent, Activity.RESULT_OK, new Intent().putExtra("extra_loan_id", letter));
        assertTrue(confirm.commitOrder.isEnabled());

        confirm.commitOrder.performClick();
        // The screen shows its dialogs in one window, in turn.
        AppRun.until("order summed up", () -> occupation.isShowing() && occupation.findViewById(R.id.order_commit) != null);
        // The summary reuses the occupation dialog, so the same Dialog object is read once it
        // shows the order_commit button.
        Dialog summary = occupation;
        assertEquals("￥6000", ((TextView) summary.findViewById(R.id.dialog_loan_amount)).getText().toString());
        assertEquals("￥180.06", ((TextView) summary.findViewById(R.id.dialog_fee_amount)).getText().toString());
        summary.findViewById(R.id.order_commit).performClick();

        AppRun.until("ordered", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("order", home.getStringExtra("source"));
        Store.Loan loan = user.loans.get(0);
        assertEquals("BPC0121", loan.bpcId);
        // The order keeps the edited 6000, not the 8000 price first shown.
        assertEquals(6000, loan.money, 0);
        assertEquals("2", loan.pstSign);
        assertEquals(1, loan.confirmation.size());
    }
}
