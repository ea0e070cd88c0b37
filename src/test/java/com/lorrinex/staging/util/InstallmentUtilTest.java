/*
 * Checks installmentFunc: for rate 0.005, 10 periods and 1000, the share is 100 and the fee 5, and
 * one added cent gives 105.01; zero periods yield 0.
 */
package com.lorrinex.staging.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The per-period repayment the small-loan preview shows. */
public class InstallmentUtilTest {

    @Test
    public void repaymentIsPrincipalSharePlusFeeRoundedToCentsPlusOneCent() {
        assertEquals(105.01, InstallmentUtil.installmentFunc.call(0.005, 10, 1000f), 1e-9);
        assertEquals(0.0, InstallmentUtil.installmentFunc.call(0.005, 0, 1000f), 1e-9);
    }
}
