/*
 * Builds a JDHCreditResultViewModel for Dagger. get() passes whatever the activity and ITradeBiz
 * providers return to the constructor, then runs the members injector on the new object and
 * returns that same instance. The constructor already assigns activity, and the members injector
 * then handles the @Inject-annotated activity field. create only wraps the three dependencies in a
 * new factory.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.biz.ITradeBiz;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class JDHCreditResultViewModel_Factory implements Factory<JDHCreditResultViewModel> {
  private final MembersInjector<JDHCreditResultViewModel> jDHCreditResultViewModelMembersInjector;
  private final Provider<JDHCreditResultActivity> activityProvider;
  private final Provider<ITradeBiz> mTradeBizProvider;

  public JDHCreditResultViewModel_Factory(
      MembersInjector<JDHCreditResultViewModel> jDHCreditResultViewModelMembersInjector,
      Provider<JDHCreditResultActivity> activityProvider,
      Provider<ITradeBiz> mTradeBizProvider) {
    assert jDHCreditResultViewModelMembersInjector != null;
    this.jDHCreditResultViewModelMembersInjector = jDHCreditResultViewModelMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert mTradeBizProvider != null;
    this.mTradeBizProvider = mTradeBizProvider;
  }

  @Override
  public JDHCreditResultViewModel get() {
    // Field injection runs after construction, so nothing the injector sets is available inside
    // the constructor.
    return MembersInjectors.injectMembers(
        jDHCreditResultViewModelMembersInjector,
        new JDHCreditResultViewModel(activityProvider.get(), mTradeBizProvider.get()));
  }

  public static Factory<JDHCreditResultViewModel> create(
      MembersInjector<JDHCreditResultViewModel> jDHCreditResultViewModelMembersInjector,
      Provider<JDHCreditResultActivity> activityProvider,
      Provider<ITradeBiz> mTradeBizProvider) {
    return new JDHCreditResultViewModel_Factory(
        jDHCreditResultViewModelMembersInjector, activityProvider, mTradeBizProvider);
  }
}
