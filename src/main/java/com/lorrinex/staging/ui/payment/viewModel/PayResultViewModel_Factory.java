/*
 * Builds PayResultViewModel instances for dependency injection. get takes the activity and the
 * order business object from their providers, constructs the view model with them, then runs the
 * members injector over the new instance before returning it. create is a static shortcut for the
 * constructor.
 */
package com.lorrinex.staging.ui.payment.viewModel;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.payment.PayResultActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayResultViewModel_Factory implements Factory<PayResultViewModel> {
  private final MembersInjector<PayResultViewModel> payResultViewModelMembersInjector;
  private final Provider<PayResultActivity> activityProvider;
  private final Provider<IOrderBiz> orderBizProvider;

  public PayResultViewModel_Factory(
      MembersInjector<PayResultViewModel> payResultViewModelMembersInjector,
      Provider<PayResultActivity> activityProvider,
      Provider<IOrderBiz> orderBizProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is and only shows up when get uses it.
    assert payResultViewModelMembersInjector != null;
    this.payResultViewModelMembersInjector = payResultViewModelMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
  }

  @Override
  public PayResultViewModel get() {
    return MembersInjectors.injectMembers(payResultViewModelMembersInjector, new PayResultViewModel(activityProvider.get(), orderBizProvider.get()));
  }

  public static Factory<PayResultViewModel> create(
      MembersInjector<PayResultViewModel> payResultViewModelMembersInjector,
      Provider<PayResultActivity> activityProvider,
      Provider<IOrderBiz> orderBizProvider) {
    return new PayResultViewModel_Factory(payResultViewModelMembersInjector, activityProvider, orderBizProvider);
  }
}
