/*
 * Order request carrying a loan id, built on XRequest with an optional object passed to its
 * constructor.
 */
package com.lorrinex.staging.proto.entity;

public class BaseOrderRequest extends XRequest {

  public BaseOrderRequest() {
    super(null);
  }

  public BaseOrderRequest(Object ajdustAmountInfo) {
    super(ajdustAmountInfo);
  }

  private String loanID;

  public void setLoanID(String loanID) {
    this.loanID = loanID;
  }
}
