/*
 * Response with the credit evaluation status, the information auth status and per-step
 * verification statuses, plus string constants for comparing them.
 */
package com.lorrinex.staging.proto.entity;

public class CheckCreditStatusResponse extends BaseResponse {

  /**
   * 信用评估状态
   */
  private String inforAuthStatus;

  /**
   * 信用评估结构状态
   */
  private String creditStatus;

  /**
   * Values repeat across groups, for example "0" in both the auth and the credit group, so a
   * constant is meaningful only against its own field.
   */
  public static final String STATUS_AUTH_DOING = "0";
  public static final String STATUS_AUTH_NONE = "1";
  public static final String STATUS_AUTH_OVER = "2";

  public static final String STATUS_CREDIT_DOING = "0";
  //未知订单状态
  public static final String STATUS_CREDIT_UNKNOWN = "1";
  //信用评估完成
  public static final String STATUS_CREDIT_COMPLETE = "2";
  //未申请借款保存
  public static final String STATUS_NOT_SAVE = "2";
  //借款保存
  public static final String STATUS_SAVED = "1";

  /**
   * 用户基本信息状态
   */
  private String basicStatus;

  /**
   * 用户身份信息状态
   */
  private String identityStatus;


  /**
   * 运营商信息授权状态
   */
  private String operaStatus;

  /**
   * 信用评估状态(芝麻信用状态)
   */
  private String zhimaStatus;

  public String getBasicStatus() {
    return basicStatus;
  }

  public String getCreditStatus() {
    return creditStatus;
  }

  public String getIdentityStatus() {
    return identityStatus;
  }

  public String getInforAuthStatus() {
    return inforAuthStatus;
  }

  public String getOperaStatus() {
    return operaStatus;
  }

  public String getZhimaStatus() {
    return zhimaStatus;
  }

  public void setBasicStatus(String basicStatus) {
    this.basicStatus = basicStatus;
  }

  public void setCreditStatus(String creditStatus) {
    this.creditStatus = creditStatus;
  }

  public void setIdentityStatus(String identityStatus) {
    this.identityStatus = identityStatus;
  }

  public void setOperaStatus(String operaStatus) {
    this.operaStatus = operaStatus;
  }

  public void setZhimaStatus(String zhimaStatus) {
    this.zhimaStatus = zhimaStatus;
  }
}
