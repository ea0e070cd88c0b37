/*
 * Dagger factory for HomeActivityPresenter.
 */
package com.lorrinex.staging.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeActivityPresenter_Factory implements Factory<HomeActivityPresenter> {
  private final Provider<HomeActivity> homeActivityProvider;

  public HomeActivityPresenter_Factory(Provider<HomeActivity> homeActivityProvider) {  
    assert homeActivityProvider != null;
    this.homeActivityProvider = homeActivityProvider;
  }

  @Override
  public HomeActivityPresenter get() {  
    // Each call builds a new presenter around the activity taken from the provider. Any reuse
    // within the activity scope depends on whatever wraps this factory.
    return new HomeActivityPresenter(homeActivityProvider.get());
  }

  public static Factory<HomeActivityPresenter> create(Provider<HomeActivity> homeActivityProvider) {  
    return new HomeActivityPresenter_Factory(homeActivityProvider);
  }
}
