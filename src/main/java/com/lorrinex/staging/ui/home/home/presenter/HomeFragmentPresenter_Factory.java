/*
 * Builds a HomeFragmentPresenter from the fragment, order and trade providers, then runs the
 * members injector on the new object before returning it. Every get call creates a new presenter.
 * Because the presenter's constructor registers it as an observer, that registration is removed
 * only when the presenter's onDestroy runs.
 */
package com.lorrinex.staging.ui.home.home.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.home.home.HomeFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
    private final MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector;

    private final Provider<HomeFragment> fragmentProvider;

    private final Provider<IOrderBiz> orderBizProvider;

    private final Provider<ITradeBiz> tradeBizProvider;

    public HomeFragmentPresenter_Factory(
            MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector,
            Provider<HomeFragment> fragmentProvider,
            Provider<IOrderBiz> orderBizProvider,
            Provider<ITradeBiz> tradeBizProvider) {
        // Each dependency is asserted non-null; these checks only run when assertions are enabled.
        assert homeFragmentPresenterMembersInjector != null;
        this.homeFragmentPresenterMembersInjector = homeFragmentPresenterMembersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert orderBizProvider != null;
        this.orderBizProvider = orderBizProvider;
        assert tradeBizProvider != null;
        this.tradeBizProvider = tradeBizProvider;
    }

    @Override
    public HomeFragmentPresenter get() {
        // The provider values are fetched in constructor argument order: fragment, order business,
        // then trade business. Members are injected after construction, so the constructor cannot
        // rely on injected fields.
        return MembersInjectors.injectMembers(
                homeFragmentPresenterMembersInjector,
                new HomeFragmentPresenter(
                        fragmentProvider.get(), orderBizProvider.get(), tradeBizProvider.get()));
    }

    /**
     * Static helper that is equivalent to calling the constructor with the same four arguments.
     */
    public static Factory<HomeFragmentPresenter> create(
            MembersInjector<HomeFragmentPresenter> homeFragmentPresenterMembersInjector,
            Provider<HomeFragment> fragmentProvider,
            Provider<IOrderBiz> orderBizProvider,
            Provider<ITradeBiz> tradeBizProvider) {
        return new HomeFragmentPresenter_Factory(
                homeFragmentPresenterMembersInjector, fragmentProvider, orderBizProvider, tradeBizProvider);
    }
}
