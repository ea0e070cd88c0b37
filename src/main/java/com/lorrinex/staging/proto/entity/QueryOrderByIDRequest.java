/*
 * Request carrying an order id that Gson writes under the key loanId, because of the
 * SerializedName annotation.
 */
package com.lorrinex.staging.proto.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 根据ID查询订单
 */
public class QueryOrderByIDRequest extends BaseRequest {

    @SerializedName("loanId")
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
