/*
 * Response with the user's identity details as plain strings; any field absent from the reply JSON
 * stays null.
 */
package com.lorrinex.staging.proto.entity;

public class BasicInfoResponse extends BaseResponse {
  /**
   * 身份姓名
   */
  private String idName;

  /**
   * 身份证号
   */
  private String idNum;

  /**
   * 用户管理城市
   */
  private String identityState;

  /**
   * 用户管理城市名称
   */
  private String locationidenDetail;


  public String getIdName() {
    return idName;
  }

  public String getIdNum() {
    return idNum;
  }

  public String getIdentityState() {
    return identityState;
  }

  /**
   * Renaming this field may change the JSON key it binds to.
   */
  public String getLocationidenDetail() {
    return locationidenDetail;
  }

  public void setIdName(String idName) {
    this.idName = idName;
  }

  public void setIdNum(String idNum) {
    this.idNum = idNum;
  }

  public void setIdentityState(String identityState) {
    this.identityState = identityState;
  }

  public void setLocationidenDetail(String locationidenDetail) {
    this.locationidenDetail = locationidenDetail;
  }
}
