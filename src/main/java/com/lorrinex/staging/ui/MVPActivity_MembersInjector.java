/*
 * Fills the presenter field of an MVPActivity from a Provider as a Dagger MembersInjector, either
 * through an instance made by create or through the static injectPresenter, which
 * LoginAct_MembersInjector calls for its subclass.
 */
package com.lorrinex.staging.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPActivity_MembersInjector<T extends BaseActivityPresenter>
    implements MembersInjector<MVPActivity<T>> {
  private final Provider<T> presenterProvider;

  public MVPActivity_MembersInjector(Provider<T> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled; with them off a null provider is
    // stored and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseActivityPresenter> MembersInjector<MVPActivity<T>> create(
      Provider<T> presenterProvider) {
    return new MVPActivity_MembersInjector<T>(presenterProvider);
  }

  public static <T extends BaseActivityPresenter> void injectPresenter(
      MVPActivity<T> instance, Provider<T> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(MVPActivity<T> instance) {
    // A null target is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
