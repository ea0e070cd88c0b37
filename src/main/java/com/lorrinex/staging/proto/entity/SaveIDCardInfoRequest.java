/*
 * Saves the fields read from an identity card: name, number, address, nation, issuing authority,
 * validity period, the images of both sides, a card source and a conversion flag. Every value is a
 * String and none is checked here, so format and presence are up to the caller.
 */
package com.lorrinex.staging.proto.entity;

public class SaveIDCardInfoRequest extends BaseRequest {
    /**
     * 姓名
     */
    private String idName;
    /**
     * 身份证号码
     */
    private String idNum;
    /**
     * 住址
     */
    private String locationidenDetail;
    /**
     * 民族
     */
    private String nation;
    /**
     * 签发机关
     */
    private String issuOrganiz;
    /**
     * 有效期
     */
    private String validityPeriod;
    /**
     * 身份证正面图片
     */
    private String positiveIDcardImg;
    /**
     * 卡面来源
     */
    private String cardSource;
    /**
     * 身份证背面图片
     */
    private String negativeIDcardImg;
    /**
     * 是否转换
     */
    private String conversion="ON";

    public String getCardSource() {
        return cardSource;
    }

    /**
     * Returns "ON" unless setConversion replaced the field's initial value.
     */
    public String getConversion() {
        return conversion;
    }

    public String getIdName() {
        return idName;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getIssuOrganiz() {
        return issuOrganiz;
    }

    public String getLocationidenDetail() {
        return locationidenDetail;
    }

    public String getNation() {
        return nation;
    }

    public String getNegativeIDcardImg() {
        return negativeIDcardImg;
    }

    /**
     * The front and back images are plain Strings, and this class places no constraint on their
     * content.
     */
    public String getPositiveIDcardImg() {
        return positiveIDcardImg;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    /**
     * cardSource has no default and stays null until set.
     */
    public void setCardSource(String cardSource) {
        this.cardSource = cardSource;
    }

    /**
     * Passing null here clears the "ON" default and leaves the field null.
     */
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
