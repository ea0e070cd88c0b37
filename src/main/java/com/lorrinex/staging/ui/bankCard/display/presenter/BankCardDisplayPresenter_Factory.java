/*
 * Builds a BankCardDisplayPresenter by calling its constructor with the activity and
 * trade-business providers, then runs the members injector on the new instance. Each get call asks
 * both providers again and returns a new presenter.
 */
package com.lorrinex.staging.ui.bankCard.display.presenter;

import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.bankCard.display.BankCardDisplayAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankCardDisplayPresenter_Factory implements Factory<BankCardDisplayPresenter> {

    /**
     * Runs after construction, so any field injection happens on an already built presenter.
     */
    private final MembersInjector<BankCardDisplayPresenter> bankCardDisplayPresenterMembersInjector;
    private final Provider<BankCardDisplayAct> activityProvider;
    private final Provider<ITradeBiz> tradeBizProvider;

    public BankCardDisplayPresenter_Factory(MembersInjector<BankCardDisplayPresenter> bankCardDisplayPresenterMembersInjector,
                                            Provider<BankCardDisplayAct> activityProvider,
                                            Provider<ITradeBiz> tradeBizProvider) {
        // These asserts only run when assertions are enabled; otherwise null arguments are stored
        // without a check.
        assert bankCardDisplayPresenterMembersInjector != null;
        this.bankCardDisplayPresenterMembersInjector = bankCardDisplayPresenterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert tradeBizProvider != null;
        this.tradeBizProvider = tradeBizProvider;
    }

    @Override
    public BankCardDisplayPresenter get() {
        // The presenter is constructed first and then handed to the members injector, and the
        // injected instance is what get returns.
        return MembersInjectors.injectMembers(
                bankCardDisplayPresenterMembersInjector,
                new BankCardDisplayPresenter(activityProvider.get(), tradeBizProvider.get()));
    }

    /**
     * Static entry point that only wraps the constructor with the same three arguments.
     */
    public static Factory<BankCardDisplayPresenter> create(
            MembersInjector<BankCardDisplayPresenter> bankCardDisplayPresenterMembersInjector,
            Provider<BankCardDisplayAct> activityProvider,
            Provider<ITradeBiz> tradeBizProvider) {
        return new BankCardDisplayPresenter_Factory(
                bankCardDisplayPresenterMembersInjector, activityProvider, tradeBizProvider);
    }
}
