/*
 * Supplies the viewModel field of a JDHCreditResultActivity from a Provider. injectMembers throws
 * NullPointerException for a null activity. The static injectViewModel does the same assignment
 * without that check, so its callers must pass a non-null instance.
 */
package com.lorrinex.staging.ui.certify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JDHCreditResultActivity_MembersInjector
    implements MembersInjector<JDHCreditResultActivity> {
  private final Provider<JDHCreditResultViewModel> viewModelProvider;

  public JDHCreditResultActivity_MembersInjector(
      Provider<JDHCreditResultViewModel> viewModelProvider) {
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<JDHCreditResultActivity> create(
      Provider<JDHCreditResultViewModel> viewModelProvider) {
    return new JDHCreditResultActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(JDHCreditResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the activity receives whatever the provider yields at
    // that moment.
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectViewModel(
      JDHCreditResultActivity instance, Provider<JDHCreditResultViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }
}
