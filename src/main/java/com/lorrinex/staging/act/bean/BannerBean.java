/*
 * Holds a home-page banner reply: a result code and message plus a list of BannerInfo entries,
 * each read and written only through plain getters and setters.
 */
package com.lorrinex.staging.act.bean;

import java.util.List;

/**
 * 首页广告实体bean
 */
public class BannerBean {
    private String respCode;
    private String respMesg;
    /**
     * Kept as the passed reference; getBannerList hands back that same list.
     */
    private List<BannerInfo> bannerList;

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMesg() {
        return respMesg;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMesg(String respMesg) {
        this.respMesg = respMesg;
    }

}
