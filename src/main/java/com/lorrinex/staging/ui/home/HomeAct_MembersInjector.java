/*
 * Dagger members injector that fills HomeAct's package-private homePresenter field from a
 * provider. Both the instance method and the static helper take a new value from the provider each
 * time they are called.
 */
package com.lorrinex.staging.ui.home;

import com.lorrinex.staging.ui.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAct_MembersInjector implements MembersInjector<HomeAct> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeAct_MembersInjector(Provider<HomePresenter> homePresenterProvider) {  
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
  }

  @Override
  public void injectMembers(HomeAct instance) {  
    // A null instance fails fast with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homePresenter = homePresenterProvider.get();
  }

  public static MembersInjector<HomeAct> create(Provider<HomePresenter> homePresenterProvider) {  
    return new HomeAct_MembersInjector(homePresenterProvider);
  }

  /**
   * The static variant performs no null check on the instance.
   */
  public static void injectHomePresenter(HomeAct instance, Provider<HomePresenter> homePresenterProvider) {  
    instance.homePresenter = homePresenterProvider.get();
  }
}
