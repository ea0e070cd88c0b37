/*
 * Implements Dagger's MembersInjector for PettyLoanConfirmReviewScreen by setting its
 * package-private presenter field from a Provider.
 */
package com.lorrinex.staging.ui.pettyLoan;

import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PettyLoanConfirmReviewScreen_MembersInjector implements MembersInjector<PettyLoanConfirmReviewScreen> {
  private final Provider<PettyLoanConfirmReviewPresenter> mPettyLoanConfirmReviewPresenterProvider;

  public PettyLoanConfirmReviewScreen_MembersInjector(
      Provider<PettyLoanConfirmReviewPresenter> mPettyLoanConfirmReviewPresenterProvider) {
    // This check runs only when assertions are enabled; with assertions off, a null provider is
    // kept and fails on the first inject.
    assert mPettyLoanConfirmReviewPresenterProvider != null;
    this.mPettyLoanConfirmReviewPresenterProvider = mPettyLoanConfirmReviewPresenterProvider;
  }

  public static MembersInjector<PettyLoanConfirmReviewScreen> create(
      Provider<PettyLoanConfirmReviewPresenter> mPettyLoanConfirmReviewPresenterProvider) {
    // Each call returns a new injector that wraps the given provider.
    return new PettyLoanConfirmReviewScreen_MembersInjector(mPettyLoanConfirmReviewPresenterProvider);
  }

  @Override
  public void injectMembers(PettyLoanConfirmReviewScreen instance) {
    // Rejects a null screen with an explicit NullPointerException, so the failure is named rather
    // than surfacing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every inject, so whether screens share a presenter depends on how
    // the provider is scoped.
    instance.mPettyLoanConfirmReviewPresenter = mPettyLoanConfirmReviewPresenterProvider.get();
  }

  /**
   * Static single-field setter that skips the null check performed by injectMembers.
   */
  public static void injectMPettyLoanConfirmReviewPresenter(
      PettyLoanConfirmReviewScreen instance,
      Provider<PettyLoanConfirmReviewPresenter> mPettyLoanConfirmReviewPresenterProvider) {
    instance.mPettyLoanConfirmReviewPresenter = mPettyLoanConfirmReviewPresenterProvider.get();
  }
}
