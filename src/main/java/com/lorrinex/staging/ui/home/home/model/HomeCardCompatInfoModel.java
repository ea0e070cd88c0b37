/*
 * Holds a fixed set of int values that the home holders bind through setCardModel or setCardInfo.
 * Every holder shares one instance, and the only ways to fill it are the constructors, since there
 * are no setters. The no-argument constructor leaves every value at 0.
 */
package com.lorrinex.staging.ui.home.home.model;

public class HomeCardCompatInfoModel {

    private int wdip;

    private int hdip;

    private int vp;

    private int h1;

    private int h2;

    private int h3;

    private int h4;

    private int largeTextSize;

    private int ts1;

    private int ts2;

    private int ts3;

    private int ts4;

    private int smallIconSize;

    private int btnW;

    private int btnP;

    private int btnTs;

    private int jdhStateP;

    public HomeCardCompatInfoModel() {
    }

    /**
     * Seventeen int parameters are assigned by position, so a caller that swaps two arguments
     * still compiles and silently binds the wrong values. Each parameter is stored in the field of
     * the same name.
     */
    public HomeCardCompatInfoModel(int wdip, int hdip, int vp, int h1, int h2, int h3, int h4, int largeTextSize, int ts1, int ts2, int ts3, int ts4, int smallIconSize, int btnW, int btnP, int btnTs, int jdhStateP) {
        this.wdip = wdip;
        this.hdip = hdip;
        this.vp = vp;
        this.h1 = h1;
        this.h2 = h2;
        this.h3 = h3;
        this.h4 = h4;
        this.largeTextSize = largeTextSize;
        this.ts1 = ts1;
        this.ts2 = ts2;
        this.ts3 = ts3;
        this.ts4 = ts4;
        this.smallIconSize = smallIconSize;
        this.btnW = btnW;
        this.btnP = btnP;
        this.btnTs = btnTs;
        this.jdhStateP = jdhStateP;
    }

    public int getWdip() {
        return wdip;
    }

    public int getHdip() {
        return hdip;
    }

    public int getVp() {
        return vp;
    }

    public int getH1() {
        return h1;
    }

    public int getH2() {
        return h2;
    }

    public int getH3() {
        return h3;
    }

    public int getH4() {
        return h4;
    }

    public int getLargeTextSize() {
        return largeTextSize;
    }

    public int getTs1() {
        return ts1;
    }

    public int getTs2() {
        return ts2;
    }

    public int getTs3() {
        return ts3;
    }

    public int getTs4() {
        return ts4;
    }

    public int getSmallIconSize() {
        return smallIconSize;
    }

    public int getBtnW() {
        return btnW;
    }

    public int getBtnP() {
        return btnP;
    }

    public int getBtnTs() {
        return btnTs;
    }

    public int getJdhStateP() {
        return jdhStateP;
    }
}
