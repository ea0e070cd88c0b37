/*
 * Dagger member injector that gives LoanApplyProtoConfirmScreen its presenter from a single
 * Provider. injectMembers rejects a null screen and calls get once per injection.
 */
package com.lorrinex.staging.ui.loanApply;

import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyProtoConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanApplyProtoConfirmScreen_MembersInjector implements MembersInjector<LoanApplyProtoConfirmScreen> {
  private final Provider<LoanApplyProtoConfirmPresenter> presenterProvider;

  public LoanApplyProtoConfirmScreen_MembersInjector(
      Provider<LoanApplyProtoConfirmPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanApplyProtoConfirmScreen> create(
      Provider<LoanApplyProtoConfirmPresenter> presenterProvider) {
      return new LoanApplyProtoConfirmScreen_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanApplyProtoConfirmScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get per injection, so a screen that is injected again may receive a different
    // presenter unless the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets the same field without the null check on instance.
   */
  public static void injectPresenter(LoanApplyProtoConfirmScreen instance, Provider<LoanApplyProtoConfirmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
