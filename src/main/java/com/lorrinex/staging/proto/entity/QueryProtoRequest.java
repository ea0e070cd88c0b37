/*
 * Request holding nper, loanMoney, businessPlanCommodityId, businessType, pstSign and a source
 * fixed at "rule"; only pstSign can be read back.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.biz.IOrderBiz;
import com.google.gson.annotations.SerializedName;

public class QueryProtoRequest extends BaseRequest {

    /**
     * Stored as periods but written by Gson under the key nper, so the JSON key differs from the
     * setter name setPeriods.
     */
    @SerializedName("nper")
    private String periods;
    private String loanMoney;
    private String businessPlanCommodityId;
    /**
     * businessType holds an IOrderBiz.BusinessType rather than a string, unlike the other fields.
     */
    private IOrderBiz.BusinessType businessType;
    private String pstSign;
    private String source = "rule";

    public String getPstSign() {
        return pstSign;
    }

    public void setBusinessPlanCommodityId(String businessPlanCommodityId) {
        this.businessPlanCommodityId = businessPlanCommodityId;
    }

    public void setBusinessType(IOrderBiz.BusinessType businessType) {
        this.businessType = businessType;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public void setPstSign(String pstSign) {
        this.pstSign = pstSign;
    }
}
