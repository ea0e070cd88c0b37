/*
 * Builds PaymentPresenter instances for dependency injection. get() pulls the activity, the trade
 * business object and the order business object from their providers in constructor order,
 * constructs the presenter, and runs the members injector on it before returning it; create offers
 * the same wiring as a static call.
 */
package com.lorrinex.staging.ui.payment.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.payment.PaymentActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final MembersInjector<PaymentPresenter> paymentPresenterMembersInjector;
  private final Provider<PaymentActivity> activityProvider;
  private final Provider<ITradeBiz> tradeBizProvider;
  private final Provider<IOrderBiz> orderBizProvider;

  public PaymentPresenter_Factory(
      MembersInjector<PaymentPresenter> paymentPresenterMembersInjector,
      Provider<PaymentActivity> activityProvider,
      Provider<ITradeBiz> tradeBizProvider,
      Provider<IOrderBiz> orderBizProvider) {
    // These asserts catch null arguments only when assertions are enabled; otherwise nulls are
    // stored unchecked.
    assert paymentPresenterMembersInjector != null;
    this.paymentPresenterMembersInjector = paymentPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert tradeBizProvider != null;
    this.tradeBizProvider = tradeBizProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
  }

  @Override
  public PaymentPresenter get() {
    // The providers are queried on each get(), so a fresh presenter is built on every call even if
    // a provider itself reuses values.
    return MembersInjectors.injectMembers(
        paymentPresenterMembersInjector,
        new PaymentPresenter(
            activityProvider.get(), tradeBizProvider.get(), orderBizProvider.get()));
  }

  public static Factory<PaymentPresenter> create(
      MembersInjector<PaymentPresenter> paymentPresenterMembersInjector,
      Provider<PaymentActivity> activityProvider,
      Provider<ITradeBiz> tradeBizProvider,
      Provider<IOrderBiz> orderBizProvider) {
    return new PaymentPresenter_Factory(
        paymentPresenterMembersInjector, activityProvider, tradeBizProvider, orderBizProvider);
  }
}
