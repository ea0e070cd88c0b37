/*
 * Dagger members injector for ScanIDCardScreen that assigns mPresenter from a provider. The
 * screen's onCreateBind calls that presenter, so this assignment has to finish first.
 * injectMPresenter does the same write without checking the target for null.
 */
package com.lorrinex.staging.ui.personalInfo;

import com.lorrinex.staging.ui.personalInfo.presenter.ScanIDCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanIDCardScreen_MembersInjector implements MembersInjector<ScanIDCardScreen> {
  private final Provider<ScanIDCardPresenter> mPresenterProvider;

  public ScanIDCardScreen_MembersInjector(Provider<ScanIDCardPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanIDCardScreen> create(Provider<ScanIDCardPresenter> mPresenterProvider) {
    return new ScanIDCardScreen_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanIDCardScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(ScanIDCardScreen instance,
      Provider<ScanIDCardPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
