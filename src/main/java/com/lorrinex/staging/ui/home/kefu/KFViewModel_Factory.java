package com.lorrinex.staging.ui.home.kefu;

import com.lorrinex.staging.biz.IProfileBiz;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new KFViewModel from the current fragment and biz providers.
 */
public final class KFViewModel_Factory implements Factory<KFViewModel> {
    private final Provider<KFFragment> fragmentProvider;
    private final Provider<IProfileBiz> bizProvider;

    public KFViewModel_Factory(Provider<KFFragment> fragmentProvider, Provider<IProfileBiz> bizProvider) {
        // Null providers are caught only when assertions are enabled.
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert bizProvider != null;
        this.bizProvider = bizProvider;
    }

    public static Factory<KFViewModel> create(Provider<KFFragment> fragmentProvider, Provider<IProfileBiz> bizProvider) {
        return new KFViewModel_Factory(fragmentProvider, bizProvider);
    }


    @Override
    public KFViewModel get() {
        return new KFViewModel(fragmentProvider.get(), bizProvider.get());
    }
}
