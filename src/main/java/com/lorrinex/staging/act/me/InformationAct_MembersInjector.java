/*
 * Fills InformationAct's mReportBiz from a Provider when Dagger injects the activity; create and
 * the constructor only store the provider, and each injectMembers call asks the provider for a
 * value and writes it into the public field.
 */
package com.lorrinex.staging.act.me;

import com.lorrinex.staging.biz.IInitBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationAct_MembersInjector
    implements MembersInjector<InformationAct> {
  private final Provider<IInitBiz> mReportBizProvider;

  public InformationAct_MembersInjector(Provider<IInitBiz> mReportBizProvider) {
    assert mReportBizProvider != null;
    this.mReportBizProvider = mReportBizProvider;
  }

  public static MembersInjector<InformationAct> create(Provider<IInitBiz> mReportBizProvider) {
    return new InformationAct_MembersInjector(mReportBizProvider);
  }

  @Override
  public void injectMembers(InformationAct instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mReportBiz = mReportBizProvider.get();
  }
}
