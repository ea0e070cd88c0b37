/*
 * Fills the presenter field of an MVPFragment from a Provider as a Dagger MembersInjector, either
 * through an instance made by create or through the static injectPresenter that other injectors
 * can call.
 */
package com.lorrinex.staging.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPFragment_MembersInjector<T extends BaseFragmentPresenter>
    implements MembersInjector<MVPFragment<T>> {
  private final Provider<T> presenterProvider;

  public MVPFragment_MembersInjector(Provider<T> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends BaseFragmentPresenter> MembersInjector<MVPFragment<T>> create(
      Provider<T> presenterProvider) {
    return new MVPFragment_MembersInjector<T>(presenterProvider);
  }

  public static <T extends BaseFragmentPresenter> void injectPresenter(
      MVPFragment<T> instance, Provider<T> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(MVPFragment<T> instance) {
    // A null instance is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
