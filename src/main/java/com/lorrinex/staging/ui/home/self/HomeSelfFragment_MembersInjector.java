/*
 * Fills a HomeSelfFragment's injected fields: the presenter through the LazyLoadFragment injector
 * and the model directly, each taken from its own provider on every injectMembers call.
 */
package com.lorrinex.staging.ui.home.self;

import com.lorrinex.staging.ui.LazyLoadFragment_MembersInjector;
import com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSelfFragment_MembersInjector implements MembersInjector<HomeSelfFragment> {
  private final Provider<HomeSelfReviewPresenter> presenterProvider;

  private final Provider<UserInfoViewModel> modelProvider;

  public HomeSelfFragment_MembersInjector(
      Provider<HomeSelfReviewPresenter> presenterProvider, Provider<UserInfoViewModel> modelProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(HomeSelfFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of later, when a field is
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to LazyLoadFragment, so that class's injector sets it before the
    // model field declared here.
    LazyLoadFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.model = modelProvider.get();
  }

  public static MembersInjector<HomeSelfFragment> create(
      Provider<HomeSelfReviewPresenter> presenterProvider, Provider<UserInfoViewModel> modelProvider) {
    return new HomeSelfFragment_MembersInjector(presenterProvider, modelProvider);
  }
}
