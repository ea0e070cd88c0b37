/*
 * Fills in the presenter of a BaseCertificationInfoAct. The constructor or create stores a
 * Provider of T, and each injectMembers call hands the activity and that provider to
 * MVPActivity_MembersInjector.injectPresenter.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.certify.presenter.BaseCertificationInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCertificationInfoAct_MembersInjector<T extends BaseCertificationInfoPresenter>
    implements MembersInjector<BaseCertificationInfoAct<T>> {
  private final Provider<T> presenterProvider;

  public BaseCertificationInfoAct_MembersInjector(Provider<T> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseCertificationInfoPresenter>
      MembersInjector<BaseCertificationInfoAct<T>> create(
          Provider<T> presenterProvider) {
    return new BaseCertificationInfoAct_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseCertificationInfoAct<T> instance) {
    // A null activity fails fast with a NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
