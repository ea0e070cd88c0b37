package com.lorrinex.staging.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Environment;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.databinding.ActOrderDetailBinding;
import com.lorrinex.staging.databinding.OrderDetailRepayingBinding;
import com.lorrinex.staging.databinding.RepayingBottomTabBinding;
import com.lorrinex.staging.ui.payment.PaymentActivity;
import com.lorrinex.staging.ui.payment.viewModel.PaymentModel;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;

/**
 * The detail of an order as the server has it now (the screen gets only its id, as from a
 * message or a new loan): what can be repaid and how (once the custody account is open); a paid-off
 * order's settlement certificate and a new application from it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private static OrderDetailAct open(Store.Loan loan) {
        LoanInfoList order = new LoanInfoList();
        order.setId(loan.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra(OrderDetailAct.KEY_LOAN, order);
        return Robolectric.buildActivity(OrderDetailAct.class, intent).setup().get();
    }

    @Test
    public void aRepayingOrderIsSettledFromItsDetail() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003101");
        Store.Loan loan = Borrowers.paidOut(Borrowers.cashLoan(user, 3000, 3), 0);

        OrderDetailAct screen = open(loan);
        // This period (1060.01) is chosen; paying off costs the principal and this period's interest.
        AppRun.until("repayment shown", () -> Shown.texts(screen).containsAll(java.util.Arrays.asList("¥3060.01", "订单号：" + loan.loanCode, "还款中")));
        ActOrderDetailBinding detail = screen.providerActOrderDetailBinding();
        RepayingBottomTabBinding bottom = DataBindingUtil.getBinding(detail.bottomHolder.getChildAt(0));
        AppRun.until("this period chosen", () -> "¥1060.01".equals(bottom.moneyText.getText().toString()));

        OrderDetailRepayingBinding options = DataBindingUtil.getBinding(detail.extraContent.getChildAt(0));
        options.payAllRadioButton.performClick();
        AppRun.until("pay-off chosen", () -> "¥3060.01".equals(bottom.moneyText.getText().toString()));
        bottom.repayButton.performClick();
        // The first repayment asks to open the custody account.
        AppRun.until("sign asked", () -> ShadowDialog.getLatestDialog() != null
                && InfoJobs.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("授权提醒"));
        assertTrue(InfoJobs.openCustodyAccount("去授权").contains("存管账户：已开通并签约"));
        bottom.repayButton.performClick();

        AppRun.until("payment opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        PaymentModel payment = (PaymentModel) next.getSerializableExtra(PaymentActivity.KEY_PAYMENT_INFO);
        assertEquals(loan.id, payment.getOrderId());
        assertEquals("3060.01", payment.getPayMoneyUnFormat());
        assertEquals("2", payment.getReceiptType());
    }

    @Test
    public void aCancelledOrderOffersANewApplication() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003103");
        Store.Loan loan = Borrowers.cashLoan(user, 2000, 6);
        Borrowers.post(user, "afterOrderController/cancelLoan", "loanId", loan.id);

        OrderDetailAct screen = open(loan);
        AppRun.until("cancelled shown", () -> Shown.texts(screen).contains("已取消"));
        View tab = screen.providerActOrderDetailBinding().bottomHolder.getChildAt(0);
        assertTrue(Shown.texts(tab).contains("重新申请"));
        tab.performClick();
        assertEquals(PettyLoanAct.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A cancelled course order that names no organisation code has nothing to apply again for.
        Store.Loan course = Borrowers.educationLoan(user, "BPC0121", 8000);
        course.org = null;
        Borrowers.post(user, "afterOrderController/cancelLoan", "loanId", course.id);
        OrderDetailAct courseScreen = open(course);
        AppRun.until("cancelled shown", () -> Shown.texts(courseScreen).contains("已取消"));
        courseScreen.providerActOrderDetailBinding().bottomHolder.getChildAt(0).performClick();
        assertFalse("no loading left open", InfoJobs.waiting());
    }

    @Test
    public void aPaidOffOrderGivesItsSettlementCertificate() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003102");
        Store.Loan loan = Borrowers.paidOut(Borrowers.cashLoan(user, 3000, 3), 0);
        for (Store.Period period : loan.periods) {
            period.paidAt = System.currentTimeMillis();
            period.paid = period.amount;
        }
        loan.state = "7";

        OrderDetailAct screen = open(loan);
        AppRun.until("certificate offered", () -> Shown.withText(screen.getWindow().getDecorView(), "  下载  ") != null
                && Shown.texts(screen).containsAll(java.util.Arrays.asList("已还清", "结清证明")));
        Shown.withText(screen.getWindow().getDecorView(), "  下载  ").performClick();

        AppRun.until("certificate saved", () -> ShadowToast.showedToast("下载完成"));
        File file = new File(Environment.getExternalStorageDirectory(), "lorrinex/download/" + loan.loanCode + "结清证明.pdf");
        AppRun.until("file written", () -> file.length() > 0);
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // A paid-off cash order offers to borrow again.
        screen.providerActOrderDetailBinding().bottomHolder.getChildAt(0).performClick();
        assertEquals(PettyLoanAct.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
