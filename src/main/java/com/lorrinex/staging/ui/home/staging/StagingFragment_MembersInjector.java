/*
 * Sets StagingFragment's presenter field from a provider. injectMembers rejects a null fragment
 * with a NullPointerException, then assigns a freshly provided presenter. The static
 * injectStagingFragmentPresenter does the same assignment without the null check.
 */
package com.lorrinex.staging.ui.home.staging;

import com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StagingFragment_MembersInjector
    implements MembersInjector<StagingFragment> {
  private final Provider<StagingFragmentPresenter> stagingFragmentPresenterProvider;

  public StagingFragment_MembersInjector(
      Provider<StagingFragmentPresenter> stagingFragmentPresenterProvider) {
    assert stagingFragmentPresenterProvider != null;
    this.stagingFragmentPresenterProvider = stagingFragmentPresenterProvider;
  }

  @Override
  public void injectMembers(StagingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new value from the provider. Whether that value is shared depends on
    // the provider passed to the constructor.
    instance.stagingFragmentPresenter = stagingFragmentPresenterProvider.get();
  }

  public static MembersInjector<StagingFragment> create(
      Provider<StagingFragmentPresenter> stagingFragmentPresenterProvider) {
    return new StagingFragment_MembersInjector(stagingFragmentPresenterProvider);
  }

  public static void injectStagingFragmentPresenter(
      StagingFragment instance,
      Provider<StagingFragmentPresenter> stagingFragmentPresenterProvider) {
    instance.stagingFragmentPresenter = stagingFragmentPresenterProvider.get();
  }
}
