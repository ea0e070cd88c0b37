/*
 * Fills FamilyContactsInfoScreen's package-visible presenter field from a Dagger Provider, either
 * through injectMembers on an instance or through the static helper.
 */
package com.lorrinex.staging.ui.basicInfo;

import com.lorrinex.staging.ui.basicInfo.presenter.FamilyContactsInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FamilyContactsInfoScreen_MembersInjector implements MembersInjector<FamilyContactsInfoScreen> {
  private final Provider<FamilyContactsInfoPresenter> mFamilyContactsPresenterProvider;

  public FamilyContactsInfoScreen_MembersInjector(
      Provider<FamilyContactsInfoPresenter> mFamilyContactsPresenterProvider) {  
    // The assert runs only when assertions are enabled, so otherwise a null provider fails later
    // at get().
    assert mFamilyContactsPresenterProvider != null;
    this.mFamilyContactsPresenterProvider = mFamilyContactsPresenterProvider;
  }

  public static MembersInjector<FamilyContactsInfoScreen> create(
      Provider<FamilyContactsInfoPresenter> mFamilyContactsPresenterProvider) {  
    return new FamilyContactsInfoScreen_MembersInjector(mFamilyContactsPresenterProvider);
  }

  public static void injectMFamilyContactsPresenter(
      FamilyContactsInfoScreen instance, Provider<FamilyContactsInfoPresenter> mFamilyContactsPresenterProvider) {
    // Unlike injectMembers, this helper does not check instance for null; a null instance throws
    // NullPointerException on the field write.
    instance.mFamilyContactsPresenter = mFamilyContactsPresenterProvider.get();
  }

  @Override
  public void injectMembers(FamilyContactsInfoScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether screens share one presenter depends on the
    // provider's scope.
    instance.mFamilyContactsPresenter = mFamilyContactsPresenterProvider.get();
  }
}
