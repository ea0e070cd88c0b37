/*
 * Assigns CodeLoginActivity.presenter from a Provider as a Dagger MembersInjector. Each injection
 * asks the provider again, so whether presenters are shared depends on the provider.
 */
package com.lorrinex.staging.ui.account.login;

import com.lorrinex.staging.ui.account.login.presenter.CodeLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeLoginActivity_MembersInjector
    implements MembersInjector<CodeLoginActivity> {
  private final Provider<CodeLoginPresenter> presenterProvider;

  public CodeLoginActivity_MembersInjector(Provider<CodeLoginPresenter> presenterProvider) {
    // Checked only when assertions are enabled; with them off a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CodeLoginActivity> create(
      Provider<CodeLoginPresenter> presenterProvider) {
    return new CodeLoginActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      CodeLoginActivity instance, Provider<CodeLoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(CodeLoginActivity instance) {
    // A null target fails here with a clear message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
