/*
 * Opens the contracts screen for a paid-out cash loan and switches from the fee tab to the loan
 * tab. It then downloads the single loan contract and checks both the view intent the screen
 * starts and the PDF file it points to.
 */
package com.lorrinex.staging.ui.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;

/** An order's contracts in their two tabs; one is downloaded and opened as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class LoanContractsTest {

    @Test
    public void theContractsOfAnOrderAreListedAndOpened() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800003201");
        // Creates a 3000 cash loan in three periods for the user and marks it paid out, so the
        // order has contracts to list.
        Store.Loan loan = Borrowers.paidOut(Borrowers.cashLoan(user, 3000, 3), 0);

        // The screen gets both the order id and the loan code through this intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanProtoAct.class)
                .putExtra(LoanProtoAct.KEY_ORDER_ID, loan.id).putExtra("loan_code", loan.loanCode);
        LoanProtoAct screen = Robolectric.buildActivity(LoanProtoAct.class, intent).setup().get();
        AppRun.until("fee contracts shown", () -> Shown.texts(screen).contains("服务费协议"));
        screen.findViewById(R.id.loan).performClick();
        AppRun.until("loan contracts shown", () -> Shown.texts(screen).contains("借款协议"));
        // Switching tabs replaces the list: the fee contract is no longer shown.
        assertTrue(!Shown.texts(screen).contains("服务费协议"));

        RecyclerView list = Shown.first(screen.getWindow().getDecorView(), RecyclerView.class);
        // The row must be laid out before its download view can be found and clicked.
        AppRun.until("loan contract row laid out", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_download).performClick();
        AppRun.until("contract opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        File pdf = new File(viewer.getData().getPath());
        // The file is named from the loan code followed by the contract title.
        assertEquals(loan.loanCode + "借款协议.pdf", pdf.getName());
        // ISO-8859-1 maps every byte to one character, so the PDF's bytes can be searched as text
        // without decoding errors.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").contains("Contract no.: " + loan.loanCode));
    }
}
