/*
 * Request carrying a bank type and a card number, plus a source string that callers can override.
 */
package com.lorrinex.staging.proto.entity;

public class EntrustContractsRequest extends BaseRequest {

    private String bankType;
    private String cardNo;
    /**
     * Defaults to "rule", so a caller that never calls setSource still sends that value;
     * setSource(null) clears it.
     */
    private String source = "rule";

    public String getBankType() {
        return bankType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getSource() {
        return source;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
