/*
 * Dagger member injector for LoanApplyCheckScreen: it holds one Provider and, on each
 * injectMembers call, asks it for a LoanApplyCheckPresenter and stores that in the screen's field.
 */
package com.lorrinex.staging.ui.loanApply;

import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyCheckPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanApplyCheckScreen_MembersInjector implements MembersInjector<LoanApplyCheckScreen> {
  private final Provider<LoanApplyCheckPresenter> loanApplyCheckPresenterProvider;

  public LoanApplyCheckScreen_MembersInjector(
      Provider<LoanApplyCheckPresenter> loanApplyCheckPresenterProvider) {
    // The assert only runs when JVM assertions are enabled, so it is not a null check in normal
    // builds.
    assert loanApplyCheckPresenterProvider != null;
    this.loanApplyCheckPresenterProvider = loanApplyCheckPresenterProvider;
  }

  public static MembersInjector<LoanApplyCheckScreen> create(
      Provider<LoanApplyCheckPresenter> loanApplyCheckPresenterProvider) {
      return new LoanApplyCheckScreen_MembersInjector(loanApplyCheckPresenterProvider);
  }

  @Override
  public void injectMembers(LoanApplyCheckScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so loanApplyCheckPresenter must stay non-private and in this
    // package.
    instance.loanApplyCheckPresenter = loanApplyCheckPresenterProvider.get();
  }
}
