/*
 * Dagger factory that builds NewWebPagePresenter from an activity provider and an IOrderBiz
 * provider, then runs the members injector on the new instance.
 */
package com.lorrinex.staging.act.web;

import com.lorrinex.staging.biz.IOrderBiz;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewWebPagePresenter_Factory implements Factory<NewWebPagePresenter> {
    private final MembersInjector<NewWebPagePresenter> newWebPagePresenterMembersInjector;
    private final Provider<NewWebPageActivity> actProvider;
    private final Provider<IOrderBiz> orderBizProvider;

    public NewWebPagePresenter_Factory(MembersInjector<NewWebPagePresenter> newWebPagePresenterMembersInjector,
                                       Provider<NewWebPageActivity> actProvider,
                                       Provider<IOrderBiz> orderBizProvider) {
        // These asserts reject null arguments only when Java assertions are enabled; otherwise
        // nulls are stored as given.
        assert newWebPagePresenterMembersInjector != null;
        this.newWebPagePresenterMembersInjector = newWebPagePresenterMembersInjector;
        assert actProvider != null;
        this.actProvider = actProvider;
        assert orderBizProvider != null;
        this.orderBizProvider = orderBizProvider;
    }

    @Override
    public NewWebPagePresenter get() {
        // Each call builds a new presenter from the current provider values, so instances are not
        // shared unless the providers return the same objects.
        return MembersInjectors.injectMembers(
                newWebPagePresenterMembersInjector,
                new NewWebPagePresenter(actProvider.get(), orderBizProvider.get()));
    }

    /**
     * Static entry point that only forwards its three arguments to the constructor.
     */
    public static Factory<NewWebPagePresenter> create(MembersInjector<NewWebPagePresenter> newWebPagePresenterMembersInjector,
                                                      Provider<NewWebPageActivity> actProvider, Provider<IOrderBiz> orderBizProvider) {
        return new NewWebPagePresenter_Factory(newWebPagePresenterMembersInjector, actProvider, orderBizProvider);
    }
}
