/*
 * Holds an order list summary: an overdue marker, planned and actual repayment amounts, a
 * repayment date, a jump URL and a list of LoanInfoList entries. Each field has a getter and a
 * setter.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class QueryOrderListModule implements ISerializable {

    private String overdue;
    private String planRetAmt;
    private String retAmt;
    private String retAmtDate;
    /**
     * Stored and returned by reference, so edits made to the list through the getter change this
     * model.
     */
    private List<LoanInfoList> loanInfoList;
    private String orderjumpHtUrl;

    public List<LoanInfoList> getLoanInfoList() {
        return loanInfoList;
    }

    public String getOrderjumpHtUrl() {
        return orderjumpHtUrl;
    }

    public String getOverdue() {
        return overdue;
    }


    public String getPlanRetAmt() {
        return planRetAmt;
    }

    public String getRetAmt() {
        return retAmt;
    }

    public String getRetAmtDate() {
        return retAmtDate;
    }

    public void setLoanInfoList(List<LoanInfoList> loanInfoList) {
        this.loanInfoList = loanInfoList;
    }

    public void setOrderjumpHtUrl(String orderjumpHtUrl) {
        this.orderjumpHtUrl = orderjumpHtUrl;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public void setPlanRetAmt(String planRetAmt) {
        this.planRetAmt = planRetAmt;
    }

    public void setRetAmt(String retAmt) {
        this.retAmt = retAmt;
    }

    public void setRetAmtDate(String retAmtDate) {
        this.retAmtDate = retAmtDate;
    }

    @Override
    public String toString() {
        // Prints overdue, the two amounts, the date and the list, whose own toString decides how
        // its entries appear. orderjumpHtUrl is not included in the output.
        return "QueryLoanInfoListBean{" +
                ", overdue='" + overdue + '\'' +
                ", planRetAmt='" + planRetAmt + '\'' +
                ", retAmt='" + retAmt + '\'' +
                ", retAmtDate='" + retAmtDate + '\'' +
                ", loanInfoList=" + loanInfoList +
                '}';
    }


}
