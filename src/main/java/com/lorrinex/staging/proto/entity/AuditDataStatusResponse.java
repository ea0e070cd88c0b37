/*
 * Response holding one status string per verification step, as Gson fills them from the reply;
 * nothing here checks or converts the values.
 */
package com.lorrinex.staging.proto.entity;

/**
 * Compared with CheckCreditStatusResponse, it adds bindStatus and has no credit or info-auth
 * status and no status constants.
 */
public class AuditDataStatusResponse extends BaseResponse {

  /**
   * 用户基本信息状态
   */
  private String basicStatus;

  /**
   * 用户运营商信息状态
   */
  private String bindStatus;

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

  /**
   * Any status missing from the reply comes back as null.
   */
  public String getBasicStatus() {
    return basicStatus;
  }

  public String getBindStatus() {
    return bindStatus;
  }

  public String getIdentityStatus() {
    return identityStatus;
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

  public void setBindStatus(String bindStatus) {
    this.bindStatus = bindStatus;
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
