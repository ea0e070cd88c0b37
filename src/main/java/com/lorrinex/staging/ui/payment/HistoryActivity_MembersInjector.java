/*
 * Dagger members injector for HistoryActivity that holds one presenter provider. On each
 * injectMembers call it rejects a null activity and passes the provider to
 * MVPActivity_MembersInjector, which sets the presenter field declared in the MVPActivity base.
 */
package com.lorrinex.staging.ui.payment;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.payment.presenter.HistoryActPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {

    private final Provider<HistoryActPresenter> presenterProvider;

    public HistoryActivity_MembersInjector(Provider<HistoryActPresenter> presenterProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null provider is
        // stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HistoryActivity> create(Provider<HistoryActPresenter> presenterProvider) {
        return new HistoryActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HistoryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter field belongs to the MVPActivity base, so the base class's injector
            // does the assignment.
            MVPActivity_MembersInjector.injectPresenter(instance,presenterProvider);
        }
    }

}
