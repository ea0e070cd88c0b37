/*
 * Fills a ContactsAuthorizeAct's three public biz fields from Dagger providers: mReportBiz from an
 * IInitBiz provider, mThirdPartBiz from an IActionBiz provider and mTradeBiz from an ITradeBiz
 * provider. create is a static factory that just calls the constructor. injectMembers must run
 * before the activity uses any of those fields.
 */
package com.lorrinex.staging.act.staging;

import com.lorrinex.staging.biz.IActionBiz;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.biz.ITradeBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsAuthorizeAct_MembersInjector implements MembersInjector<ContactsAuthorizeAct> {
    private final Provider<IInitBiz>
            mReportBizProvider;
    private final Provider<IActionBiz>
            mThirdPartBizProvider;
    private final Provider<ITradeBiz>
            mTradeBizProvider;

    public ContactsAuthorizeAct_MembersInjector(Provider<IInitBiz>
                                                        mReportBizProvider,
                                                Provider<IActionBiz>
                                                        mThirdPartBizProvider,
                                                Provider<ITradeBiz>
                                                        mTradeBizProvider) {
        // These null checks are Java asserts, which run only when assertions are enabled;
        // otherwise a null provider fails later, inside injectMembers.
        assert mReportBizProvider != null;
        this.mReportBizProvider = mReportBizProvider;
        assert mThirdPartBizProvider != null;
        this.mThirdPartBizProvider = mThirdPartBizProvider;
        assert mTradeBizProvider != null;
        this.mTradeBizProvider = mTradeBizProvider;
    }

    public static MembersInjector<ContactsAuthorizeAct> create(Provider<IInitBiz>
                                                           mReportBizProvider,
                                                   Provider<IActionBiz>
                                                           mThirdPartBizProvider,
                                                   Provider<ITradeBiz>
                                                           mTradeBizProvider) {
        return new ContactsAuthorizeAct_MembersInjector(
                mReportBizProvider, mThirdPartBizProvider, mTradeBizProvider);
    }

    @Override
    public void injectMembers(ContactsAuthorizeAct instance) {
        // A null activity is rejected with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get once per provider, so whether activities share biz instances
        // depends on the providers' scopes.
        instance.mReportBiz = mReportBizProvider.get();
        instance.mThirdPartBiz = mThirdPartBizProvider.get();
        instance.mTradeBiz = mTradeBizProvider.get();
    }
}
