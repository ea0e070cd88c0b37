/*
 * Factory that returns the IDCardInfoScreen held by an IDCardInfoScreenModule, querying the module
 * on each get() call.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IDCardInfoScreenModule_ProvideIDCardInfoScreenFactory
        implements Factory<IDCardInfoScreen> {
    private final IDCardInfoScreenModule module;

    public IDCardInfoScreenModule_ProvideIDCardInfoScreenFactory(
            IDCardInfoScreenModule module) {
        // Effective only when Java assertions are enabled; otherwise a null module fails at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IDCardInfoScreen get() {
        // A null screen causes NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideIDCardInfoScreen(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IDCardInfoScreen> create(IDCardInfoScreenModule module) {
        return new IDCardInfoScreenModule_ProvideIDCardInfoScreenFactory(module);
    }
}
