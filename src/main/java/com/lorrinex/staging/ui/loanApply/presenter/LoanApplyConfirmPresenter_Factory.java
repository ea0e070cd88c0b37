/*
 * Builds LoanApplyConfirmPresenter instances for Dagger from seven providers: the application, the
 * shared LoanApplyPresenter, the confirm screen and four biz interfaces. The providers are fixed
 * at construction, either directly or through create. get resolves each of them again on every
 * call before invoking the presenter constructor. Nothing is cached here, so any scoping of a
 * dependency comes from the provider passed in.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanApplyConfirmPresenter_Factory
    implements Factory<LoanApplyConfirmPresenter> {
  private final Provider<StagingApplication> appContextProvider;
  private final Provider<LoanApplyPresenter> loanApplyPresenterProvider;
  private final Provider<LoanApplyConfirmScreen> loanApplyConfirmScreenProvider;
  /**
   * The IListBiz provider is kept under this name and fed into the fourth constructor slot.
   */
  private final Provider<IListBiz> resourceBizProvider;
  private final Provider<ITradeBiz> tradeBizProvider;
  private final Provider<IOrderBiz> orderBizProvider;
  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  public LoanApplyConfirmPresenter_Factory(
      Provider<StagingApplication> appContextProvider,
      Provider<LoanApplyPresenter> loanApplyPresenterProvider,
      Provider<LoanApplyConfirmScreen> loanApplyConfirmScreenProvider,
      Provider<IListBiz> resourceBizProvider,
      Provider<ITradeBiz> tradeBizProvider,
      Provider<IOrderBiz> orderBizProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    // Null checks run only with assertions enabled; with them off a null provider is accepted, and
    // the failure moves to the first get call.
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert loanApplyPresenterProvider != null;
    this.loanApplyPresenterProvider = loanApplyPresenterProvider;
    assert loanApplyConfirmScreenProvider != null;
    this.loanApplyConfirmScreenProvider = loanApplyConfirmScreenProvider;
    assert resourceBizProvider != null;
    this.resourceBizProvider = resourceBizProvider;
    assert tradeBizProvider != null;
    this.tradeBizProvider = tradeBizProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
  }

  public static Factory<LoanApplyConfirmPresenter> create(
      Provider<StagingApplication> appContextProvider,
      Provider<LoanApplyPresenter> loanApplyPresenterProvider,
      Provider<LoanApplyConfirmScreen> loanApplyConfirmScreenProvider,
      Provider<IListBiz> resourceBizProvider,
      Provider<ITradeBiz> tradeBizProvider,
      Provider<IOrderBiz> orderBizProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    // Equivalent to calling the constructor, but typed as the Factory interface so callers do not
    // depend on this class.
    return new LoanApplyConfirmPresenter_Factory(
        appContextProvider,
        loanApplyPresenterProvider,
        loanApplyConfirmScreenProvider,
        resourceBizProvider,
        tradeBizProvider,
        orderBizProvider,
        basicInfoBizProvider);
  }

  @Override
  public LoanApplyConfirmPresenter get() {
    // The provider get calls run left to right, so the application is resolved first and the
    // personal-info biz last; each call yields a new presenter wired to whatever those providers
    // return at that moment.
    return new LoanApplyConfirmPresenter(
        appContextProvider.get(),
        loanApplyPresenterProvider.get(),
        loanApplyConfirmScreenProvider.get(),
        resourceBizProvider.get(),
        tradeBizProvider.get(),
        orderBizProvider.get(),
        basicInfoBizProvider.get());
  }
}
