package com.lorrinex.staging.biz;

public interface IInitBiz {
    /**
     * forgetReportedContacts is the only method here without a callback, so it reports no result.
     */
    void forgetReportedContacts();

    void saveRegistration(String registrationId, AbstractBizCallback callback);

    void saveLocation(BizCallback callback);

    void saveContacts(BizCallback callback);
}
