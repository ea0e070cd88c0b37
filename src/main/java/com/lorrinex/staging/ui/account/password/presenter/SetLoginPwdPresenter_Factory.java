/*
 * Creates a fresh SetLoginPwdPresenter on each get call from the current activity and
 * account-service providers, then runs the members injector on it before returning it. Because
 * construction comes first, any injected fields are still unset while the constructor registers
 * its field callbacks. The static create method only forwards its three arguments to the
 * constructor.
 */
package com.lorrinex.staging.ui.account.password.presenter;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetLoginPwdPresenter_Factory implements Factory<SetLoginPwdPresenter> {
    private final MembersInjector<SetLoginPwdPresenter> setLoginPwdPresenterMembersInjector;
    private final Provider<SetLoginPwdActivity> actProvider;
    private final Provider<ICallbackBiz> accountBizProvider;

    public SetLoginPwdPresenter_Factory(
            MembersInjector<SetLoginPwdPresenter> setLoginPwdPresenterMembersInjector,
            Provider<SetLoginPwdActivity> actProvider,
            Provider<ICallbackBiz> accountBizProvider) {
        // These asserts apply only with JVM assertions enabled; otherwise null arguments are
        // stored and fail on the first get.
        assert setLoginPwdPresenterMembersInjector != null;
        this.setLoginPwdPresenterMembersInjector = setLoginPwdPresenterMembersInjector;
        assert actProvider != null;
        this.actProvider = actProvider;
        assert accountBizProvider != null;
        this.accountBizProvider = accountBizProvider;
    }

    @Override
    public SetLoginPwdPresenter get() {
        // The presenter is fully constructed before injectMembers runs the injector on it and
        // returns that same presenter.
        return MembersInjectors.injectMembers(
                setLoginPwdPresenterMembersInjector,
                new SetLoginPwdPresenter(actProvider.get(), accountBizProvider.get()));
    }

    public static Factory<SetLoginPwdPresenter> create(
            MembersInjector<SetLoginPwdPresenter> setLoginPwdPresenterMembersInjector,
            Provider<SetLoginPwdActivity> actProvider,
            Provider<ICallbackBiz> accountBizProvider) {
        return new SetLoginPwdPresenter_Factory(
                setLoginPwdPresenterMembersInjector, actProvider, accountBizProvider);
    }
}
