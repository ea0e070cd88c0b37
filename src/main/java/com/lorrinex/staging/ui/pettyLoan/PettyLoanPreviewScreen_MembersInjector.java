/*
 * Implements Dagger's MembersInjector for PettyLoanPreviewScreen, assigning its package-private
 * presenter field from a Provider held since construction. injectMembers throws
 * NullPointerException on a null screen, while injectPresenter sets the field from whatever
 * provider it is given.
 */
package com.lorrinex.staging.ui.pettyLoan;

import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PettyLoanPreviewScreen_MembersInjector
  implements MembersInjector<PettyLoanPreviewScreen>
{
  private final Provider<PettyLoanPreviewPresenter> presenterProvider;

  public PettyLoanPreviewScreen_MembersInjector(Provider<PettyLoanPreviewPresenter> presenterProvider)
  {
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PettyLoanPreviewScreen> create(Provider<PettyLoanPreviewPresenter> provider)
  {
    return new PettyLoanPreviewScreen_MembersInjector(provider);
  }

  public static void injectPresenter(PettyLoanPreviewScreen screen, Provider<PettyLoanPreviewPresenter> provider)
  {
    screen.presenter = provider.get();
  }

  @Override
  public void injectMembers(PettyLoanPreviewScreen screen)
  {
    if (screen == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each call asks the provider again, so repeated injection may replace the presenter with
    // another instance depending on how the provider is scoped.
    screen.presenter = this.presenterProvider.get();
  }
}
