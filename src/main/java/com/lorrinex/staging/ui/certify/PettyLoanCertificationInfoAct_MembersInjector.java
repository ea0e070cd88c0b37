/*
 * Injects PettyLoanCertificationInfoAct for Dagger and holds one presenter provider. create wraps
 * the provider. injectMembers rejects a null activity, then passes the activity and the provider
 * to MVPActivity_MembersInjector.injectPresenter, so presenter injection is handled by the shared
 * MVP activity injector rather than here.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.certify.presenter.PettyLoanCertificationInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PettyLoanCertificationInfoAct_MembersInjector
    implements MembersInjector<PettyLoanCertificationInfoAct> {
  private final Provider<PettyLoanCertificationInfoPresenter> presenterProvider;

  public PettyLoanCertificationInfoAct_MembersInjector(
      Provider<PettyLoanCertificationInfoPresenter> presenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PettyLoanCertificationInfoAct> create(
      Provider<PettyLoanCertificationInfoPresenter> presenterProvider) {
    return new PettyLoanCertificationInfoAct_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PettyLoanCertificationInfoAct instance) {
    // Throws before the provider is read when the activity is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
