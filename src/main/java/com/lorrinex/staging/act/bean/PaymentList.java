/*
 * Holds one repayment-plan period: its plan ID, period number and amount due, all Strings with
 * plain accessors; it implements Serializable without declaring a serialVersionUID, so changing
 * the fields alters the derived one.
 */
package com.lorrinex.staging.act.bean;

import java.io.Serializable;

public class PaymentList implements Serializable {
    private String bpcId;                    //还款计划ID
    private String nper;            //第几期
    private String retAmt;        //应还款金额


    public String getBpcId() {
        return bpcId;
    }

    public String getNper() {
        return nper;
    }

    public String getRetAmt() {
        return retAmt;
    }

    public void setBpcId(String bpcId) {
        this.bpcId = bpcId;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }

    public void setRetAmt(String retAmt) {
        this.retAmt = retAmt;
    }
}
