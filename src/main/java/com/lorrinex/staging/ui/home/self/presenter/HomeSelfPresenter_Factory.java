/*
 * Creates a HomeSelfPresenter on every get() from two injected providers, one for the fragment and
 * one for the user business object. Whether presenters share a fragment depends on how those
 * providers are scoped.
 */
package com.lorrinex.staging.ui.home.self.presenter;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeSelfPresenter_Factory implements Factory<HomeSelfPresenter> {
    private final Provider<HomeSelfFragment> fragmentProvider;

    private final Provider<ICallbackBiz> userBizProvider;

    public HomeSelfPresenter_Factory(Provider<HomeSelfFragment> fragmentProvider, Provider<ICallbackBiz> userBizProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, inside get().
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert userBizProvider != null;
        this.userBizProvider = userBizProvider;
    }

    @Override
    public HomeSelfPresenter get() {
        // Both providers are queried on each call, so repeated calls return distinct presenter
        // instances.
        return new HomeSelfPresenter(this.fragmentProvider.get(), this.userBizProvider.get());
    }

    public static Factory<HomeSelfPresenter> create(Provider<HomeSelfFragment> fragmentProvider, Provider<ICallbackBiz> userBizProvider) {
        return new HomeSelfPresenter_Factory(fragmentProvider, userBizProvider);
    }
}
