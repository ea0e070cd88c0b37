/*
 * Builds a PayHistoryPresenter on each get call. The fragment and IOrderBiz are taken from their
 * providers at that moment and passed to the constructor. The members injector then runs on the
 * new instance before it is returned, so field injection always follows construction.
 */
package com.lorrinex.staging.ui.payment.history.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.payment.history.PayHistoryFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayHistoryPresenter_Factory implements Factory<PayHistoryPresenter> {
    private final MembersInjector<PayHistoryPresenter> payHistoryPresenterMembersInjector;
    private final Provider<PayHistoryFragment> fragmentProvider;
    private final Provider<IOrderBiz> orderBizProvider;

    public PayHistoryPresenter_Factory(MembersInjector<PayHistoryPresenter> payHistoryPresenterMembersInjector, Provider<PayHistoryFragment> fragmentProvider, Provider<IOrderBiz> orderBizProvider) {
        // These assertions check the arguments only when JVM assertions are enabled; otherwise a
        // null provider fails later inside get.
        assert payHistoryPresenterMembersInjector != null;

        this.payHistoryPresenterMembersInjector = payHistoryPresenterMembersInjector;
        assert fragmentProvider != null;

        this.fragmentProvider = fragmentProvider;
        assert orderBizProvider != null;

        this.orderBizProvider = orderBizProvider;
    }

    @Override
    public PayHistoryPresenter get() {
        // No instance is kept here, so two get calls give two separate presenters.
        return MembersInjectors.injectMembers(payHistoryPresenterMembersInjector, new PayHistoryPresenter(fragmentProvider.get(), orderBizProvider.get()));
    }

    public static Factory<PayHistoryPresenter> create(MembersInjector<PayHistoryPresenter> payHistoryPresenterMembersInjector, Provider<PayHistoryFragment> fragmentProvider, Provider<IOrderBiz> orderBizProvider) {
        return new PayHistoryPresenter_Factory(
                payHistoryPresenterMembersInjector, fragmentProvider, orderBizProvider);
    }
}
