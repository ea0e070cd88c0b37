/*
 * Builds a new ForgetPassWordPresenter on every get call, pulling the activity, account service
 * and resource service from their providers at that moment. Nothing is cached between calls, so
 * each presenter starts with empty fields and a false actionEnable. The static create method only
 * wraps the constructor.
 */
package com.lorrinex.staging.ui.account.password.presenter;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.ui.account.password.ForgetPasswordAct;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPassWordPresenter_Factory implements Factory<ForgetPassWordPresenter> {
  private final Provider<ForgetPasswordAct> actProvider;
  private final Provider<ICallbackBiz> accountBizProvider;
  private final Provider<IListBiz> resourceBizProvider;

  public ForgetPassWordPresenter_Factory(
      Provider<ForgetPasswordAct> actProvider,
      Provider<ICallbackBiz> accountBizProvider,
      Provider<IListBiz> resourceBizProvider) {
    // These asserts are active only with JVM assertions enabled; without them, null providers are
    // accepted here and fail on the first get.
    assert actProvider != null;
    this.actProvider = actProvider;
    assert accountBizProvider != null;
    this.accountBizProvider = accountBizProvider;
    assert resourceBizProvider != null;
    this.resourceBizProvider = resourceBizProvider;
  }

  @Override
  public ForgetPassWordPresenter get() {
    // The account service fills the ICallbackBiz slot and the resource service the IListBiz slot,
    // in the order the presenter's constructor expects.
    return new ForgetPassWordPresenter(
        actProvider.get(), accountBizProvider.get(), resourceBizProvider.get());
  }

  public static Factory<ForgetPassWordPresenter> create(
      Provider<ForgetPasswordAct> actProvider,
      Provider<ICallbackBiz> accountBizProvider,
      Provider<IListBiz> resourceBizProvider) {
    return new ForgetPassWordPresenter_Factory(actProvider, accountBizProvider, resourceBizProvider);
  }
}
