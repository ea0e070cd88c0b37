/*
 * Request telling the server which step has finished, passing one of the two CALC_TYPE constants
 * as calType.
 */
package com.lorrinex.staging.proto.entity;

public class CheckCreditRequest extends BaseRequest {

  public static final String CALC_TYPE_AUTH_CONTACTS = "1";

  public static final String CALC_TYPE_AUTH_OPERA = "2";

  /**
   * 计算类型
   * 1:信息认证完成后调用
   * 2:运营商数据认证完成后调用
   */
  private String calType;


  public String getCalType() {
    return calType;
  }

  public void setCalType(String calType) {
    this.calType = calType;
  }
}
