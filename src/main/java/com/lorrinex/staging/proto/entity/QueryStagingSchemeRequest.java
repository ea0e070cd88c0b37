/*
 * Carries the two inputs of a staging-scheme query, a commodity id and an org id, as Strings, with
 * signing and encoding inherited from BaseRequest.
 */
package com.lorrinex.staging.proto.entity;

public class QueryStagingSchemeRequest extends BaseRequest {
    private String commodityId;
    private String orgId;

    public String getCommodityId() {
        return commodityId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
