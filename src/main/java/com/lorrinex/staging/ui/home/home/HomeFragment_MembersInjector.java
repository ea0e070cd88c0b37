/*
 * Dagger members injector for HomeFragment. It sets the inherited presenter field through
 * LazyLoadFragment's injector, then assigns homeBannerViewModel from its provider.
 */
package com.lorrinex.staging.ui.home.home;

import com.lorrinex.staging.ui.LazyLoadFragment_MembersInjector;
import com.lorrinex.staging.ui.home.home.presenter.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomeFragmentPresenter> presenterProvider;
    private final Provider<HomeBannerViewModel> homeBannerViewModelProvider;

    public HomeFragment_MembersInjector(
            Provider<HomeFragmentPresenter> presenterProvider,
            Provider<HomeBannerViewModel> homeBannerViewModelProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert homeBannerViewModelProvider != null;
        this.homeBannerViewModelProvider = homeBannerViewModelProvider;
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // A null fragment fails fast with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set before the view model; each call asks both providers again, so
        // repeated injection replaces both fields.
        LazyLoadFragment_MembersInjector.<HomeFragmentPresenter>injectPresenter(instance, presenterProvider);
        instance.homeBannerViewModel = homeBannerViewModelProvider.get();
    }

    /**
     * Static entry point that wraps the two providers.
     */
    public static MembersInjector<HomeFragment> create(
            Provider<HomeFragmentPresenter> presenterProvider,
            Provider<HomeBannerViewModel> homeBannerViewModelProvider) {
        return new HomeFragment_MembersInjector(presenterProvider, homeBannerViewModelProvider);
    }
}
