/*
 * Holds a payment result: business and order ids, a return status and its message, a request code
 * and message, the paid amount and a remark.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

public class PayResultModel implements ISerializable {

    private String businessId;
    private String orderId;
    private String retStatus;
    private String retStatusMs;
    private String reqCode;
    private String reqMsg;
    private String payMoney;
    private String remark;

    public String getBusinessId() {
        return businessId;
    }
    public String getOrderId() {
        return orderId;
    }

    public String getPayMoney() {
        return payMoney;
    }
    public String getReqCode() {
        return reqCode;
    }

    public String getReqMsg() {
        return reqMsg;
    }

    public String getRetStatus() {
        return retStatus;
    }

    public String getRetStatusMs() {
        return retStatusMs;
    }

    /**
     * Only businessId, orderId and payMoney have setters. The status and request fields have none
     * in this class.
     */
    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
