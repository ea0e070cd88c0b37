/*
 * Creates a fresh ModifyPasswordPresenter on each get call from the current activity and
 * account-service providers. It then runs the members injector on that instance before returning
 * it. Because the constructor runs first and member injection second, any injected fields are
 * still unset while the constructor registers its callbacks. The static create method only
 * forwards its three arguments to the constructor.
 */
package com.lorrinex.staging.ui.account.password.presenter;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.ui.account.password.ModifyPasswordAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
    private final MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector;
    private final Provider<ModifyPasswordAct> actProvider;
    private final Provider<ICallbackBiz> accountBizProvider;

    public ModifyPasswordPresenter_Factory(
            MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
            Provider<ModifyPasswordAct> actProvider,
            Provider<ICallbackBiz> accountBizProvider) {
        // These asserts apply only with JVM assertions enabled; otherwise null arguments are
        // stored and fail on the first get.
        assert modifyPasswordPresenterMembersInjector != null;
        this.modifyPasswordPresenterMembersInjector = modifyPasswordPresenterMembersInjector;
        assert actProvider != null;
        this.actProvider = actProvider;
        assert accountBizProvider != null;
        this.accountBizProvider = accountBizProvider;
    }

    @Override
    public ModifyPasswordPresenter get() {
        // The presenter is fully constructed before injectMembers runs the injector on it and
        // returns that same presenter.
        return MembersInjectors.injectMembers(
                modifyPasswordPresenterMembersInjector,
                new ModifyPasswordPresenter(actProvider.get(), accountBizProvider.get()));
    }

    public static Factory<ModifyPasswordPresenter> create(
            MembersInjector<ModifyPasswordPresenter> modifyPasswordPresenterMembersInjector,
            Provider<ModifyPasswordAct> actProvider,
            Provider<ICallbackBiz> accountBizProvider) {
        return new ModifyPasswordPresenter_Factory(
                modifyPasswordPresenterMembersInjector, actProvider, accountBizProvider);
    }
}
