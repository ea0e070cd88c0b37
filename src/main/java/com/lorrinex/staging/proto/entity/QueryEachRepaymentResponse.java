/*
 * Response body whose per-installment amounts arrive as PaymentModel entries; the getter returns
 * null when they are absent.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.proto.model.PaymentModel;

import java.util.List;

/**
 * 每期还款金额
 */
public class QueryEachRepaymentResponse extends BaseResponse {

    private List<PaymentModel> payment;

    public List<PaymentModel> getPayment() {
        return payment;
    }
}
