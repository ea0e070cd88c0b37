/*
 * Implements Dagger's MembersInjector for PettyLoanPreviewScreen1 by filling its presenter field
 * from a Provider. The constructor stores the provider, and injectMembers rejects a null screen
 * with a NullPointerException before asking the provider for a presenter. The static helper makes
 * the same assignment with a caller-supplied provider and no null check.
 */
package com.lorrinex.staging.ui.pettyLoan;

import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PettyLoanPreviewScreen1_MembersInjector
  implements MembersInjector<PettyLoanPreviewScreen1>
{
  private final Provider<PettyLoanPreviewPresenter1> pettyLoanPreviewPresenter1Provider;

  public PettyLoanPreviewScreen1_MembersInjector(Provider<PettyLoanPreviewPresenter1> pettyLoanPreviewPresenter1Provider)
  {
    // Checked only when Java assertions are enabled, so a null provider may instead fail later in
    // injectMembers.
    assert (pettyLoanPreviewPresenter1Provider != null);
    this.pettyLoanPreviewPresenter1Provider = pettyLoanPreviewPresenter1Provider;
  }

  public static MembersInjector<PettyLoanPreviewScreen1> create(Provider<PettyLoanPreviewPresenter1> provider)
  {
    return new PettyLoanPreviewScreen1_MembersInjector(provider);
  }

  public static void injectPettyLoanPreviewPresenter1(PettyLoanPreviewScreen1 screen, Provider<PettyLoanPreviewPresenter1> provider)
  {
    screen.pettyLoanPreviewPresenter1 = provider.get();
  }

  @Override
  public void injectMembers(PettyLoanPreviewScreen1 screen)
  {
    if (screen == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    screen.pettyLoanPreviewPresenter1 = this.pettyLoanPreviewPresenter1Provider.get();
  }
}
