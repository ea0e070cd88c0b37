/*
 * Fills the presenter field of ModifyPasswordAct from a Provider, following dagger's
 * MembersInjector contract. The component calls injectMembers on the activity during onCreate.
 * Each call takes a new get() from the provider, and the provider's scope decides whether that
 * returns a fresh object.
 */
package com.lorrinex.staging.ui.account.password;

import com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordAct_MembersInjector implements MembersInjector<ModifyPasswordAct> {
    /**
     * Checked for null only by the constructor's assert, which runs only when assertions are
     * enabled.
     */
    private final Provider<ModifyPasswordPresenter> presenterProvider;

    public ModifyPasswordAct_MembersInjector(Provider<ModifyPasswordPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ModifyPasswordAct> create(Provider<ModifyPasswordPresenter> presenterProvider) {
        return new ModifyPasswordAct_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ModifyPasswordAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this does no explicit null check, so a null activity fails on the
     * assignment itself.
     */
    public static void injectPresenter(ModifyPasswordAct instance, Provider<ModifyPasswordPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
