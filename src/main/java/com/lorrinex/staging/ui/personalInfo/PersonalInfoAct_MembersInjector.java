/*
 * Dagger members injector that fills PersonalInfoAct.presenter from a provider. A component calls
 * injectMembers, while the static injectPresenter sets the same field without checking the target
 * for null. Each call takes a fresh get() from the provider, so whether the presenter is shared
 * depends on that provider's scope.
 */
package com.lorrinex.staging.ui.personalInfo;

import com.lorrinex.staging.ui.personalInfo.presenter.PersonalInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoAct_MembersInjector implements MembersInjector<PersonalInfoAct> {
  private final Provider<PersonalInfoPresenter> presenterProvider;

  public PersonalInfoAct_MembersInjector(Provider<PersonalInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalInfoAct> create(Provider<PersonalInfoPresenter> presenterProvider) {
    return new PersonalInfoAct_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalInfoAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PersonalInfoAct instance,
      Provider<PersonalInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
