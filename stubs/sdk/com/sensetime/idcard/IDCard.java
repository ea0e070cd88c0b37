// Stand-in for the SenseTime ID-card scan result (com.sensetime.idcard.IDCard): the side seen and
// the fields that IDCardActivity was given for it.
package com.sensetime.idcard;

import com.sensetime.card.Card;

public class IDCard extends Card {

    public enum Side {
        FRONT, BACK
    }

    private final Side side;
    private final String strName;
    private final String strSex;
    private final String strNation;
    private final String strYear;
    private final String strMonth;
    private final String strDay;
    private final String strAddress;
    private final String strID;
    private final String strAuthority;
    private final String strValidity;

    IDCard(Side side, String strName, String strSex, String strNation, String strYear, String strMonth,
           String strDay, String strAddress, String strID, String strAuthority, String strValidity) {
        this.side = side;
        this.strName = strName;
        this.strSex = strSex;
        this.strNation = strNation;
        this.strYear = strYear;
        this.strMonth = strMonth;
        this.strDay = strDay;
        this.strAddress = strAddress;
        this.strID = strID;
        this.strAuthority = strAuthority;
        this.strValidity = strValidity;
    }

    public Side getSide() {
        return side;
    }

    public String getStrName() {
        return strName;
    }

    public String getStrSex() {
        return strSex;
    }

    public String getStrNation() {
        return strNation;
    }

    public String getStrYear() {
        return strYear;
    }

    public String getStrMonth() {
        return strMonth;
    }

    public String getStrDay() {
        return strDay;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public String getStrID() {
        return strID;
    }

    public String getStrAuthority() {
        return strAuthority;
    }

    public String getStrValidity() {
        return strValidity;
    }

    public String getFrontalInfo() {
        return "name:" + strName + " sex:" + strSex + " nation:" + strNation + " birth:" + strYear + "-"
                + strMonth + "-" + strDay + " address:" + strAddress + " id:" + strID;
    }

    public String getBackSideInfo() {
        return "authority:" + strAuthority + " validity:" + strValidity;
    }
}
