/*
 * Checks borrowing and repaying on the cash line under Robolectric. The stub server's clock is a
 * test field, so the tests can skip days. Each test starts from an approved user with a login and
 * a pay password. It borrows through LoanActivity or by posting userlend directly, then reads the
 * results through RepaymentListActivity, RepaymentActivity and the orderqry and useracct replies.
 * The amounts assume a 3000.00 cash line and a fee of 0.75 a day on a 500.00 loan.
 */
package com.lorrinex.activity;

import static com.lorrinex.activity.V1Server.enterPayPassword;
import static com.lorrinex.activity.V1Server.post;
import static com.lorrinex.activity.V1Server.waitFor;
import static com.lorrinex.activity.V1Server.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Borrowing on the cash line (LoanActivity) and repaying (RepaymentListActivity,
 * RepaymentActivity): the fee is 0.15% a day over a 30-day term, overdue days cost the same again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanScreensTest {

    private static final String PHONE = "13800001503";

    private StubServer server;
    /**
     * The time the store reads; raising it ages every loan.
     */
    private long now;

    @Before
    public void setUp() throws Exception {
        server = V1Server.start();
        now = System.currentTimeMillis();
        // The lambda reads the field on each call, so later now += steps are seen.
        server.store().setClock(() -> now);
        V1Server.approvedUser(server, PHONE, "abc123", "pay888");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first order of type 1 with every filter blank; the tests rely on that order
     * being the newest loan.
     */
    private JsonObject loans() throws Exception {
        return post(server, "orderqry", "userName", PHONE, "token", StagingManager.getToken(),
                "orderType", "1", "repayStatus", "", "status", "", "dayType", "", "orderId", "")
                .getAsJsonArray("orderList").get(0).getAsJsonObject();
    }

    /**
     * Seekbar progress counts hundreds from 0, so borrow(5) sets progress 4 for 500.
     */
    private void borrow(int hundreds) {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        ((SeekBar) loan.findViewById(R.id.loan_layout_money_seekbar)).setProgress(hundreds - 1);
        ((CheckBox) loan.findViewById(R.id.loan_layout_checkBox)).setChecked(true);
        loan.findViewById(R.id.loan_layout_submit).performClick();
        enterPayPassword("pay888");
    }

    @Test
    public void borrowThenRepayWithTheFeeOfTheDaysLent() throws Exception {
        borrow(5);
        waitForToast("借款请求提交成功，正在处理中……");
        // 3000.00 less the 500.00 lent.
        assertEquals("2500.00", StagingManager.getFreeAvaiCreditLine());
        assertEquals("500.00", loans().get("ordAmt").getAsString());

        // Nine days on the clock count as ten days lent: 507.50 is 500 plus 10 × 0.75.
        now += TimeUnit.DAYS.toMillis(9);
        RepaymentListActivity list = Robolectric.buildActivity(RepaymentListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.repayment_list_layout_list);
        // The test waits for the list to fill before reading its single row.
        waitFor("loan listed", () -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("507.50", ((TextView) row.findViewById(R.id.repayment_list_item_layout_totAmt)).getText().toString());
        row.findViewById(R.id.repayment_list_item_layout_select).performClick();
        list.findViewById(R.id.repayment_list_layout_submit).performClick();
        enterPayPassword("pay888");
        waitForToast("还款申请成功，订单处理中……");

        // repayStatus "2" marks the repayment as requested.
        assertEquals("2", loans().get("repayStatus").getAsString());
        // The cash line is whole again once repayment is requested.
        assertEquals("3000.00", post(server, "useracct", "userName", PHONE, "token", StagingManager.getToken())
                .getAsJsonObject("freeCredAcct").get("avaiCreditLine").getAsString());
    }

    @Test
    public void anOverdueLoanShowsItsCostsAndStopsNewLoans() throws Exception {
        // Lends 500 by a direct post, skipping the screens, with orderId "x" and an empty prodId.
        post(server, "userlend", "userName", PHONE, "token", StagingManager.getToken(), "orderId", "x",
                "amount", "500", "prodId", "", "payPwd", Md5Utils.md5("pay888"));
        // After 39 days, the loan counts 40 days lent: 30 within the term and 10 overdue.
        now += TimeUnit.DAYS.toMillis(39);

        RepaymentActivity repay = Robolectric.buildActivity(RepaymentActivity.class,
                new Intent().putExtra("ordId", loans().get("orderId").getAsString())).setup().get();
        TextView money = (TextView) repay.findViewById(R.id.repayment_layout_money);
        waitFor("loan shown", () -> money.getText().length() > 0);
        assertEquals("40", ((TextView) repay.findViewById(R.id.repayment_layout_lendday)).getText().toString());
        // 30 × 0.75 = 22.50; the regular fee stops at the 30-day term.
        assertEquals("22.50", ((TextView) repay.findViewById(R.id.repayment_layout_fee)).getText().toString());
        assertEquals("10", ((TextView) repay.findViewById(R.id.repayment_layout_overday)).getText().toString());
        // 10 overdue days × 0.75 = 7.50, and 500 + 22.50 + 7.50 = 530.00.
        assertEquals("7.50", ((TextView) repay.findViewById(R.id.repayment_layout_overfee)).getText().toString());
        assertEquals("530.00", money.getText().toString());

        // Even a loan of 100 is refused while another loan is overdue.
        borrow(1);
        waitForToast("主人，对不起，您现在还不能借款，因为存在逾期未还的记录");
    }

    @Test
    public void backOnTheListTheLoanShownCheckedIsRepaid() throws Exception {
        // 500 is lent first and then 300, so the 300 loan is the newest.
        for (String amount : new String[]{"500", "300"}) {
            post(server, "userlend", "userName", PHONE, "token", StagingManager.getToken(), "orderId", "x",
                    "amount", amount, "prodId", "", "payPwd", Md5Utils.md5("pay888"));
        }
        ActivityController<RepaymentListActivity> controller = Robolectric.buildActivity(RepaymentListActivity.class).setup();
        ListView rows = (ListView) controller.get().findViewById(R.id.repayment_list_layout_list);
        waitFor("loans listed", () -> rows.getAdapter().getCount() == 2);
        // Checks the second row, the older 500 loan, a choice the restart below must drop.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.repayment_list_item_layout_select).performClick();

        // Away and back: the list reloads with its first row, the newest loan, checked.
        controller.pause().stop().restart().start().resume();
        waitFor("loans listed again", () -> rows.getAdapter().getCount() == 2);
        controller.get().findViewById(R.id.repayment_list_layout_submit).performClick();
        enterPayPassword("pay888");
        waitForToast("还款申请成功，订单处理中……");
        // The repaid order is the 300 loan, the row checked after the reload.
        assertEquals("300.00", loans().get("ordAmt").getAsString());
        assertEquals("2", loans().get("repayStatus").getAsString());
    }
}
