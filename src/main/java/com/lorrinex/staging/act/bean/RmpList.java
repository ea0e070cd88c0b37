/*
 * Models one plan entry as strings (date, amounts, status, message, principal, interest) and turns
 * the raw retStatus code into a PlanStatus through getStatus. The nested enum maps the codes "1"
 * to "4" to named states and falls back to UNKNOWN for any other value, including null.
 */
package com.lorrinex.staging.act.bean;

import com.lorrinex.staging.proto.ISerializable;

public class RmpList implements ISerializable {
    private String retAmtDate;
    private String retAmt;
    private String retMsg;
    private String retStatus; //还款计划 --- 还款状态
    private String onceRetAmt;
    private String realAmt;
    private String overDue;

    @Override
    public String toString() {
        // Prints only the seven fields declared above it; rePrincipal and reInterest are declared
        // after this method and are not part of the output.
        return "RmpList{" +
                "retAmtDate='" + retAmtDate + '\'' +
                ", retAmt='" + retAmt + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", retStatus='" + retStatus + '\'' +
                ", onceRetAmt='" + onceRetAmt + '\'' +
                ", realAmt='" + realAmt + '\'' +
                ", overDue='" + overDue + '\'' +
                '}';
    }

    private String rePrincipal;
    private String reInterest;


    public String getOnceRetAmt() {
        return onceRetAmt;
    }

    public String getOverDue() {
        return overDue;
    }

    public String getReInterest() {
        return reInterest;
    }

    public String getRePrincipal() {
        return rePrincipal;
    }

    public String getRealAmt() {
        return realAmt;
    }

    public String getRetAmt() {
        return retAmt;
    }

    public String getRetAmtDate() {
        return retAmtDate;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getRetStatus() {
        return retStatus;
    }

    /**
     * Derives the status on each call from retStatus, for example "3" gives PAYING while "7" or
     * null gives UNKNOWN, so it never returns null.
     */
    public PlanStatus getStatus() {
        return PlanStatus.getStatus(retStatus);
    }

    public void setOnceRetAmt(String onceRetAmt) {
        this.onceRetAmt = onceRetAmt;
    }

    public void setOverDue(String overDue) {
        this.overDue = overDue;
    }

    public void setReInterest(String reInterest) {
        this.reInterest = reInterest;
    }

    public void setRePrincipal(String rePrincipal) {
        this.rePrincipal = rePrincipal;
    }

    public void setRealAmt(String realAmt) {
        this.realAmt = realAmt;
    }

    public void setRetAmt(String retAmt) {
        this.retAmt = retAmt;
    }

    public void setRetAmtDate(String retAmtDate) {
        this.retAmtDate = retAmtDate;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetStatus(String retStatus) {
        this.retStatus = retStatus;
    }

    public enum PlanStatus {
        UNKNOWN("0"), PAY_NOT_START("1"), PAY_OFF("2"), PAYING("3"),OVER_DUE("4");

        private String status;

        /**
         * Compares this constant's code with a raw string; null returns false rather than
         * throwing, because equals is called on the stored code.
         */
        public boolean isEquals(String status){
            return this.status.equals(status);
        }

        PlanStatus(String status) {
            this.status = status;
        }

        /**
         * Scans the constants in declaration order and returns the first exact, case-sensitive
         * match; null input falls through to UNKNOWN, and so does " 2" with a leading space.
         */
        public static PlanStatus getStatus(String status){
            for(PlanStatus st:PlanStatus.values()){
                if(st.status.equals(status)) return st;
            }
            return UNKNOWN;
        }
    }
}
