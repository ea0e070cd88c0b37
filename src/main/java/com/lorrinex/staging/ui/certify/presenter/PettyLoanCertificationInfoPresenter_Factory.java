/*
 * Dagger factory for PettyLoanCertificationInfoPresenter. Each get() builds a new presenter from
 * the activity, personal info biz and trade biz providers. It then runs the members injector on it
 * and returns it. The static create() wraps the four dependencies into a factory with no other
 * work.
 */
package com.lorrinex.staging.ui.certify.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PettyLoanCertificationInfoPresenter_Factory
    implements Factory<PettyLoanCertificationInfoPresenter> {
  private final MembersInjector<PettyLoanCertificationInfoPresenter> pettyLoanCertificationInfoPresenterMembersInjector;
  private final Provider<BaseCertificationInfoAct> activityProvider;
  private final Provider<IPersonalInfoBiz> bizProvider;
  private final Provider<ITradeBiz> tradeBizProvider;

  public PettyLoanCertificationInfoPresenter_Factory(
      MembersInjector<PettyLoanCertificationInfoPresenter> pettyLoanCertificationInfoPresenterMembersInjector,
      Provider<BaseCertificationInfoAct> activityProvider,
      Provider<IPersonalInfoBiz> bizProvider,
      Provider<ITradeBiz> tradeBizProvider) {
    // These are Java asserts, checked only when assertions are enabled; without them a null
    // dependency shows up only once get() runs.
    assert pettyLoanCertificationInfoPresenterMembersInjector != null;
    this.pettyLoanCertificationInfoPresenterMembersInjector =
        pettyLoanCertificationInfoPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert bizProvider != null;
    this.bizProvider = bizProvider;
    assert tradeBizProvider != null;
    this.tradeBizProvider = tradeBizProvider;
  }

  @Override
  public PettyLoanCertificationInfoPresenter get() {
    // Each call gives a separate presenter and asks the providers again. Injected fields are set
    // only after construction finishes.
    return MembersInjectors.injectMembers(
        pettyLoanCertificationInfoPresenterMembersInjector,
        new PettyLoanCertificationInfoPresenter(
            activityProvider.get(), bizProvider.get(), tradeBizProvider.get()));
  }

  /**
   * Just stores the members injector and providers; nothing is resolved until get().
   */
  public static Factory<PettyLoanCertificationInfoPresenter> create(
      MembersInjector<PettyLoanCertificationInfoPresenter> pettyLoanCertificationInfoPresenterMembersInjector,
      Provider<BaseCertificationInfoAct> activityProvider,
      Provider<IPersonalInfoBiz> bizProvider,
      Provider<ITradeBiz> tradeBizProvider) {
    return new PettyLoanCertificationInfoPresenter_Factory(
        pettyLoanCertificationInfoPresenterMembersInjector,
        activityProvider,
        bizProvider,
        tradeBizProvider);
  }
}
