/*
 * Response body exposing the banner list; getBannerList returns null when none was set.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.act.bean.BannerInfo;

import java.util.List;

/**
 * 首页Banner信息
 */
public class LoadBannerResponse extends BaseResponse {

    private List<BannerInfo> bannerList;

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }
}
