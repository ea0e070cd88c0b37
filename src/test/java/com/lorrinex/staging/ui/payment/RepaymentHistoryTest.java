/*
 * Shows the history screen for a 3-period cash loan of 3000 whose first period is repaid; the
 * screen loads the plan and the records from the order id alone. The first period is paid straight
 * through the stub server, so there is one real repayment to show in both views.
 */
package com.lorrinex.staging.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.R;
import com.lorrinex.staging.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** An order's repayment plan as the server has it now, and its repayment records. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentHistoryTest {

    @Test
    public void planAndRecordsOfAnOrder() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003401");
        Store.Loan loan = Borrowers.paidOut(Borrowers.cashLoan(user, 3000, 3), 0);
        // respCode "000" marks the payment accepted. receiptType "1" with one period's 1060.01 is
        // the by-period repayment the records show later.
        assertEquals("000", Borrowers.post(user, "activePayController/doPay", "loanID", loan.id, "receiptType", "1",
                "repayMoney", "1060.01", "cardNo", Borrowers.CARD).get("respCode").getAsString());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)
                .putExtra(HistoryActivity.KEY_ORDER_ID, loan.id);
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        AppRun.until("plan shown", () -> Shown.texts(screen).contains("实还1060.01元"));
        // Three periods, the first one paid.
        RecyclerView periods = Shown.first(screen.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(3, periods.getAdapter().getItemCount());
        List<String> first = Shown.texts(periods.getChildAt(0));
        // The row's texts serve as the failure message, so a failed check shows what was rendered.
        assertTrue(first.toString(), first.containsAll(Arrays.asList("已还", "应还1060.01元", "逾期费0.00元")));

        screen.findViewById(R.id.history).performClick();
        AppRun.until("records shown", () -> Shown.texts(screen).contains("还款方式：按期还款"));
        List<String> records = Shown.texts(screen);
        assertTrue(records.toString(), records.containsAll(Arrays.asList("还款成功", "实还1060.01元")));
        // The records view uses its own status text, so "已还" from the plan must be gone once the
        // records replace the plan.
        assertTrue(records.toString(), !records.contains("已还"));
    }
}
