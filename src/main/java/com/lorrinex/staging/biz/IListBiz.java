/*
 * Sends and checks SMS codes, sends bank-card codes, and loads or updates area data, each
 * reporting through a BizCallback.
 */
package com.lorrinex.staging.biz;

/**
 * 关于列表数据的方法
 */
public interface IListBiz {

    void loadAreaData(BizCallback callback);

    void sendSmsCode(String phone, BizCallback callback);

    void sendBankCardCode(String phone, String cardNo, BizCallback callback);

    void updateAreaData(BizCallback callback);

    void checkSmsCode(String phone, String code, BizCallback callback);

}
