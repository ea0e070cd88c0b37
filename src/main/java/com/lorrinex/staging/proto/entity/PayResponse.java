/*
 * Response holding one callSuccUrl string, returned exactly as set with no URL checking.
 */
package com.lorrinex.staging.proto.entity;

public class PayResponse extends BaseResponse {

    private String callSuccUrl;

    public String getCallSuccUrl() {
        return callSuccUrl;
    }

    public void setCallSuccUrl(String callSuccUrl) {
        this.callSuccUrl = callSuccUrl;
    }
}
