package com.lorrinex.staging.act.staging;

import com.lorrinex.staging.biz.IActionBiz;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.biz.ITradeBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AuditDataAuthorizeAct_MembersInjector implements MembersInjector<AuditDataAuthorizeAct> {
  private final Provider<ITradeBiz> mTradeBizProvider;

  private final Provider<IInitBiz> mReportBizProvider;

  private final Provider<IActionBiz> mThirdPartBizProvider;

  public AuditDataAuthorizeAct_MembersInjector(Provider<ITradeBiz> mTradeBizProvider,
      Provider<IInitBiz> mReportBizProvider, Provider<IActionBiz> mThirdPartBizProvider) {  
    // These asserts only run when assertions are enabled. Otherwise a null provider fails on the
    // first injectMembers call.
    assert mTradeBizProvider != null;
    this.mTradeBizProvider = mTradeBizProvider;
    assert mReportBizProvider != null;
    this.mReportBizProvider = mReportBizProvider;
    assert mThirdPartBizProvider != null;
    this.mThirdPartBizProvider = mThirdPartBizProvider;
  }

  public static MembersInjector<AuditDataAuthorizeAct> create(
      Provider<ITradeBiz> mTradeBizProvider,
      Provider<IInitBiz> mReportBizProvider,
      Provider<IActionBiz> mThirdPartBizProvider) {  
    return new AuditDataAuthorizeAct_MembersInjector(mTradeBizProvider, mReportBizProvider, mThirdPartBizProvider);
  }

  @Override
  public void injectMembers(AuditDataAuthorizeAct instance) {  
    // Rejects null explicitly instead of failing partway through the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again. Whether the activity shares a biz instance with others
    // depends on the provider's scope.
    instance.mTradeBiz = mTradeBizProvider.get();
    instance.mReportBiz = mReportBizProvider.get();
    instance.mThirdPartBiz = mThirdPartBizProvider.get();
  }
}
