/*
 * Carries an order's repayment summary as parsed strings: overdue, scheduled and settled amounts
 * and period counts, flags, a reason message and a list of overdue rows. Most fields are read
 * through plain getters. isOverdue and getReasonMesg derive values from overFlag and reasonMesg.
 * Two selection fields can be set on an instance after parsing and read back later.
 */
package com.lorrinex.staging.proto.model;

import android.text.TextUtils;

import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class OrderRepaymentInfoModel implements ISerializable{

    private String overNper;
    private String overdueTotalAmt;
    private String scheduleNper;
    private String settleType;
    private String scheduleAmt;
    private String reasonMesg;
    private String onTimeType;
    private String overFlag;
    private String settleNper;
    private String settleFlag;
    private String settleAmt;
    private String overAmt;
    private String reasonCode;
    private String availNum;

    /**
     * selectedReceiptType and selectedMoney are the only fields with setters, so they are the only
     * ones code can change on an instance after it is built.
     */
    private String selectedReceiptType;
    private String selectedMoney;
    private String scheduleFlag;

    private List<OverDueInfo> overdueInfoList;



    /**
     * Row type for overdueInfoList. It is a distinct class from OverDuePayDetailModel.OverDueInfo
     * despite the matching getters, so lists of the two cannot be assigned to each other.
     */
    public static final class OverDueInfo {
        private String overdueAmt;
        private String retAmt;
        private String retAmtDate;
        private String overdueMess;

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


    public String getSettleAmt() {
        return settleAmt;
    }

    public String getOverAmt() {
        return overAmt;
    }

    public String getAvailNum() {
        return availNum;
    }

    /**
     * The list is returned by reference and is null when absent, so callers must null-check it,
     * and any edit they make changes this model.
     */
    public List<OverDueInfo> getOverdueInfoList() {
        return overdueInfoList;
    }

    /**
     * 获取已逾期金额
     */
    public String getOverdueTotalAmt() {
        return overdueTotalAmt;
    }

    public String getOnTimeType() {
        return onTimeType;
    }

    public String getOverNper() {
        return overNper;
    }

    /**
     * 是否已逾期 0 是 1 否
     */
    public String getOverFlag() {
        return overFlag;
    }

    public boolean isOverdue(){
        // Matches only the exact string "0"; null, "1" or padded text such as " 0" all give false.
        return "0".equals(overFlag);
    }

    public String getScheduleNper() {
        return scheduleNper;
    }

    public String getScheduleAmt() {
        return scheduleAmt;
    }

    public String getScheduleFlag() {
        return scheduleFlag;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    /**
     * 带"温馨提示"前缀的原因描述，为空时返回 null
     */
    public String getReasonMesg() {
        // TextUtils.isEmpty treats null and an empty string alike, so neither gets a bare prefix.
        // "abc" comes back as the prefix, a newline, then "abc". Use getRealReasonMesg for the
        // unprefixed text.
        return TextUtils.isEmpty(reasonMesg) ? null : "温馨提示:\n" + reasonMesg;
    }

    public String getRealReasonMesg() {
        return reasonMesg;
    }

    public String getSettleType() {
        return settleType;
    }

    public String getSettleNper() {
        return settleNper;
    }

    public String getSettleFlag() {
        return settleFlag;
    }

    public String getSelectedReceiptType() {
        return selectedReceiptType;
    }

    public String getSelectedMoney() {
        return selectedMoney;
    }

    public void setSelectedReceiptType(String selectedReceiptType) {
        this.selectedReceiptType = selectedReceiptType;
    }

    public void setSelectedMoney(String selectedMoney) {
        this.selectedMoney = selectedMoney;
    }

}
