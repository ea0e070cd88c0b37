/*
 * Implements ISerializable rather than java.io.Serializable and carries the same payment list as
 * QueryEachRepaymentResponse, with a setter as well.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

/**
 * 每期还款金额
 */
public class QueryEachRepaymentModel implements ISerializable {
    private List<PaymentModel> payment;

    public List<PaymentModel> getPayment() {
        return payment;
    }

    public void setPayment(List<PaymentModel> payment) {
        this.payment = payment;
    }
}
