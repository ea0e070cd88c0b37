package com.lorrinex.staging.biz;

/**
 * App information: the version check and update download, banners, pop-up ads and help info.
 * Each method reports only through its BizCallback.
 */
public interface IProfileBiz {

    void checkVersion(BizCallback callback);

    void downloadApk(String downloadURL, BizCallback callback);

    void loadBanners(BizCallback callback);

    void queryPopInfo(BizCallback callback);

    void queryHelpInfo(BizCallback callback);
}
