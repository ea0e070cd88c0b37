/*
 * Builds PettyLoanConfirmReviewPresenter for Dagger from four providers, one per constructor
 * argument. Each get() call pulls one value from every provider and passes them in constructor
 * order: screen, main presenter, order biz, trade biz.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PettyLoanConfirmReviewPresenter_Factory implements Factory<PettyLoanConfirmReviewPresenter> {
  private final Provider<PettyLoanConfirmReviewScreen> screenProvider;
  private final Provider<PettyLoanPresenter> mainPresenterProvider;
  private final Provider<IOrderBiz> orderBizProvider;
  private final Provider<ITradeBiz> tradeBizProvider;

  public PettyLoanConfirmReviewPresenter_Factory(Provider<PettyLoanConfirmReviewScreen> screenProvider,
      Provider<PettyLoanPresenter> mainPresenterProvider,
      Provider<IOrderBiz> orderBizProvider,
      Provider<ITradeBiz> tradeBizProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until get() dereferences it.
    assert screenProvider != null;
    this.screenProvider = screenProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
    assert tradeBizProvider != null;
    this.tradeBizProvider = tradeBizProvider;
  }

  /**
   * Returns a new presenter on every call; any sharing of the arguments depends on what each
   * provider returns.
   */
  @Override public PettyLoanConfirmReviewPresenter get() {
    return new PettyLoanConfirmReviewPresenter(screenProvider.get(), mainPresenterProvider.get(), orderBizProvider.get(), tradeBizProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without calling any of them
   * yet.
   */
  public static Factory<PettyLoanConfirmReviewPresenter> create(Provider<PettyLoanConfirmReviewScreen> screenProvider,
      Provider<PettyLoanPresenter> mainPresenterProvider,
      Provider<IOrderBiz> orderBizProvider,
      Provider<ITradeBiz> tradeBizProvider) {
    return new PettyLoanConfirmReviewPresenter_Factory(screenProvider, mainPresenterProvider, orderBizProvider, tradeBizProvider);
  }
}
