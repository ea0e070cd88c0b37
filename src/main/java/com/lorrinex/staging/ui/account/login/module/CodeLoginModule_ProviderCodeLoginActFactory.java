/*
 * Supplies the code-login activity to Dagger by delegating to CodeLoginModule's provider method.
 * create and the constructor both just wrap the module. Each get call asks the module again and
 * rejects a null result with a NullPointerException carrying the given message. The constructor's
 * assert checks the module only when JVM assertions are enabled.
 */
package com.lorrinex.staging.ui.account.login.module;

import com.lorrinex.staging.ui.account.login.CodeLoginActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeLoginModule_ProviderCodeLoginActFactory implements Factory<CodeLoginActivity> {
    private final CodeLoginModule module;

    public CodeLoginModule_ProviderCodeLoginActFactory(CodeLoginModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<CodeLoginActivity> create(CodeLoginModule module) {
        return new CodeLoginModule_ProviderCodeLoginActFactory(module);
    }

    @Override
    public CodeLoginActivity get() {
        return Preconditions.checkNotNull(
                module.providerCodeLoginAct(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
