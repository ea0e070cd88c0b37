package com.lorrinex.staging.biz;

public interface IInitBiz {
    /**
     * init is the only method here without a callback, so it reports no result.
     */
    void init();

    void initWithResult(String key, AbstractBizCallback callback);

    void loadInitial(BizCallback callback);

    void reload(BizCallback callback);
}
