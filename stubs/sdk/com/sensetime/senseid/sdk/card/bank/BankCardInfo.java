// Stand-in for the SenseTime bank-card scan result (com.sensetime.senseid.sdk.card.bank.BankCardInfo).
package com.sensetime.senseid.sdk.card.bank;

import android.graphics.Bitmap;

public class BankCardInfo {

    private final String cardNumber;
    private final String bankName;
    private final String bankId;
    private final String cardName;
    private final String cardType;
    private final Bitmap resultImage;

    BankCardInfo(String cardNumber, String bankName, String bankId, String cardName, String cardType,
                 Bitmap resultImage) {
        this.cardNumber = cardNumber;
        this.bankName = bankName;
        this.bankId = bankId;
        this.cardName = cardName;
        this.cardType = cardType;
        this.resultImage = resultImage;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public Bitmap getResultImage() {
        return resultImage;
    }
}
