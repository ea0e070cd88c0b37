/*
 * Injects HomeOrderFragment by handing its presenter provider to the LazyLoadFragment injector,
 * which sets the presenter field that the fragment inherits.
 */
package com.lorrinex.staging.ui.home.order;

import com.lorrinex.staging.ui.LazyLoadFragment_MembersInjector;
import com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeOrderFragment_MembersInjector implements MembersInjector<HomeOrderFragment> {
  private final Provider<HomeOrderPresenter> presenterProvider;

  public HomeOrderFragment_MembersInjector(Provider<HomeOrderPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeOrderFragment> create(Provider<HomeOrderPresenter> presenterProvider) {  
    return new HomeOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeOrderFragment instance) {  
    // A null instance is rejected at once, so that injection never runs on a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // HomeOrderFragment has no injected fields of its own, so the whole job is left to the
    // superclass injector.
    LazyLoadFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
