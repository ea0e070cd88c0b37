/*
 * Holds one repayment entry as strings: a period number, an amount and an id, each with a getter
 * and a setter.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

public class PaymentModel implements ISerializable {
    private String nper;
    /**
     * Starts as an empty string, so getRetAmt returns "" rather than null until it is set. A call
     * to setRetAmt(null) still stores null.
     */
    private String retAmt = "";
    private String bpcId;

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
