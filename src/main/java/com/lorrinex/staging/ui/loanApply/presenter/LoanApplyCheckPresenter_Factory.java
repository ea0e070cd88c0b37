/*
 * Builds LoanApplyCheckPresenter instances for Dagger from four providers. The constructor stores
 * the providers, and the static create method simply wraps that constructor. Each get call pulls
 * one value from every provider and passes them, in declared order, to the presenter constructor.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.loanApply.LoanApplyCheckScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanApplyCheckPresenter_Factory
    implements Factory<LoanApplyCheckPresenter> {
  private final Provider<LoanApplyPresenter> loanApplyPresenterProvider;
  private final Provider<LoanApplyCheckScreen> loanApplyCheckScreenProvider;
  private final Provider<IOrderBiz> orderBizProvider;
  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  public LoanApplyCheckPresenter_Factory(
      Provider<LoanApplyPresenter> loanApplyPresenterProvider,
      Provider<LoanApplyCheckScreen> loanApplyCheckScreenProvider,
      Provider<IOrderBiz> orderBizProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null is stored and only fails later, with a NullPointerException inside get.
    assert loanApplyPresenterProvider != null;
    this.loanApplyPresenterProvider = loanApplyPresenterProvider;
    assert loanApplyCheckScreenProvider != null;
    this.loanApplyCheckScreenProvider = loanApplyCheckScreenProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
  }

  public static Factory<LoanApplyCheckPresenter> create(
      Provider<LoanApplyPresenter> loanApplyPresenterProvider,
      Provider<LoanApplyCheckScreen> loanApplyCheckScreenProvider,
      Provider<IOrderBiz> orderBizProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    return new LoanApplyCheckPresenter_Factory(
        loanApplyPresenterProvider,
        loanApplyCheckScreenProvider,
        orderBizProvider,
        basicInfoBizProvider);
  }

  @Override
  public LoanApplyCheckPresenter get() {
    // Every call builds a new presenter, while whether the LoanApplyPresenter and the other
    // arguments are shared depends on how their providers are scoped; the argument order must
    // match the presenter constructor.
    return new LoanApplyCheckPresenter(
        loanApplyPresenterProvider.get(),
        loanApplyCheckScreenProvider.get(),
        orderBizProvider.get(),
        basicInfoBizProvider.get());
  }
}
