/*
 * Carries the result of a credit-line request: the per-step authentication statuses, the
 * calculation state, the response code and message, and a nested UserQuotaModel with the amounts.
 * Each field is a plain getter/setter pair with no validation.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

/**
 * 授信返回的数据对象
 */
public class UserCreditLineModel implements ISerializable {

  /**
   * The calculation states are the strings "0" (in progress), "1" (none) and "2" (succeeded).
   * Strings parsed from a response are separate objects, so test them against these constants with
   * equals, not ==.
   */
  public static final String STATE_CALC_CREDIT_LINE_ING = "0";
  public static final String STATE_CALC_CREDIT_LINE_NONE = "1";
  public static final String STATE_CALC_CREDIT_LINE_SUCC = "2";
  //基本信息认证
  private String basicStatus;
  //身份认证
  private String identityStatus;
  private String operaStatus;
  private String quotaState;
  /**
   * The response code and message travel inside the data object itself, so a caller can inspect
   * them before trusting the other fields.
   */
  private String respCode;
  private String respMesg;
  /**
   * Null until set. The getter hands back this same object rather than a copy, so changes made
   * through it show up in this model.
   */
  private UserQuotaModel userQuota;
  //芝麻信用认证记录
  private String zhimaStatus;

  public String getBasicStatus() {
    return this.basicStatus;
  }

  public String getIdentityStatus() {
    return this.identityStatus;
  }

  public String getOperaStatus() {
    return this.operaStatus;
  }

  public String getQuotaState() {
    return this.quotaState;
  }

  public String getRespCode() {
    return this.respCode;
  }

  public String getRespMesg() {
    return this.respMesg;
  }

  public UserQuotaModel getUserQuota() {
    return this.userQuota;
  }

  public String getZhimaStatus() {
    return this.zhimaStatus;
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

  public void setRespCode(String respCode) {
    this.respCode = respCode;
  }

  public void setRespMesg(String respMesg) {
    this.respMesg = respMesg;
  }

  public void setUserQuota(UserQuotaModel userQuota) {
    this.userQuota = userQuota;
  }

  public void setZhimaStatus(String zhimaStatus) {
    this.zhimaStatus = zhimaStatus;
  }
}
