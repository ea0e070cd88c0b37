/*
 * Dagger factory for LearnLoanCertificationInfoPresenter. Each get() pulls the activity, the
 * personal info biz and the trade biz from their providers and builds a new presenter. It then
 * runs the members injector on that presenter and returns it. The static create() bundles the four
 * dependencies into a factory.
 */
package com.lorrinex.staging.ui.certify.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LearnLoanCertificationInfoPresenter_Factory
    implements Factory<LearnLoanCertificationInfoPresenter> {
  private final MembersInjector<LearnLoanCertificationInfoPresenter> learnLoanCertificationInfoPresenterMembersInjector;
  private final Provider<BaseCertificationInfoAct> activityProvider;
  private final Provider<IPersonalInfoBiz> bizProvider;
  private final Provider<ITradeBiz> tradeBizProvider;

  public LearnLoanCertificationInfoPresenter_Factory(
      MembersInjector<LearnLoanCertificationInfoPresenter> learnLoanCertificationInfoPresenterMembersInjector,
      Provider<BaseCertificationInfoAct> activityProvider,
      Provider<IPersonalInfoBiz> bizProvider,
      Provider<ITradeBiz> tradeBizProvider) {
    // The null checks are Java asserts, so they run only when assertions are enabled; otherwise a
    // null is stored and fails later in get().
    assert learnLoanCertificationInfoPresenterMembersInjector != null;
    this.learnLoanCertificationInfoPresenterMembersInjector =
        learnLoanCertificationInfoPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert bizProvider != null;
    this.bizProvider = bizProvider;
    assert tradeBizProvider != null;
    this.tradeBizProvider = tradeBizProvider;
  }

  @Override
  public LearnLoanCertificationInfoPresenter get() {
    // There is no scoping here: each call creates a separate presenter and asks each provider
    // again. Member injection happens after the constructor, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        learnLoanCertificationInfoPresenterMembersInjector,
        new LearnLoanCertificationInfoPresenter(
            activityProvider.get(), bizProvider.get(), tradeBizProvider.get()));
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static Factory<LearnLoanCertificationInfoPresenter> create(
      MembersInjector<LearnLoanCertificationInfoPresenter> learnLoanCertificationInfoPresenterMembersInjector,
      Provider<BaseCertificationInfoAct> activityProvider,
      Provider<IPersonalInfoBiz> bizProvider,
      Provider<ITradeBiz> tradeBizProvider) {
    return new LearnLoanCertificationInfoPresenter_Factory(
        learnLoanCertificationInfoPresenterMembersInjector,
        activityProvider,
        bizProvider,
        tradeBizProvider);
  }
}
