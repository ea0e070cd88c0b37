package com.lorrinex.staging.biz;

/**
 * A status check keyed by one string. The result arrives through an AbstractBizCallback.
 */
public interface IStatusBiz {

    void checkStatus(String key, AbstractBizCallback callback);
}
