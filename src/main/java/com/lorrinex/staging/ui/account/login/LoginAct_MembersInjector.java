/*
 * Injects LoginAct by delegating to MVPActivity_MembersInjector.injectPresenter, since the
 * presenter field belongs to the MVPActivity base class.
 */
package com.lorrinex.staging.ui.account.login;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.account.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAct_MembersInjector
    implements MembersInjector<LoginAct> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginAct_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginAct> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginAct_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginAct instance) {
    // A null target fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks presenterProvider for a presenter and stores it in the inherited field.
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
