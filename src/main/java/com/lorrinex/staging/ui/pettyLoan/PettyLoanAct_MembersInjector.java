/*
 * Implements Dagger's MembersInjector for PettyLoanAct by writing its package-private mPresenter
 * field from a Provider. Each inject call asks the provider for a value again.
 */
package com.lorrinex.staging.ui.pettyLoan;

import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PettyLoanAct_MembersInjector implements MembersInjector<PettyLoanAct> {
  private final Provider<PettyLoanPresenter> mPresenterProvider;

  public PettyLoanAct_MembersInjector(Provider<PettyLoanPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PettyLoanAct> create(Provider<PettyLoanPresenter> mPresenterProvider) {
    return new PettyLoanAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PettyLoanAct instance) {
    // A null target fails at once with a NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets only this one field and skips the null check that injectMembers
   * performs.
   */
  public static void injectMPresenter(
      PettyLoanAct instance, Provider<PettyLoanPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
