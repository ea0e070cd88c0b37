/*
 * Dagger factory that builds a new HomeBannerViewModel on each get call from the fragment and
 * profile-business providers. It then runs the members injector over that object before returning
 * it.
 */
package com.lorrinex.staging.ui.home.home;

import com.lorrinex.staging.biz.IProfileBiz;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link com.lorrinex.staging.ui.home.home.HomeBannerViewModel}.
 */
public final class HomeBannerViewModel_Factory implements Factory<HomeBannerViewModel> {
  private final MembersInjector<HomeBannerViewModel> homeBannerViewModelMembersInjector;
  private final Provider<HomeFragment> homeFragmentProvider;
  private final Provider<IProfileBiz> commonBizProvider;

  public HomeBannerViewModel_Factory(MembersInjector<HomeBannerViewModel> homeBannerViewModelMembersInjector,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<IProfileBiz> commonBizProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later in get.
    assert homeBannerViewModelMembersInjector != null;
    this.homeBannerViewModelMembersInjector = homeBannerViewModelMembersInjector;
    assert homeFragmentProvider != null;
    this.homeFragmentProvider = homeFragmentProvider;
    assert commonBizProvider != null;
    this.commonBizProvider = commonBizProvider;
  }

  @Override
  public HomeBannerViewModel get() {
    // Constructor arguments are resolved first, then member injection runs on the finished object,
    // and that same instance is returned.
    return MembersInjectors.injectMembers(
        homeBannerViewModelMembersInjector,
        new HomeBannerViewModel(homeFragmentProvider.get(), commonBizProvider.get()));
  }

  /**
   * Static entry point used to wire the factory; it only forwards to the constructor.
   */
  public static Factory<HomeBannerViewModel> create(
      MembersInjector<HomeBannerViewModel> homeBannerViewModelMembersInjector,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<IProfileBiz> commonBizProvider) {
    return new HomeBannerViewModel_Factory(
        homeBannerViewModelMembersInjector, homeFragmentProvider, commonBizProvider);
  }
}
