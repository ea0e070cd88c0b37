/*
 * Holds a public list of BannerInfo items, read and written directly without accessors.
 */
package com.lorrinex.staging.act.bean;

import java.util.List;

public class Staging {

    public List<BannerInfo> bannerLists;

}
