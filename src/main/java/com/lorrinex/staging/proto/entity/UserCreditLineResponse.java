/*
 * Reports a user's credit quota, held in a UserQuotaModel, together with the state of its
 * calculation and four verification statuses, all as Strings.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.proto.model.UserQuotaModel;

public class UserCreditLineResponse extends BaseResponse {

    /**
     * The three constants are the quotaState values listed in the field comment. For example, a
     * reply with quotaState "0" matches STATE_CALC_CREDIT_LINE_ING, meaning the quota is still
     * being calculated.
     */
    public static final String STATE_CALC_CREDIT_LINE_ING = "0";
    public static final String STATE_CALC_CREDIT_LINE_NONE = "1";
    public static final String STATE_CALC_CREDIT_LINE_SUCC = "2";

    private UserQuotaModel userQuota;
    private String quotaState;                //额度状态 0-计算中，1-未计算 2 已计算
    private String basicStatus;//基础信息状态
    private String identityStatus;//身份认证状态
    private String zhimaStatus;//芝麻信息状态
    private String operaStatus;//运营商状态

    public String getBasicStatus() {
        return basicStatus;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public String getOperaStatus() {
        return operaStatus;
    }

    /**
     * Compare the result with the STATE_ constants using equals, since these are Strings. A null
     * result means no state was set.
     */
    public String getQuotaState() {
        return quotaState;
    }

    public UserQuotaModel getUserQuota() {
        return userQuota;
    }

    public String getZhimaStatus() {
        return zhimaStatus;
    }

    public void setBasicStatus(String basicStatus) {
        this.basicStatus = basicStatus;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setOperaStatus(String operaStatus) {
        this.operaStatus = operaStatus;
    }

    public void setQuotaState(String quotaState) {
        this.quotaState = quotaState;
    }

    public void setUserQuota(UserQuotaModel userQuota) {
        this.userQuota = userQuota;
    }

    public void setZhimaStatus(String zhimaStatus) {
        this.zhimaStatus = zhimaStatus;
    }
}
