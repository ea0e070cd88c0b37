/*
 * Cancel request; setId fills loanId, the field that gets serialized.
 */
package com.lorrinex.staging.proto.entity;

public class CancelOrderRequest extends BaseRequest {
  private String loanId;

  public void setId(String id) {
    this.loanId = id;
  }
}
