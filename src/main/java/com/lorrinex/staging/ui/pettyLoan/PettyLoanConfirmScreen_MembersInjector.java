/*
 * Implements Dagger's MembersInjector for PettyLoanConfirmScreen by writing its package-private
 * mPresenter field from a Provider. The provider is asked again on each inject call.
 */
package com.lorrinex.staging.ui.pettyLoan;

import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PettyLoanConfirmScreen_MembersInjector implements MembersInjector<PettyLoanConfirmScreen> {
  private final Provider<PettyLoanConfirmPresenter> mPresenterProvider;

  public PettyLoanConfirmScreen_MembersInjector(
      Provider<PettyLoanConfirmPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails on first use.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PettyLoanConfirmScreen> create(
      Provider<PettyLoanConfirmPresenter> mPresenterProvider) {
    return new PettyLoanConfirmScreen_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PettyLoanConfirmScreen instance) {
    // Throws an explicit NullPointerException for a null screen before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static single-field form without the null check that injectMembers performs.
   */
  public static void injectMPresenter(
      PettyLoanConfirmScreen instance, Provider<PettyLoanConfirmPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
