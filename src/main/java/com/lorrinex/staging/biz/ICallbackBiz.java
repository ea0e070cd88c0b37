package com.lorrinex.staging.biz;

/**
 * Generic requests identified by one to four strings. Most methods take an AbstractBizCallback
 * rather than a plain BizCallback.
 */
public interface ICallbackBiz {

    void requestWithResult(AbstractBizCallback callback);

    void requestWithCallback(BizCallback callback);

    void requestById(String id, AbstractBizCallback callback);

    void requestByPair(String id, String value, AbstractBizCallback callback);

    void requestByTriple(String id, String name, String value, AbstractBizCallback callback);

    void requestByQuad(String id, String name, String age, String gender, AbstractBizCallback callback);

    void queryById(String id, AbstractBizCallback callback);

    void queryByPair(String id, String value, AbstractBizCallback callback);

    void cancelByPair(String id, String value, AbstractBizCallback callback);

}
