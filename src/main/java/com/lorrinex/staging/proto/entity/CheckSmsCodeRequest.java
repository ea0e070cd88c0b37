/*
 * Request carrying an SMS code in dnyCode for the server to check.
 */
package com.lorrinex.staging.proto.entity;

public class CheckSmsCodeRequest extends BaseRequest {

  private String dnyCode;

  public String getDnyCode() {
    return dnyCode;
  }

  public void setDnyCode(String dnyCode) {
    this.dnyCode = dnyCode;
  }
}
