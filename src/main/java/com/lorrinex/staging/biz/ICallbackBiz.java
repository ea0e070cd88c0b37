/*
 * Account operations: login by password or SMS code, registration, setting, changing and
 * retrieving the password, phone status, user info and logout. Every method except queryUserInfo
 * requires an AbstractBizCallback, whose onError forwards to onFail unless a subclass overrides
 * it.
 */
package com.lorrinex.staging.biz;

public interface ICallbackBiz {

    void logout(AbstractBizCallback callback);

    void queryUserInfo(BizCallback callback);

    void setLoginPwd(String newPwd, AbstractBizCallback callback);

    void login(String phone, String password, AbstractBizCallback callback);

    void retrievePassword(String phone, String newPwd, String dnyCode, AbstractBizCallback callback);

    void register(String phone, String password, String dnyCode, String recCode, AbstractBizCallback callback);

    void queryPhoneState(String phone, AbstractBizCallback callback);

    void loginWithCode(String phone, String dnyCode, AbstractBizCallback callback);

    void modifyPassword(String oldPwd, String newPwd, AbstractBizCallback callback);

}
