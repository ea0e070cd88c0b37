/*
 * Fills CommonLoanerEditAct's view-model field from a provider, which is how the activity's
 * viewModel gets set during AndroidInjection.inject.
 */
package com.lorrinex.staging.ui.loanApply;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonLoanerEditAct_MembersInjector implements MembersInjector<CommonLoanerEditAct> {
  private final Provider<CommonLoanerViewModel> viewModelProvider;

  public CommonLoanerEditAct_MembersInjector(Provider<CommonLoanerViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(CommonLoanerEditAct instance) {
    // A null activity throws at once instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
  }

  public static MembersInjector<CommonLoanerEditAct> create(
      Provider<CommonLoanerViewModel> viewModelProvider) {
    return new CommonLoanerEditAct_MembersInjector(viewModelProvider);
  }

  /**
   * Static variant that sets the field from any given provider and has no null check on the
   * instance.
   */
  public static void injectViewModel(
      CommonLoanerEditAct instance, Provider<CommonLoanerViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
