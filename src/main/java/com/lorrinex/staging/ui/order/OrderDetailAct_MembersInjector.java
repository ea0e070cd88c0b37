/*
 * Injects OrderDetailAct by passing its presenter provider to
 * MVPActivity_MembersInjector.injectPresenter, which handles the presenter field shared with
 * MVPActivity.
 */
package com.lorrinex.staging.ui.order;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.order.presenter.OrderDetailPresenter1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailAct_MembersInjector implements MembersInjector<OrderDetailAct> {
    private final Provider<OrderDetailPresenter1> presenterProvider;

    public OrderDetailAct_MembersInjector(Provider<OrderDetailPresenter1> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderDetailAct> create(Provider<OrderDetailPresenter1> presenterProvider) {
        return new OrderDetailAct_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderDetailAct instance) {
        // A null activity fails at once with NullPointerException instead of reaching the shared
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPActivity_MembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
