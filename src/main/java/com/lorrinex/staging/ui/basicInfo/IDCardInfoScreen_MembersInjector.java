/*
 * Sets IDCardInfoScreen's presenter field from a Dagger Provider, either through injectMembers or
 * through the static helper.
 */
package com.lorrinex.staging.ui.basicInfo;

import com.lorrinex.staging.ui.basicInfo.presenter.IDCardInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDCardInfoScreen_MembersInjector implements MembersInjector<IDCardInfoScreen> {
  private final Provider<IDCardInfoPresenter> mIDCardInfoPresenterProvider;

  public IDCardInfoScreen_MembersInjector(
      Provider<IDCardInfoPresenter> mIDCardInfoPresenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later at get().
    assert mIDCardInfoPresenterProvider != null;
    this.mIDCardInfoPresenterProvider = mIDCardInfoPresenterProvider;
  }

  public static MembersInjector<IDCardInfoScreen> create(
      Provider<IDCardInfoPresenter> mIDCardInfoPresenterProvider) {  
    return new IDCardInfoScreen_MembersInjector(mIDCardInfoPresenterProvider);
  }

  public static void injectMIDCardInfoPresenter(
      IDCardInfoScreen instance, Provider<IDCardInfoPresenter> mIDCardInfoPresenterProvider) {
    // Unlike injectMembers, this helper does not check instance for null.
    instance.mIDCardInfoPresenter = mIDCardInfoPresenterProvider.get();
  }

  @Override
  public void injectMembers(IDCardInfoScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so whether screens share one presenter depends on the
    // provider's scope.
    instance.mIDCardInfoPresenter = mIDCardInfoPresenterProvider.get();
  }
}
