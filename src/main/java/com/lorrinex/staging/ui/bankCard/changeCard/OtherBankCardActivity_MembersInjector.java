/*
 * Puts a presenter into an OtherBankCardActivity by setting its presenter field to whatever the
 * held provider returns. create wraps a provider in a new injector. injectMembers rejects a null
 * activity before assigning. The static injectPresenter does the same assignment without that null
 * check.
 */
package com.lorrinex.staging.ui.bankCard.changeCard;

import com.lorrinex.staging.ui.bankCard.changeCard.presenter.OtherBankCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherBankCardActivity_MembersInjector implements MembersInjector<OtherBankCardActivity> {
    private final Provider<OtherBankCardPresenter> presenterProvider;

    public OtherBankCardActivity_MembersInjector(
            Provider<OtherBankCardPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OtherBankCardActivity> create(
            Provider<OtherBankCardPresenter> presenterProvider) {
        return new OtherBankCardActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OtherBankCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each injection, so repeated calls may or may not hand out
        // the same presenter, depending on that provider.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            OtherBankCardActivity instance, Provider<OtherBankCardPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
