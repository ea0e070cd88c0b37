/*
 * Builds three loans for a certified user: one cancelled, one cash loan paid out and one education
 * loan. It then checks the order list's tab counts, the repayment summary, the single repaying row
 * and its detail intent, and the all-orders page holding every code. The controller is kept so the
 * screen can be paused, stopped and destroyed at the end.
 */
package com.lorrinex.staging.ui.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.R;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.ui.ContainerActivity;
import com.lorrinex.staging.ui.order.OrderDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubserver.Store;

/**
 * The order list splits the user's loans into repaying and in review, lists them all, and
 * opens one. A tall screen, so the list below the summary has room for every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class OrderListTest {

    /**
     * Reads the text of the view with the given id, which must be a TextView on this screen or the
     * cast throws.
     */
    private static String text(ContainerActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersAreListedByStateAndOpenTheirDetail() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003001");
        Store.Loan cancelled = Borrowers.cashLoan(user, 2000, 6);
        // The first cash loan is cancelled through the cancel endpoint, so neither tab counts it,
        // yet all orders still lists it.
        Borrowers.post(user, "afterOrderController/cancelLoan", "loanId", cancelled.id);
        Store.Loan cash = Borrowers.paidOut(Borrowers.cashLoan(user, 3000, 3), 0);
        Store.Loan course = Borrowers.educationLoan(user, "BPC0121", 8000);
        List<String> codes = Arrays.asList("订单号：" + cancelled.loanCode, "订单号：" + cash.loanCode, "订单号：" + course.loanCode);

        ActivityController<ContainerActivity> list = Robolectric.buildActivity(ContainerActivity.class).setup();
        ContainerActivity screen = list.get();
        // The wait names the in-review count and two codes only, leaving out the cancelled code
        // because just the all-orders page shows it.
        AppRun.until("orders shown", () -> Shown.texts(screen).containsAll(Arrays.asList("审核中(1)",
                "订单号：" + cash.loanCode, "订单号：" + course.loanCode)));
        List<String> shown = Shown.texts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单", "还款中(1)", "审核中(1)", "全部订单")));
        // Above the list: nothing overdue, the three periods still to repay, the first one due now.
        Store.Period first = cash.periods.get(0);
        assertEquals("0.00", text(screen, R.id.tv_order_overdue));
        // The planned total sums every period of the cash loan at two decimals. For example, three
        // periods of 1000.00 would read 3000.00.
        assertEquals(String.format("%.2f", cash.periods.stream().mapToDouble(period -> period.amount).sum()), text(screen, R.id.tv_order_plan_ret_amt));
        assertEquals(String.format("%.2f", first.amount), text(screen, R.id.tv_order_retAmt));
        // The first period's due time is formatted as yyyy-MM-dd in the JVM's default zone and
        // must equal the date shown.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(first.due)), text(screen, R.id.tv_order_ret_amt_date));

        // The first page holds the repaying loan only; a tap on it opens its detail.
        RecyclerView repaying = (RecyclerView) screen.findViewById(com.lorrinex.staging.R.id.lv_repayment);
        assertEquals(1, repaying.getAdapter().getItemCount());
        assertFalse(Shown.texts(repaying).contains("订单号：" + course.loanCode));
        repaying.getChildAt(0).performClick();
        LoanInfoList opened = (LoanInfoList) AppRun.next(OrderDetailAct.class).getIntent()
                .getSerializableExtra(OrderDetailAct.KEY_LOAN);
        assertEquals(cash.id, opened.getId());
        // The detail receives the loan as a serialized extra, and its id must be the cash loan's
        // with status "3".
        assertEquals("3", opened.getRetStatus());
        // The last page lists all three orders at once, the cancelled one too.
        Shown.withText(screen.getWindow().getDecorView(), "全部订单").performClick();
        // Every RecyclerView under the window is searched, since the all-orders page is a separate
        // list. One of them must hold all three codes.
        AppRun.until("every order listed", () -> Shown.all(screen.getWindow().getDecorView(), RecyclerView.class)
                .stream().anyMatch(page -> Shown.texts(page).containsAll(codes)));
        // Closed, the list stops listening for order changes.
        list.pause().stop().destroy();
    }
}
