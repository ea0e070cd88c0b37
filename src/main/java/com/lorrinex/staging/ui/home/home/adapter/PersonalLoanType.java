/*
 * Holds a credit line as a string, starting at "10000" until set.
 */
package com.lorrinex.staging.ui.home.home.adapter;

public class PersonalLoanType {
    private String mCreditLine = "10000";

    public String getCreditLine() {
        return mCreditLine;
    }

    public void setCreditLine(String creditLine) {
        mCreditLine = creditLine;
    }
}
