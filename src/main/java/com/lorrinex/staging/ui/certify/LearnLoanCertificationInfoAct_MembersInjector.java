/*
 * Fills the presenter of a LearnLoanCertificationInfoAct by handing the instance and its Provider
 * to MVPActivity_MembersInjector.injectPresenter, which does the assignment. A null activity is
 * rejected with NullPointerException before that call. The constructor's assert against a null
 * provider takes effect only when assertions are enabled.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.certify.presenter.LearnLoanCertificationInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnLoanCertificationInfoAct_MembersInjector
    implements MembersInjector<LearnLoanCertificationInfoAct> {
  private final Provider<LearnLoanCertificationInfoPresenter> presenterProvider;

  public LearnLoanCertificationInfoAct_MembersInjector(
      Provider<LearnLoanCertificationInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnLoanCertificationInfoAct> create(
      Provider<LearnLoanCertificationInfoPresenter> presenterProvider) {
    return new LearnLoanCertificationInfoAct_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnLoanCertificationInfoAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
