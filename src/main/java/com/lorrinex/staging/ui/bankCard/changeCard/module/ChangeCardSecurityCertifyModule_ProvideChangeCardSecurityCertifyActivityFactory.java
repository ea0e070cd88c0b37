/*
 * Supplies a ChangeCardSecurityCertifyActivity by asking a ChangeCardSecurityCertifyModule for it
 * on every get. The static create is a shortcut for the constructor.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.module;

import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardSecurityCertifyActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeCardSecurityCertifyModule_ProvideChangeCardSecurityCertifyActivityFactory
        implements Factory<ChangeCardSecurityCertifyActivity> {
    private final ChangeCardSecurityCertifyModule module;

    public ChangeCardSecurityCertifyModule_ProvideChangeCardSecurityCertifyActivityFactory(
            ChangeCardSecurityCertifyModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChangeCardSecurityCertifyActivity get() {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message, so get never hands out null.
        return Preconditions.checkNotNull(
                module.provideChangeCardSecurityCertifyActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangeCardSecurityCertifyActivity> create(
            ChangeCardSecurityCertifyModule module) {
        return new ChangeCardSecurityCertifyModule_ProvideChangeCardSecurityCertifyActivityFactory(
                module);
    }
}
