package com.lorrinex.staging.biz;

public interface IActionBiz {
    /**
     * The third-party authentication status; the only argument is the callback.
     */
    void queryAuthStatus(BizCallback callback);
}
