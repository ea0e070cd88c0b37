/*
 * Supplies OtherBankCardPresenter instances to Dagger from a provider for the activity and one for
 * the trade business object. The constructor stores both, and create wraps it. get builds a new
 * presenter on every call.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.presenter;

import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherBankCardPresenter_Factory implements
        Factory<OtherBankCardPresenter> {
    private final Provider<OtherBankCardActivity> activityProvider;
    private final Provider<ITradeBiz> tradeBizProvider;

    public OtherBankCardPresenter_Factory(
            Provider<OtherBankCardActivity> activityProvider,
            Provider<ITradeBiz> tradeBizProvider) {
        // These checks run only when Java assertions are enabled.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert tradeBizProvider != null;
        this.tradeBizProvider = tradeBizProvider;
    }

    public static Factory<OtherBankCardPresenter> create(
            Provider<OtherBankCardActivity> activityProvider,
            Provider<ITradeBiz> tradeBizProvider) {
        return new OtherBankCardPresenter_Factory(activityProvider, tradeBizProvider);
    }

    /**
     * The activity and tradeBiz are fetched from their providers again on every call.
     */
    @Override
    public OtherBankCardPresenter get() {
        return new OtherBankCardPresenter(activityProvider.get(), tradeBizProvider.get());
    }
}
