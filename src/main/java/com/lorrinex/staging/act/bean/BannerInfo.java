package com.lorrinex.staging.act.bean;

import com.lorrinex.staging.proto.ISerializable;

/**
 * 首页广告: the image shown and the page opened on a tap.
 */
public class BannerInfo implements ISerializable {
    private String bannerImg;
    private String bannerUrl;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }
}
