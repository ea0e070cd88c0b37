/*
 * Holds the identity-card details and the front and back card image values as plain strings. Each
 * field is read and written through a matching getter and setter, with no checks or conversion.
 * Being Serializable, a filled instance can be passed whole through Java serialization.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

public class SaveIDCardInfoModel implements Serializable {
  private String cardSource;
  /**
   * Every new instance starts as "ON". Only setConversion changes it, and it accepts any string,
   * including null.
   */
  private String conversion = "ON";
  private String idName;
  private String idNum;
  private String issuOrganiz;
  private String locationidenDetail;
  private String nation;
  private String negativeIDcardImg;
  private String positiveIDcardImg;
  /**
   * Kept as text with no date parsing or range check, so whatever format the caller supplies is
   * stored and returned as is.
   */
  private String validityPeriod;

  public String getCardSource() {
    return this.cardSource;
  }

  public String getConversion() {
    return this.conversion;
  }

  public String getIdName() {
    return this.idName;
  }

  public String getIdNum() {
    return this.idNum;
  }

  public String getIssuOrganiz() {
    return this.issuOrganiz;
  }

  public String getLocationidenDetail() {
    return this.locationidenDetail;
  }

  public String getNation() {
    return this.nation;
  }

  public String getNegativeIDcardImg() {
    return this.negativeIDcardImg;
  }

  public String getPositiveIDcardImg() {
    return this.positiveIDcardImg;
  }

  public String getValidityPeriod() {
    return this.validityPeriod;
  }

  public void setCardSource(String cardSource) {
    this.cardSource = cardSource;
  }

  public void setConversion(String conversion) {
    this.conversion = conversion;
  }

  public void setIdName(String idName) {
    this.idName = idName;
  }

  public void setIdNum(String idNum) {
    this.idNum = idNum;
  }

  public void setIssuOrganiz(String issuOrganiz) {
    this.issuOrganiz = issuOrganiz;
  }

  public void setLocationidenDetail(String locationidenDetail) {
    this.locationidenDetail = locationidenDetail;
  }

  public void setNation(String nation) {
    this.nation = nation;
  }

  public void setNegativeIDcardImg(String negativeIDcardImg) {
    this.negativeIDcardImg = negativeIDcardImg;
  }

  public void setPositiveIDcardImg(String positiveIDcardImg) {
    this.positiveIDcardImg = positiveIDcardImg;
  }

  public void setValidityPeriod(String validityPeriod) {
    this.validityPeriod = validityPeriod;
  }
}
