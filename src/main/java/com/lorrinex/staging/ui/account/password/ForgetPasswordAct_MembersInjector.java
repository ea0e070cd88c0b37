/*
 * Fills the presenter field of ForgetPasswordAct from a Provider, following dagger's
 * MembersInjector contract. The component calls injectMembers on the activity during onCreate.
 * Each call takes a new get() from the provider, and the provider's scope decides whether that
 * returns a fresh object.
 */
package com.lorrinex.staging.ui.account.password;

import com.lorrinex.staging.ui.account.password.presenter.ForgetPassWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordAct_MembersInjector implements MembersInjector<ForgetPasswordAct> {
    /**
     * Checked for null only by the constructor's assert, which runs only when assertions are
     * enabled.
     */
    private final Provider<ForgetPassWordPresenter> presenterProvider;

    public ForgetPasswordAct_MembersInjector(Provider<ForgetPassWordPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForgetPasswordAct> create(Provider<ForgetPassWordPresenter> presenterProvider) {
        return new ForgetPasswordAct_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForgetPasswordAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Unlike injectMembers, this does no explicit null check, so a null activity fails on the
     * assignment itself.
     */
    public static void injectPresenter(ForgetPasswordAct instance, Provider<ForgetPassWordPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
