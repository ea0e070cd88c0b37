/*
 * Dagger members injector that assigns HomeActivity's package-private homeActivityPresenter field
 * from a provider. HomeActivity relies on this field being set before its posted ad check runs.
 */
package com.lorrinex.staging.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomeActivityPresenter> homeActivityPresenterProvider;

  public HomeActivity_MembersInjector(Provider<HomeActivityPresenter> homeActivityPresenterProvider) {  
    assert homeActivityPresenterProvider != null;
    this.homeActivityPresenterProvider = homeActivityPresenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {  
    // A null instance fails fast with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeActivityPresenter = homeActivityPresenterProvider.get();
  }

  public static MembersInjector<HomeActivity> create(Provider<HomeActivityPresenter> homeActivityPresenterProvider) {  
    return new HomeActivity_MembersInjector(homeActivityPresenterProvider);
  }

  /**
   * The static helper assigns the field without checking the instance for null.
   */
  public static void injectHomeActivityPresenter(HomeActivity instance, Provider<HomeActivityPresenter> homeActivityPresenterProvider) {  
    instance.homeActivityPresenter = homeActivityPresenterProvider.get();
  }
}
