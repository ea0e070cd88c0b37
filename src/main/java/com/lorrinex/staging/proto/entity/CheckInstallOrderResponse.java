/*
 * Response to an instalment order check carrying a state, an error message and an extra action,
 * each a raw string that is null when missing.
 */
package com.lorrinex.staging.proto.entity;

public class CheckInstallOrderResponse extends BaseResponse {
  private String errMsg;

  private String extraAction;

  private String state;

  public String getErrMsg() {
    return errMsg;
  }

  public String getExtraAction() {
    return extraAction;
  }

  public String getState() {
    return state;
  }

  public void setErrMsg(String errMsg) {
    this.errMsg = errMsg;
  }

  public void setExtraAction(String extraAction) {
    this.extraAction = extraAction;
  }

  public void setState(String state) {
    this.state = state;
  }

}
