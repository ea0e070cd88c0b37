/*
 * Runs the expired-credit path end to end. A certified user's grant time is pushed back, the loan
 * screen reports the expiry, and its OK starts the re-check screen for a result. That screen lists
 * the remaining items as done and recalculates the credit. Its result code is passed back so the
 * loan screen offers the new line and reaches review.
 */
package com.lorrinex.staging.ui.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * A cash loan asked on a credit line past its validity sends the user to confirm the items
 * again (ID card and bank card are not asked again); "继续分期" has the credit line calculated anew,
 * and the loan goes on to its review.
 */
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner.class)
public class OverDueCertificationJobTest {

    @Test
    public void anExpiredCreditIsCalculatedAgainBeforeTheLoan() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13900002001");
        // Moving the grant time back 31 days puts the credit past its validity, which makes 确定
        // lead to the expiry dialog instead of the review.
        user.credit.grantedAt -= TimeUnit.DAYS.toMillis(31);

        PettyLoanAct loan = Robolectric.buildActivity(PettyLoanAct.class).setup().get();
        View preview = loan.getWindow().getDecorView();
        AppRun.until("credit offered", () -> Shown.texts(loan).containsAll(Arrays.asList("最高可借5000元", "¥1766.68")));
        Shown.withText(preview, "确定").performClick();
        AppRun.until("expiry told", () -> ShadowDialog.getLatestDialog() != null
                && InfoJobs.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("额度已过期，请重新评估"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        Intent recheck = shadowOf(loan).getNextStartedActivityForResult().intent;
        assertEquals(OverDueCertificationInfoActivity.class.getName(), recheck.getComponent().getClassName());
        OverDueCertificationInfoActivity activity =
                Robolectric.buildActivity(OverDueCertificationInfoActivity.class, recheck).setup().get();
        View root = activity.getWindow().getDecorView();
        AppRun.until("the items shown", () -> InfoJobs.texts(root).contains("继续分期")
                && InfoJobs.find(root, "继续分期").isEnabled());
        List<String> shown = InfoJobs.texts(root);
        // Slicing 13 texts from 居住地址 covers four items of three texts each plus the button,
        // 4×3+1=13, so the ID card and bank card must not appear in that run.
        int first = shown.indexOf("居住地址");
        assertEquals(Arrays.asList("居住地址", "必填", "已完成", "亲属联系人", "必填", "已完成", "紧急联系人", "必填", "已完成",
                "活体识别", "必填", "已完成", "继续分期"), shown.subList(first, first + 13));

        InfoJobs.tap(root, "继续分期");
        AppRun.until("the credit calculated", activity::isFinishing);
        // The re-check screen ends with result code 3, and that same code is handed to the loan
        // screen together with the intent it was started with.
        assertEquals(3, shadowOf(activity).getResultCode());
        shadowOf(loan).receiveResult(recheck, 3, null);

        // Granted anew from the saved items (base 3000, education 1000), the whole line is reviewed.
        AppRun.until("new credit offered", () -> Shown.texts(loan).containsAll(Arrays.asList("最高可借4000元", "¥1413.34")));
        Shown.withText(preview, "确定").performClick();
        AppRun.until("reviewed", () -> Shown.texts(loan).containsAll(Arrays.asList("4000", "1413.34", "3")));
        // The new grant time must fall within the last minute, which shows the credit was granted
        // again rather than reused.
        assertTrue(user.credit.grantedAt > System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(1));
    }
}
