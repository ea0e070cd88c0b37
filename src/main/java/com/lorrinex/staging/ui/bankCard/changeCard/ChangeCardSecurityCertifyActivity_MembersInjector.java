/*
 * Fills the presenter field of a ChangeCardSecurityCertifyActivity from a Dagger provider,
 * requesting a new value on each injection. injectMembers rejects a null activity, while the
 * static injectPresenter assigns directly without that check.
 */
package com.lorrinex.staging.ui.bankCard.changeCard;

import com.lorrinex.staging.ui.bankCard.changeCard.presenter.ChangeCardSecurityCertifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCardSecurityCertifyActivity_MembersInjector
        implements MembersInjector<ChangeCardSecurityCertifyActivity> {
    private final Provider<ChangeCardSecurityCertifyPresenter> presenterProvider;

    public ChangeCardSecurityCertifyActivity_MembersInjector(
            Provider<ChangeCardSecurityCertifyPresenter> presenterProvider) {
        // Only checked when assertions are enabled; a null provider otherwise surfaces as a
        // NullPointerException on the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeCardSecurityCertifyActivity> create(
            Provider<ChangeCardSecurityCertifyPresenter> presenterProvider) {
        return new ChangeCardSecurityCertifyActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            ChangeCardSecurityCertifyActivity instance,
            Provider<ChangeCardSecurityCertifyPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(ChangeCardSecurityCertifyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter field has package access, which is why this injector must sit in the
        // activity's package.
        instance.presenter = presenterProvider.get();
    }
}
