/*
 * Holds the total, used and residual credit line as strings for data binding.
 */
package com.lorrinex.staging.ui.home.home.model;

import android.databinding.BaseObservable;

public class PersonalLoanCreditLineModel extends BaseObservable{
    private String totalCreditLine;

    private String usedCreditLine;

    private String residualCreditLine;

    public String getResidualCreditLine() {
        return residualCreditLine;
    }

    public String getTotalCreditLine() {
        return totalCreditLine;
    }

    public String getUsedCreditLine() {
        return usedCreditLine;
    }

    public void setResidualCreditLine(String residualCreditLine) {
        this.residualCreditLine = residualCreditLine;
        // notifyChange invalidates every bound property of this object, not only the residual
        // value.
        notifyChange();
    }

    public void setTotalCreditLine(String totalCreditLine) {
        this.totalCreditLine = totalCreditLine;
        notifyChange();
    }

    public void setUsedCreditLine(String usedCreditLine) {
        this.usedCreditLine = usedCreditLine;
    }
}
