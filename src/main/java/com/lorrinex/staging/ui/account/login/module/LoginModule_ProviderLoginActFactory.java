/*
 * Supplies the LoginAct held by a LoginModule to Dagger. get calls providerLoginAct on every call
 * and throws a NullPointerException if the module returns null. The constructor's assert checks
 * the module only when assertions are enabled.
 */
package com.lorrinex.staging.ui.account.login.module;

import com.lorrinex.staging.ui.account.login.LoginAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProviderLoginActFactory implements Factory<LoginAct> {
    private final LoginModule module;

    public LoginModule_ProviderLoginActFactory(LoginModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<LoginAct> create(LoginModule module) {
        return new LoginModule_ProviderLoginActFactory(module);
    }

    @Override
    public LoginAct get() {
        return Preconditions.checkNotNull(
                module.providerLoginAct(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
