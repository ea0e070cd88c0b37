/*
 * Writes an ITradeBiz from its Provider into LimitAct's mTradeBiz field on each injectMembers
 * call; a null activity is rejected with NullPointerException first, and the constructor's null
 * check on the provider runs only when Java assertions are enabled.
 */
package com.lorrinex.staging.act.me;

import com.lorrinex.staging.biz.ITradeBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitAct_MembersInjector
    implements MembersInjector<LimitAct> {
  private final Provider<ITradeBiz> mTradeBizProvider;

  public LimitAct_MembersInjector(Provider<ITradeBiz> mTradeBizProvider) {
    assert mTradeBizProvider != null;
    this.mTradeBizProvider = mTradeBizProvider;
  }

  public static MembersInjector<LimitAct> create(Provider<ITradeBiz> mTradeBizProvider) {
    return new LimitAct_MembersInjector(mTradeBizProvider);
  }

  @Override
  public void injectMembers(LimitAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTradeBiz = mTradeBizProvider.get();
  }
}
