/*
 * Dagger factory that builds a SelfCertificationInfoPresenter from an activity provider and a biz
 * provider. After constructing it, the factory runs the members injector on it, so injected fields
 * are set after the constructor has finished.
 */
package com.lorrinex.staging.ui.certify.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelfCertificationInfoPresenter_Factory implements Factory<SelfCertificationInfoPresenter> {
  private final MembersInjector<SelfCertificationInfoPresenter> selfCertificationInfoPresenterMembersInjector;
  private final Provider<BaseCertificationInfoAct> activityProvider;
  private final Provider<IPersonalInfoBiz> bizProvider;

  /**
   * The asserts are checked only when JVM assertions are enabled. Otherwise a null argument is
   * stored without complaint.
   */
  public SelfCertificationInfoPresenter_Factory(MembersInjector<SelfCertificationInfoPresenter> selfCertificationInfoPresenterMembersInjector, Provider<BaseCertificationInfoAct> activityProvider, Provider<IPersonalInfoBiz> bizProvider) {  
    assert selfCertificationInfoPresenterMembersInjector != null;
    this.selfCertificationInfoPresenterMembersInjector = selfCertificationInfoPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert bizProvider != null;
    this.bizProvider = bizProvider;
  }

  @Override
  public SelfCertificationInfoPresenter get() {  
    // Each call to get builds a new presenter from fresh provider values. This factory caches
    // nothing.
    return MembersInjectors.injectMembers(
        selfCertificationInfoPresenterMembersInjector, new SelfCertificationInfoPresenter(activityProvider.get(), bizProvider.get()));
  }

  /**
   * Static entry point used to obtain the factory instead of calling the constructor directly.
   */
  public static Factory<SelfCertificationInfoPresenter> create(MembersInjector<SelfCertificationInfoPresenter> selfCertificationInfoPresenterMembersInjector, Provider<BaseCertificationInfoAct> activityProvider, Provider<IPersonalInfoBiz> bizProvider) {  
    return new SelfCertificationInfoPresenter_Factory(selfCertificationInfoPresenterMembersInjector, activityProvider, bizProvider);
  }
}
