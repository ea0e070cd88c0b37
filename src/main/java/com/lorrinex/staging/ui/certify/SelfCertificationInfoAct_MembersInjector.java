/*
 * Injects SelfCertificationInfoAct for Dagger and holds one presenter provider. create wraps the
 * provider. injectMembers rejects a null activity, then passes the activity and the provider to
 * MVPActivity_MembersInjector.injectPresenter, so presenter injection is handled by the shared MVP
 * activity injector.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.certify.presenter.SelfCertificationInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfCertificationInfoAct_MembersInjector
    implements MembersInjector<SelfCertificationInfoAct> {
  private final Provider<SelfCertificationInfoPresenter> presenterProvider;

  public SelfCertificationInfoAct_MembersInjector(
      Provider<SelfCertificationInfoPresenter> presenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelfCertificationInfoAct> create(
      Provider<SelfCertificationInfoPresenter> presenterProvider) {
    return new SelfCertificationInfoAct_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelfCertificationInfoAct instance) {
    // Throws before the provider is read when the activity is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
