/*
 * Holds a list of payment records, each a Record made only of strings with getters. Nothing in
 * this file sets the list or any record field, so their values come from outside the class's own
 * methods.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class ActivePayRecordModel implements ISerializable {
    /**
     * Stays null until filled; getPayRecordList hands back this same list reference, so changes
     * made through it change the model.
     */
    private List<Record> payRecordList;

    public List<Record> getPayRecordList() {
        return payRecordList;
    }

    public static final class Record {
        private String receiptDesc;
        private String remark;
        private String reqMsg;
        private String retAmt;
        private String retAmtDate;
        private String retStatus;
        private String retStatusMsg;

        public String getReceiptDesc() {
            return receiptDesc;
        }

        public String getRemark() {
            return remark;
        }

        public String getReqMsg() {
            return reqMsg;
        }

        public String getRetAmt() {
            return retAmt;
        }

        public String getRetAmtDate() {
            return retAmtDate;
        }

        public String getRetStatus() {
            return retStatus;
        }

        public String getRetStatusMsg() {
            return retStatusMsg;
        }
    }
}
