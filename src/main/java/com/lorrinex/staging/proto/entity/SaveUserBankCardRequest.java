/*
 * Saves a bank card's number, reserved phone, opening address, card type, bank and verification
 * code, all as Strings. cardNo and reservedPhone match the fields of SendBankCodeRequest by name.
 */
package com.lorrinex.staging.proto.entity;

public class SaveUserBankCardRequest extends BaseRequest {
    /**
     * 银行卡号
     */
    private String cardNo;
    /**
     * 预留手机号码
     */
    private String reservedPhone;
    /**
     * 开户地址
     */
    private String openaccAddr;
    /**
     * 卡类型
     */
    private String cardType;
    /**
     * 开户银行
     */
    private String bankType;
    /**
     * 验证码
     */
    private String verfiyCode;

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

    /**
     * Without a SerializedName, Gson keys this field by its name, so the spelling verfiyCode is
     * what goes on the wire. Renaming the field changes the JSON key.
     */
    public String getVerfiyCode() {
        return verfiyCode;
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
