/*
 * Sets the presenter of a PayHistoryFragment by passing the presenter provider to the MVPFragment
 * injector helper; create builds one injector for each provider.
 */
package com.lorrinex.staging.ui.payment.history;

import com.lorrinex.staging.ui.MVPFragment_MembersInjector;
import com.lorrinex.staging.ui.payment.history.presenter.PayHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayHistoryFragment_MembersInjector implements MembersInjector<PayHistoryFragment> {
    private final Provider<PayHistoryPresenter> presenterProvider;

    public PayHistoryFragment_MembersInjector(Provider<PayHistoryPresenter> presenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayHistoryFragment> create(Provider<PayHistoryPresenter> presenterProvider) {
        return new PayHistoryFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayHistoryFragment instance) {
        // A null fragment fails at once with a NullPointerException instead of reaching the
        // helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPFragment_MembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
