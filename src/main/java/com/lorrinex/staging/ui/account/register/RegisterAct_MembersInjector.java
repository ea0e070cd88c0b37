/*
 * Fills RegisterAct.presenter from a Provider. injectMembers and the static injectPresenter both
 * pull one value per call, and only injectMembers rejects a null target with a
 * NullPointerException.
 */
package com.lorrinex.staging.ui.account.register;

import com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAct_MembersInjector implements MembersInjector<RegisterAct> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterAct_MembersInjector(Provider<RegisterPresenter> presenterProvider) {  
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterAct> create(Provider<RegisterPresenter> presenterProvider) {  
      return new RegisterAct_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(RegisterAct instance, Provider<RegisterPresenter> presenterProvider) {
    // Unlike injectMembers, this does no null check on instance.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(RegisterAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
