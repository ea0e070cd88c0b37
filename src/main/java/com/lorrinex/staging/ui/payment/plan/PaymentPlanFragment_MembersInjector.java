/*
 * Fills the presenter of a PaymentPlanFragment from a Provider by delegating to
 * MVPFragment_MembersInjector.injectPresenter with that provider. The fragment's own type adds no
 * further injected fields here. PaymentPlanComponent's inject is the call that runs this for the
 * fragment.
 */
package com.lorrinex.staging.ui.payment.plan;

import com.lorrinex.staging.ui.MVPFragment_MembersInjector;
import com.lorrinex.staging.ui.payment.plan.presenter.PaymentPlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPlanFragment_MembersInjector implements MembersInjector<PaymentPlanFragment> {
  private final Provider<PaymentPlanPresenter> presenterProvider;

  public PaymentPlanFragment_MembersInjector(Provider<PaymentPlanPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentPlanFragment> create(Provider<PaymentPlanPresenter> presenterProvider) {
    return new PaymentPlanFragment_MembersInjector(presenterProvider);  
  }

  @Override
  public void injectMembers(PaymentPlanFragment instance) {
    // A null fragment fails at once with an explicit message, before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter, so the helper obtains the instance
    // through get.
    MVPFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
