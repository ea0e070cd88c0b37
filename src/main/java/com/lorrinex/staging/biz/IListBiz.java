package com.lorrinex.staging.biz;

/**
 * 关于列表数据的方法
 */
public interface IListBiz {

    /**
     * loadList and reloadList each have variants keyed by one or two strings.
     */
    void loadList(BizCallback callback);

    void loadListById(String key, BizCallback callback);

    void loadListByPair(String key, String id, BizCallback callback);

    void reloadList(BizCallback callback);

    void reloadListByPair(String key, String id, BizCallback callback);

}
