/*
 * Dagger members injector for PayResultActivity that fills its package-private viewModel field
 * from a provider. The instance method checks for null first; the static injectViewModel does the
 * same assignment without that check.
 */
package com.lorrinex.staging.ui.payment;

import com.lorrinex.staging.ui.payment.viewModel.PayResultViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see PayResultActivity
 */
public final
class PayResultActivity_MembersInjector implements MembersInjector<PayResultActivity> {
  private final Provider<PayResultViewModel> viewModelProvider;
  public PayResultActivity_MembersInjector(
      Provider<PayResultViewModel> viewModelProvider) {
    // Checked only when assertions are enabled; otherwise a null provider would fail on the first
    // injection.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }
  public static MembersInjector<PayResultActivity> create(
      Provider<PayResultViewModel> viewModelProvider) {
    return new PayResultActivity_MembersInjector(viewModelProvider);
  }
  @Override
  public void injectMembers(PayResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection asks the provider again, so whether the view model is shared depends on the
    // provider's scope.
    instance.viewModel = viewModelProvider.get();
  }
  /**
   * Performs the same assignment without the null check, for callers that injected the instance
   * already.
   */
  public static void injectViewModel(
      PayResultActivity instance, Provider<PayResultViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
