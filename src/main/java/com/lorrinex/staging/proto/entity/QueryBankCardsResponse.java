/*
 * Response listing bank cards together with a warmMesg string. Each card is a BankCard holding
 * twelve strings: bank, icon, name, watermark, binding status, message and warning, card number
 * and type, login phone, and open-account address and code. Both the response and the nested card
 * implement Serializable, and the getter hands back the held list itself rather than a copy.
 */
package com.lorrinex.staging.proto.entity;

import java.io.Serializable;
import java.util.List;

public class QueryBankCardsResponse extends BaseResponse implements Serializable {

    /**
     * Stays null until set; an empty list and a null list are both passed through unchanged.
     */
    private List<BankCard> bankCards;
    private String warmMesg;

    public List<BankCard> getBankCards() {
        return bankCards;
    }

    public String getWarmMesg() {
        return warmMesg;
    }

    public void setBankCards(List<BankCard> bankCards) {
        this.bankCards = bankCards;
    }

    public void setWarmMesg(String warmMesg) {
        this.warmMesg = warmMesg;
    }

    /**
     * BankCard is an inner, non-static class, so each instance holds a reference to an enclosing
     * QueryBankCardsResponse. Creating one needs an outer instance, and serializing a card through
     * Java serialization also serializes that outer response.
     */
    public class BankCard implements Serializable {

        private String bank;
        private String bankIcon;
        private String bankName;
        private String bankWaterMark;
        private String bindMsg;
        /**
         * bindStatus, bindMsg and bindWarn are independent strings; no method here derives one
         * from another.
         */
        private String bindStatus;
        private String bindWarn;
        private String cardNo;
        private String cardType;
        /**
         * loginPhone is stored per card, so cards in one list can carry different values.
         */
        private String loginPhone;
        private String openaccAddr;
        /**
         * openaccAddrCode sits beside openaccAddr as a separate string; updating one leaves the
         * other unchanged.
         */
        private String openaccAddrCode;

        public String getBank() {
            return bank;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankWaterMark() {
            return bankWaterMark;
        }

        public String getBindMsg() {
            return bindMsg;
        }

        public String getBindStatus() {
            return bindStatus;
        }

        public String getBindWarn() {
            return bindWarn;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardType() {
            return cardType;
        }

        public String getLoginPhone() {
            return loginPhone;
        }

        public String getOpenaccAddr() {
            return openaccAddr;
        }

        public String getOpenaccAddrCode() {
            return openaccAddrCode;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankIcon(String bankIcon) {
            this.bankIcon = bankIcon;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankWaterMark(String bankWaterMark) {
            this.bankWaterMark = bankWaterMark;
        }

        public void setBindMsg(String bindMsg) {
            this.bindMsg = bindMsg;
        }

        public void setBindStatus(String bindStatus) {
            this.bindStatus = bindStatus;
        }

        public void setBindWarn(String bindWarn) {
            this.bindWarn = bindWarn;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setLoginPhone(String loginPhone) {
            this.loginPhone = loginPhone;
        }

        public void setOpenaccAddr(String openaccAddr) {
            this.openaccAddr = openaccAddr;
        }

        public void setOpenaccAddrCode(String openaccAddrCode) {
            this.openaccAddrCode = openaccAddrCode;
        }
    }
}
