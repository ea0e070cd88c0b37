/*
 * Checks how the small-loan money model maps bar progress to an amount: whole hundreds below the
 * end, the exact maximum at 100.
 */
package com.lorrinex.staging.ui.pettyLoan.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The amount the small-loan money bar selects. */
public class LoanMoneyModelTest {

    @Test
    public void barPicksHundredsBelowTheEndAndTheWholeMaximumAtTheEnd() {
        LoanMoneyModel model = new LoanMoneyModel(500, 10050);
        model.onValueChanged(null, 37, true);
        assertEquals(4000, model.getCurLoanMoneyInt());
        assertEquals("4000", model.getCurLoanMoney());
        model.onValueChanged(null, 100, true);
        assertEquals("10050", model.getCurLoanMoney());
        // A call whose last argument is false leaves the chosen amount as it was.
        model.onValueChanged(null, 0, false);
        assertEquals("10050", model.getCurLoanMoney());
        // 4000 maps back to 36, not 37, so progress to money and back does not round-trip.
        assertEquals(36, model.money2Progress(4000));
    }
}
