/*
 * Holds a cash-withdrawal summary: total and available amounts, a jump URL, a quota state and a
 * list of LoanInfoList entries, all read through getters.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class ProcessOrderModel implements ISerializable {


    /**
     * Primitive longs read as 0, not null, when never assigned, so a missing amount looks the same
     * as zero.
     */
    private long takeCashTotalAmount;
    private long takeCashAvailableAmount;
    private String indexjumpHtUrl;
    private List<LoanInfoList> loanInfoList;
    private String quotaState;

    public String getIndexjumpHtUrl() {
        return indexjumpHtUrl;
    }

    public List<LoanInfoList> getLoanInfoList() {
        return loanInfoList;
    }

    public String getQuotaState() {
        return quotaState;
    }

    public long getTakeCashAvailableAmount() {
        return takeCashAvailableAmount;
    }

    public long getTakeCashTotalAmount() {
        return takeCashTotalAmount;
    }
}
