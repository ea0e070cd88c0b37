/*
 * Sets the presenter field of a HandInputAct from a Provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectPresenter does the same assignment
 * without that check.
 */
package com.lorrinex.staging.ui.orgcode;

import com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandInputAct_MembersInjector implements MembersInjector<HandInputAct> {
    private final Provider<HandInputPresenter> presenterProvider;

    public HandInputAct_MembersInjector(Provider<HandInputPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HandInputAct> create(Provider<HandInputPresenter> presenterProvider) {
        return new HandInputAct_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(HandInputAct instance, Provider<HandInputPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(HandInputAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called again on each injection, so whether two injections share a presenter
        // depends on the provider.
        instance.presenter = presenterProvider.get();
    }
}
