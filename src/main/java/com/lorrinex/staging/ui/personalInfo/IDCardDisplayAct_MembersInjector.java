/*
 * Dagger members injector for IDCardDisplayAct. It holds a provider for the presenter, and
 * injectMembers hands the work to MVPActivity_MembersInjector.injectPresenter, which fills the
 * presenter field that the MVPActivity base declares. create is a static factory around the same
 * constructor.
 */
package com.lorrinex.staging.ui.personalInfo;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.personalInfo.presenter.IDCardDisplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDCardDisplayAct_MembersInjector implements MembersInjector<IDCardDisplayAct> {
  private final Provider<IDCardDisplayPresenter> presenterProvider;

  public IDCardDisplayAct_MembersInjector(Provider<IDCardDisplayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IDCardDisplayAct> create(Provider<IDCardDisplayPresenter> presenterProvider) {
    return new IDCardDisplayAct_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IDCardDisplayAct instance) {
    // A null activity is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
