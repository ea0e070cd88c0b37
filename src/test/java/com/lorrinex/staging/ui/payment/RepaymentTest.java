/*
 * Starts the payment screen with a PaymentModel, as the order detail would hand it over, then pays
 * and checks the stub server. Withholding from the main card pays one period of a 3000 loan and
 * opens the result screen. Choosing the deposit account for the pay-off adds a confirmation dialog
 * on the first payment, then opens a web page for the server's result. After that the loan reads
 * as paid off and the payment screen finishes.
 */
package com.lorrinex.staging.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.ui.payment.viewModel.PaymentModel;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Repaying what the order detail chose, from the main card (withholding) or through the
 * deposit account, whose first payment is confirmed and ends on the server's result page.
 */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {

    /**
     * Builds the same extra OrderDetailAct passes: the order id, the sum as text, and the receipt
     * type. In these tests the type is "1" for one period and "2" for the pay-off.
     */
    private static PaymentActivity payment(Store.Loan loan, String money, String receiptType) {
        PaymentModel model = new PaymentModel();
        model.setOrderId(loan.id);
        model.setPayActionAvailableTimes("3");
        model.setPayMoney(money);
        model.setReceiptType(receiptType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra(PaymentActivity.KEY_PAYMENT_INFO, model);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    private static void pay(PaymentActivity screen) {
        // The screen's first WhiteActiveStatusButton is its pay button.
        Shown.first(screen.getWindow().getDecorView(), WhiteActiveStatusButton.class).performClick();
    }

    @Test
    public void thisPeriodIsPaidFromTheMainCard() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003301");
        Store.Loan loan = Borrowers.paidOut(Borrowers.cashLoan(user, 3000, 3), 0);

        PaymentActivity screen = payment(loan, "1060.01", "1");
        AppRun.until("card and sum shown", () -> Shown.texts(screen).containsAll(java.util.Arrays.asList("工商银行（尾号0009）", "1060.01 元")));
        // Withholding from the main card is the method offered by default, shown with the card's
        // last four digits.
        AppRun.until("withholding offered", () -> "银行卡代扣（尾号0009）".equals(screen.getBinding().repayMethodView.getText().toString()));
        pay(screen);

        AppRun.until("paid", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayResultActivity result = AppRun.next(PayResultActivity.class);
        assertTrue(Shown.texts(result).contains("还款成功"));
        assertTrue(Shown.texts(result).contains("1060.01 元"));
        assertEquals(1, user.payments.size());
        assertEquals(Borrowers.CARD, user.payments.get(0).cardNo);
        // Only period 0 gets a paid time; paidAt stays 0 for periods not yet paid.
        assertTrue(loan.periods.get(0).paidAt > 0);
        assertEquals(0, loan.periods.get(1).paidAt);
    }

    @Test
    public void aFirstDepositAccountPaymentIsConfirmedAndShowsItsResultPage() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003302");
        Store.Loan loan = Borrowers.paidOut(Borrowers.cashLoan(user, 3000, 3), 0);

        PaymentActivity screen = payment(loan, "3060.01", "2");
        AppRun.until("methods shown", () -> screen.getBinding().repayMethodView.getText().length() > 0);
        screen.getBinding().repayLayout.performClick();
        ListView methods = (ListView) ShadowDialog.getLatestDialog().findViewById(com.lorrinex.staging.R.id.listView);
        // Item 1 in the method list is the deposit account, as the label check below confirms.
        shadowOf(methods).performItemClick(1);
        assertEquals("存管账户还款", screen.getBinding().repayMethodView.getText().toString());
        pay(screen);

        AppRun.until("first payment confirmed", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.lorrinex.staging.R.id.order_commit) != null);
        // The confirmation has to be accepted before the deposit-account payment is sent.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(com.lorrinex.staging.R.id.order_commit).performClick();

        AppRun.until("result page opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewWebPageActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("extra_load_url");
        // The result URL carries the businessId the stub server gave this payment, so the page
        // shows that payment's result.
        assertTrue(url, url.contains("/gateway2server/depositPayController/payResult?businessId=" + user.payments.get(0).businessId));
        // State "7" is the same paid-off state OrderDetailTest sets by hand.
        assertEquals("7", loan.state);
        assertTrue(screen.isFinishing());
    }
}
