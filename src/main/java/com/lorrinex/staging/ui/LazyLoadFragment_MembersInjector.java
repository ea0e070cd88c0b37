/*
 * Dagger members injector that fills a LazyLoadFragment's presenter field from a Provider. Each
 * injection calls Provider.get once.
 */
package com.lorrinex.staging.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LazyLoadFragment_MembersInjector<P extends LazyLoadFragmentPresenter>
        implements MembersInjector<LazyLoadFragment<P>> {

    private final Provider<P> presenterProvider;

    public LazyLoadFragment_MembersInjector(Provider<P> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static <P extends LazyLoadFragmentPresenter> MembersInjector<LazyLoadFragment<P>> create(Provider<P> presenterProvider) {
        return new LazyLoadFragment_MembersInjector<>(presenterProvider);
    }

    @Override
    public void injectMembers(LazyLoadFragment<P> instance) {
        if (instance == null) {
            // A null target is rejected with an explicit NullPointerException instead of failing
            // on the field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether this is a new or a shared presenter depends on the provider's scope.
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static variant that needs no injector instance; it does no null check, so a null instance
     * fails on the field access.
     */
    public static <P extends LazyLoadFragmentPresenter> void injectPresenter(LazyLoadFragment<P> instance, Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
