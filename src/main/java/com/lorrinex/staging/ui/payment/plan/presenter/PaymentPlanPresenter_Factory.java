/*
 * Builds a new PaymentPlanPresenter on each get call. It pulls the fragment and the IOrderBiz from
 * their providers and calls the constructor with them. It then runs the members injector on the
 * new instance and returns it. The fragment provider is where PaymentPlanModule's fragment reaches
 * the presenter.
 */
package com.lorrinex.staging.ui.payment.plan.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentPlanPresenter_Factory implements Factory<PaymentPlanPresenter> {
  /**
   * Applied after construction to fill any injectable fields the presenter or its base class
   * declares.
   */
  private final MembersInjector<PaymentPlanPresenter> paymentPlanPresenterMembersInjector;
  private final Provider<PaymentPlanFragment> fragmentProvider;
  private final Provider<IOrderBiz> orderBizProvider;

  public PaymentPlanPresenter_Factory(
      MembersInjector<PaymentPlanPresenter> paymentPlanPresenterMembersInjector,
      Provider<PaymentPlanFragment> fragmentProvider,
      Provider<IOrderBiz> orderBizProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument first surfaces
    // when get uses it.
    assert paymentPlanPresenterMembersInjector != null;
    this.paymentPlanPresenterMembersInjector = paymentPlanPresenterMembersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
  }

  @Override
  public PaymentPlanPresenter get() {  
    // Nothing is cached here: two get calls produce two separate presenters, each built from
    // whatever its providers return at that moment.
    return MembersInjectors.injectMembers(
        paymentPlanPresenterMembersInjector, new PaymentPlanPresenter(fragmentProvider.get(), orderBizProvider.get()));
  }

  /**
   * Static counterpart to the constructor, taking the same three arguments in the same order.
   */
  public static Factory<PaymentPlanPresenter> create(
      MembersInjector<PaymentPlanPresenter> paymentPlanPresenterMembersInjector,
      Provider<PaymentPlanFragment> fragmentProvider,
      Provider<IOrderBiz> orderBizProvider) {  
    return new PaymentPlanPresenter_Factory(paymentPlanPresenterMembersInjector, fragmentProvider, orderBizProvider);  
  }
}
