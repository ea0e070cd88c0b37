/*
 * Sets a BankCardBindAct's presenter field from a Dagger provider, asking the provider for a new
 * presenter on every injection rather than caching one. The constructor and create only wrap the
 * provider.
 */
package com.lorrinex.staging.ui.bankCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardBindAct_MembersInjector implements MembersInjector<BankCardBindAct> {
    private final Provider<BankCardBindPresenter> presenterProvider;

    public BankCardBindAct_MembersInjector(Provider<BankCardBindPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BankCardBindAct> create(
            Provider<BankCardBindPresenter> presenterProvider) {
        return new BankCardBindAct_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            BankCardBindAct instance, Provider<BankCardBindPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(BankCardBindAct instance) {
        // A null instance is refused here with a message; injectPresenter has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
