/*
 * Adapts OrgCodeModule.providerHandInputAct into a Factory. Each get() asks the module again.
 * Through Preconditions.checkNotNull it throws a NullPointerException with the quoted message if
 * the module returns null, as it would for an OrgCodeModule built with a null activity.
 */
package com.lorrinex.staging.ui.orgcode.module;

import com.lorrinex.staging.ui.orgcode.HandInputAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrgCodeModule_ProviderHandInputActFactory implements Factory<HandInputAct> {
    private final OrgCodeModule module;

    public OrgCodeModule_ProviderHandInputActFactory(OrgCodeModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<HandInputAct> create(OrgCodeModule module) {
        return new OrgCodeModule_ProviderHandInputActFactory(module);
    }

    @Override
    public HandInputAct get() {
        return Preconditions.checkNotNull(module.providerHandInputAct(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
