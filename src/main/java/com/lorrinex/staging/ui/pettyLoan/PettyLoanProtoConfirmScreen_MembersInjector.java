/*
 * Implements Dagger's MembersInjector for PettyLoanProtoConfirmScreen. The constructor keeps a
 * presenter Provider, and injectMembers throws NullPointerException for a null screen and
 * otherwise assigns provider.get() to the screen's presenter field. injectPresenter assigns from a
 * caller-supplied provider without that check.
 */
package com.lorrinex.staging.ui.pettyLoan;

import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanProtoConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PettyLoanProtoConfirmScreen_MembersInjector
  implements MembersInjector<PettyLoanProtoConfirmScreen>
{
  private final Provider<PettyLoanProtoConfirmPresenter> presenterProvider;

  public PettyLoanProtoConfirmScreen_MembersInjector(Provider<PettyLoanProtoConfirmPresenter> presenterProvider)
  {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, when
    // injectMembers calls get on it.
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PettyLoanProtoConfirmScreen> create(Provider<PettyLoanProtoConfirmPresenter> provider)
  {
    return new PettyLoanProtoConfirmScreen_MembersInjector(provider);
  }

  public static void injectPresenter(PettyLoanProtoConfirmScreen screen, Provider<PettyLoanProtoConfirmPresenter> provider)
  {
    screen.presenter = provider.get();
  }

  @Override
  public void injectMembers(PettyLoanProtoConfirmScreen screen)
  {
    if (screen == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    screen.presenter = this.presenterProvider.get();
  }
}
