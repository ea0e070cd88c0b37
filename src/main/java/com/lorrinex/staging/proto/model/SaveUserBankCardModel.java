/*
 * Carries the details for saving a bank card as plain strings, each stored and returned unchanged
 * by a matching setter and getter. Being Serializable, it can travel through Java serialization.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

public class SaveUserBankCardModel implements Serializable {
  private String bankType;
  /**
   * Held as a String rather than a number, so leading zeros and digit runs longer than a long
   * survive unchanged.
   */
  private String cardNo;
  private String cardType;
  private String openaccAddr;
  private String reservedPhone;
  private String verfiyCode;

  public String getBankType() {
    return this.bankType;
  }

  public String getCardNo() {
    return this.cardNo;
  }

  public String getCardType() {
    return this.cardType;
  }

  public String getOpenaccAddr() {
    return this.openaccAddr;
  }

  public String getReservedPhone() {
    return this.reservedPhone;
  }

  public String getVerfiyCode() {
    return this.verfiyCode;
  }

  public void setBankType(String bankType) {
    this.bankType = bankType;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public void setOpenaccAddr(String openaccAddr) {
    this.openaccAddr = openaccAddr;
  }

  public void setReservedPhone(String reservedPhone) {
    this.reservedPhone = reservedPhone;
  }

  public void setVerfiyCode(String verfiyCode) {
    this.verfiyCode = verfiyCode;
  }
}
