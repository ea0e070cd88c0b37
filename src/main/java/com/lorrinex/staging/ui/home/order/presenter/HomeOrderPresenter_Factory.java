/*
 * A Dagger Factory that builds a HomeOrderPresenter from a fragment provider and an order biz
 * provider, then runs the members injector on the new instance. Each get call creates a new
 * presenter, and each new presenter registers itself as an order-change observer in its
 * constructor.
 */
package com.lorrinex.staging.ui.home.order.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeOrderPresenter_Factory implements Factory<HomeOrderPresenter> {
    private final MembersInjector<HomeOrderPresenter> homeOrderPresenterMembersInjector;
    private final Provider<HomeOrderFragment> fragmentProvider;
    private final Provider<IOrderBiz> orderBizProvider;

    public HomeOrderPresenter_Factory(MembersInjector<HomeOrderPresenter> membersInjector, Provider<HomeOrderFragment> fragmentProvider, Provider<IOrderBiz> orderBizProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null is stored
        // as is and fails later in get.
        assert membersInjector != null;
        homeOrderPresenterMembersInjector = membersInjector;
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert orderBizProvider != null;
        this.orderBizProvider = orderBizProvider;
    }

    @Override
    public HomeOrderPresenter get() {
        // Constructor injection comes first, then member injection on that instance, which is
        // returned.
        return MembersInjectors.injectMembers(
                homeOrderPresenterMembersInjector, new HomeOrderPresenter(fragmentProvider.get(), orderBizProvider.get()));
    }

    public static Factory<HomeOrderPresenter> create(MembersInjector<HomeOrderPresenter> membersInjector, Provider<HomeOrderFragment> fragmentProvider, Provider<IOrderBiz> orderBizProvider) {
        return new HomeOrderPresenter_Factory(membersInjector, fragmentProvider, orderBizProvider);
    }
}
