/*
 * Request body naming, by card number, the bank card to delete.
 */
package com.lorrinex.staging.proto.entity;

public class DeleteBankCardRequest extends BaseRequest {

    /**
     * 银行卡号
     */
    private String cardNo;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
