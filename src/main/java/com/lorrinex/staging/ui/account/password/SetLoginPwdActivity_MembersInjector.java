/*
 * Fills the presenter field of SetLoginPwdActivity from a Provider, following dagger's
 * MembersInjector contract. The component calls injectMembers on the activity during onCreate.
 * Each call takes a new get() from the provider, and the provider's scope decides whether that
 * returns a fresh object.
 */
package com.lorrinex.staging.ui.account.password;

import com.lorrinex.staging.ui.account.password.presenter.SetLoginPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetLoginPwdActivity_MembersInjector implements MembersInjector<SetLoginPwdActivity> {
    /**
     * Checked for null only by the constructor's assert, which runs only when assertions are
     * enabled.
     */
    private final Provider<SetLoginPwdPresenter> presenterProvider;

    public SetLoginPwdActivity_MembersInjector(Provider<SetLoginPwdPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetLoginPwdActivity> create(Provider<SetLoginPwdPresenter> presenterProvider) {
        return new SetLoginPwdActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetLoginPwdActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this does no explicit null check, so a null activity fails on the
     * assignment itself.
     */
    public static void injectPresenter(SetLoginPwdActivity instance, Provider<SetLoginPwdPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
