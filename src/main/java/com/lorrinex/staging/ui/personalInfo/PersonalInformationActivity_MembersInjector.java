/*
 * Dagger members injector that assigns PersonalInformationActivity.presenter from a provider.
 * injectMembers checks the target for null before it writes. The static injectPresenter does the
 * same assignment without that check, so a null instance there fails on the field write instead.
 * create wraps the constructor.
 */
package com.lorrinex.staging.ui.personalInfo;

import com.lorrinex.staging.ui.personalInfo.presenter.PersonalInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationActivity_MembersInjector implements MembersInjector<PersonalInformationActivity> {
  private final Provider<PersonalInformationPresenter> presenterProvider;

  public PersonalInformationActivity_MembersInjector(Provider<PersonalInformationPresenter> presenterProvider) {
    // The assert fires only when JVM assertions are enabled; otherwise a null provider first shows
    // up as a failure on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalInformationActivity> create(Provider<PersonalInformationPresenter> presenterProvider) {
    return new PersonalInformationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalInformationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PersonalInformationActivity instance,
      Provider<PersonalInformationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
