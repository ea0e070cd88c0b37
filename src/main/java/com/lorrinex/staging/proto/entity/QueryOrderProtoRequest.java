/*
 * Request holding an order id, which Gson writes under the key loanId, and a readable and writable
 * pstSign. Its source is fixed at "rule" because nothing in the class changes it.
 */
package com.lorrinex.staging.proto.entity;

import com.google.gson.annotations.SerializedName;

public class QueryOrderProtoRequest extends BaseRequest {

    @SerializedName("loanId")
    private String orderId;
    private String pstSign;
    private String source = "rule";

    public String getPstSign() {
        return pstSign;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPstSign(String pstSign) {
        this.pstSign = pstSign;
    }
}
