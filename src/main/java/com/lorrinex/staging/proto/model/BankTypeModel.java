/*
 * Has getters only, so both values are set by whatever reads bankTypesJson; a missing key leaves
 * its getter returning null.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

/**
 * One entry of bankTypesJson: the bank's name and its short code.
 */
public class BankTypeModel implements Serializable {
    private String cardName;
    private String cardShort;

    public String getCardName() {
        return cardName;
    }

    public String getCardShort() {
        return cardShort;
    }
}
