/*
 * Implements Dagger's MembersInjector for PettyLoanCheckScreen by filling its package-private
 * mPresenter field from a Provider. A new value is requested on each inject call.
 */
package com.lorrinex.staging.ui.pettyLoan;

import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanCheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PettyLoanCheckScreen_MembersInjector implements MembersInjector<PettyLoanCheckScreen> {
  private final Provider<PettyLoanCheckPresenter> mPresenterProvider;

  public PettyLoanCheckScreen_MembersInjector(
      Provider<PettyLoanCheckPresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PettyLoanCheckScreen> create(
      Provider<PettyLoanCheckPresenter> mPresenterProvider) {
    return new PettyLoanCheckScreen_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PettyLoanCheckScreen instance) {
    if (instance == null) {
      // Rejects a null screen with an explicit NullPointerException before the provider is
      // touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static single-field form that skips the null check done by injectMembers.
   */
  public static void injectMPresenter(
      PettyLoanCheckScreen instance, Provider<PettyLoanCheckPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
