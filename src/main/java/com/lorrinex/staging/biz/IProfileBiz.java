package com.lorrinex.staging.biz;

/**
 * Loads and submits the profile. Each method reports only through its BizCallback.
 */
public interface IProfileBiz {

    void loadAll(BizCallback callback);

    void loadByKey(String key, BizCallback callback);

    void refresh(BizCallback callback);

    void submitProfile(BizCallback callback);

    void cancelProfile(BizCallback callback);
}
