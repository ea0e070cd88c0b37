/*
 * Holds an overdue payment breakdown: the total overdue amount and a list of rows. Each row has an
 * overdue amount, a repaid amount and its date, all strings read through getters.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class OverDuePayDetailModel implements ISerializable {



    private List<OverDueInfo> overdueInfoList;

    private String overdueTotalAmt;

    /**
     * This nested class is separate from OrderRepaymentInfoModel.OverDueInfo even though its
     * getters are the same, so the two are not interchangeable as Java types.
     */
    public static final class OverDueInfo {
        private String overdueAmt;
        private String retAmt;
        private String retAmtDate;

        public String getOverdueAmt() {
            return overdueAmt;
        }

        public String getRetAmt() {
            return retAmt;
        }

        public String getRetAmtDate() {
            return retAmtDate;
        }
    }

    public List<OverDueInfo> getOverdueInfoList() {
        return overdueInfoList;
    }

    /**
     * 获取已逾期金额
     */
    public String getOverdueTotalAmt() {
        return overdueTotalAmt;
    }


}
