/*
 * Request to replace the bound bank card. It carries the card number, bank, reserved phone, SMS
 * code, opening address, card type and photo as strings, serialized alongside the common signing
 * fields.
 */
package com.lorrinex.staging.proto.entity;

public class ChangeBankCardRequest extends BaseRequest {
  private String cardNo;
  private String bankType;
  private String reservedPhone;
  private String verfiyCode;
  private String openaccAddr;
  //卡类型：00-借记卡 ；01-信用卡
  private String cardType = "00";
  private String bankCardPhoto;

  public String getBankCardPhoto() {
    return bankCardPhoto;
  }

  public String getBankType() {
    return bankType;
  }

  public String getCardNo() {
    return cardNo;
  }

  public String getCardType() {
    return cardType;
  }

  public String getOpenaccAddr() {
    return openaccAddr;
  }

  public String getReservedPhone() {
    return reservedPhone;
  }

  public String getVerfiyCode() {
    return verfiyCode;
  }

  public void setBankCardPhoto(String bankCardPhoto) {
    this.bankCardPhoto = bankCardPhoto;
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
