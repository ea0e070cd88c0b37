/*
 * Fills the presenter field of SocialInfoScreen from a provider. injectMembers, which the screen's
 * component reaches through inject, rejects a null target. The static injectMSocialInfoPresenter
 * does the same assignment without the null check.
 */
package com.lorrinex.staging.ui.basicInfo;

import com.lorrinex.staging.ui.basicInfo.presenter.SocialInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialInfoScreen_MembersInjector implements MembersInjector<SocialInfoScreen> {
  private final Provider<SocialInfoPresenter> mSocialInfoPresenterProvider;

  public SocialInfoScreen_MembersInjector(
      Provider<SocialInfoPresenter> mSocialInfoPresenterProvider) {
    assert mSocialInfoPresenterProvider != null;
    this.mSocialInfoPresenterProvider = mSocialInfoPresenterProvider;
  }

  public static MembersInjector<SocialInfoScreen> create(
      Provider<SocialInfoPresenter> mSocialInfoPresenterProvider) {
    return new SocialInfoScreen_MembersInjector(mSocialInfoPresenterProvider);
  }

  @Override
  public void injectMembers(SocialInfoScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on the provider on each injection, so the presenter instance depends on the
    // provider's scoping.
    instance.mSocialInfoPresenter = mSocialInfoPresenterProvider.get();
  }

  public static void injectMSocialInfoPresenter(
      SocialInfoScreen instance,
      Provider<SocialInfoPresenter> mSocialInfoPresenterProvider) {
    // Unlike injectMembers, this has no null check, so a null instance fails with a
    // NullPointerException on the field write.
    instance.mSocialInfoPresenter = mSocialInfoPresenterProvider.get();
  }
}
