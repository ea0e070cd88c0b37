/*
 * Extends BaseRequest with a business id that can be set but not read here.
 */
package com.lorrinex.staging.proto.entity;

public class QueryPayResultRequest extends BaseRequest {

    private String businessId;

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }
}
