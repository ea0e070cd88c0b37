package com.lorrinex.staging.biz;

/**
 * 用户所绑定的银行卡
 */
public interface IBankCardBiz {
    /**
     * Bank card queries that take five, two or one string argument. These are positional, so their
     * order matters.
     */
    void queryFive(String key, String name, String type, String token, String add, BizCallback bankCardCallback);

    void queryPair(String key, String group, BizCallback bankCardCallback);

    void queryOne(String key, BizCallback bankCardCallback);
}
