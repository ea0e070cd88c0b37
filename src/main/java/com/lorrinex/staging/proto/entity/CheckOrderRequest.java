/*
 * Order check request like CheckJDHOrderRequest but without an instalment count; businessType has
 * no default, so the caller must set it.
 */
package com.lorrinex.staging.proto.entity;

public class CheckOrderRequest extends BaseRequest {

  private String bpcId;

  /**
   * 业务类型
   * 1:订单信息计算,2申请订单
   */
  private String businessType;

  /**
   * 金额
   */
  private String loanMoney;

  public String getBpcId() {
    return bpcId;
  }

  public String getBusinessType() {
    return businessType;
  }

  public String getLoanMoney() {
    return loanMoney;
  }

  public void setBpcId(String bpcId) {
    this.bpcId = bpcId;
  }

  public void setBusinessType(String businessType) {
    this.businessType = businessType;
  }

  public void setLoanMoney(String loanMoney) {
    this.loanMoney = loanMoney;
  }
}
