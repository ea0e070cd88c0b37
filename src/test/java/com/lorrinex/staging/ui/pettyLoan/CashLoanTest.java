/*
 * Runs the small cash-loan screen against the stub server. The first test walks from the offered
 * credit line through the period choice, the review and the contracts step with an SMS code,
 * ending on the order detail, and checks the loan the store records. The second test changes the
 * user's credit line under an open screen and checks that a bar set to its start keeps its amount.
 * Wherever the screen loads data, the tests wait on shown texts rather than fixed delays.
 */
package com.lorrinex.staging.ui.pettyLoan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.R;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.widget.CircularSeekBar;
import com.lorrinex.staging.widget.LoanSeekBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import stubserver.Store;

/**
 * A small cash loan of the whole credit line in 6 periods: preview, review, the contracts
 * with the SMS code, then the new order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CashLoanTest {

    @Test
    public void theCreditLineIsBorrowedInSixPeriods() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800001801");
        Store store = AppRun.server().store();

        // The controller is kept so the screen can be paused, stopped and destroyed at the end of
        // the test.
        ActivityController<PettyLoanAct> flow = Robolectric.buildActivity(PettyLoanAct.class).setup();
        PettyLoanAct screen = flow.get();
        View root = screen.getWindow().getDecorView();
        // The whole line (5000) in 3 periods at 2% is offered first.
        AppRun.until("credit offered", () -> Shown.texts(screen).containsAll(Arrays.asList("¥1766.68", "最高可借5000元")));
        screen.findViewById(R.id.period_6).performClick();
        // Picking six periods replaces the per-period figure; the review below repeats the amount,
        // this figure and the period count.
        AppRun.until("6 periods", () -> Shown.texts(screen).contains("¥908.34"));
        Shown.withText(root, "确定").performClick();

        AppRun.until("reviewed", () -> Shown.texts(screen).containsAll(Arrays.asList("5000", "908.34", "6")));
        // Waits until the review's confirm button is enabled before clicking it.
        AppRun.until("review confirmable", () -> Shown.first(root, WhiteActiveStatusButton.class).isEnabled());
        Shown.first(root, WhiteActiveStatusButton.class).performClick();

        AppRun.until("contracts listed", () -> Shown.texts(screen).containsAll(Arrays.asList("参加保障计划确认书", "借款协议", "服务费协议")));
        Shown.withText(root, "获取验证码").performClick();
        // The store records the last code it sent per phone, so the test reads it back instead of
        // receiving an SMS.
        AppRun.until("code sent", () -> store.lastCode(user.phone) != null);
        Shown.first(root, EditText.class).setText(store.lastCode(user.phone));
        // performClick toggles a CheckBox, so this ticks every agreement only because they all
        // start unticked.
        for (CheckBox agree : Shown.all(root, CheckBox.class)) {
            agree.performClick();
        }
        assertTrue(Shown.withText(root, "确认分期").isEnabled());
        Shown.withText(root, "确认分期").performClick();

        AppRun.until("ordered", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The user's first loan is the new one: a six-period cash loan stored with product id
        // CASH6 and the whole 5000 line as its amount.
        Store.Loan loan = user.loans.get(0);
        assertEquals("CASH6", loan.bpcId);
        assertEquals(5000, loan.money, 0);
        OrderDetailAct detail = AppRun.next(OrderDetailAct.class);
        AppRun.until("new order shown", () -> Shown.texts(detail).contains("订单号：" + loan.loanCode));
        assertTrue(Shown.texts(detail).contains("待确认"));
        // Placing the order finishes the loan screen while the detail opens.
        assertTrue(screen.isFinishing());
        // Closed, the flow stops listening for credit changes.
        flow.pause().stop().destroy();
    }

    @Test
    public void theSmallestAmountStaysChosenWhenTheCreditLineChanges() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800001803");
        PettyLoanAct screen = Robolectric.buildActivity(PettyLoanAct.class).setup().get();
        View root = screen.getWindow().getDecorView();
        AppRun.until("credit offered", () -> Shown.texts(screen).contains("最高可借5000元"));
        // Advances the main looper's clock by two seconds so delayed tasks posted while loading
        // have run before the bar is moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The user drags the bar to its start, the smallest amount.
        Shown.first(root, CircularSeekBar.class).setProgress(0);
        LoanSeekBar bar = Shown.first(root, LoanSeekBar.class);
        int smallest = bar.getCurLoanMoney();

        // Lowers the line in the store and fires the CREDIT_LINE notification, after which the
        // screen shows the new maximum.
        user.credit.takeCashTotal = 4000;
        ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.CREDIT_LINE, null);
        AppRun.until("new line shown", () -> Shown.texts(screen).contains("最高可借4000元"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The smallest amount survives the refresh even though the maximum dropped from 5000 to
        // 4000.
        assertEquals(smallest, bar.getCurLoanMoney());
    }
}
