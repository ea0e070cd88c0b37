/*
 * Factory that yields the FamilyContactsInfoScreen held by a FamilyContactsInfoScreenModule,
 * delegating to the module on every get() call rather than storing the screen itself.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FamilyContactsInfoScreenModule_ProvideFamilyContactsInfoScreenFactory
        implements Factory<FamilyContactsInfoScreen> {
    private final FamilyContactsInfoScreenModule module;

    public FamilyContactsInfoScreenModule_ProvideFamilyContactsInfoScreenFactory(
            FamilyContactsInfoScreenModule module) {
        // This assert only runs with Java assertions enabled; without them a null module fails at
        // the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public FamilyContactsInfoScreen get() {
        // A null from the module is turned into a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideFamilyContactsInfoScreen(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FamilyContactsInfoScreen> create(
            FamilyContactsInfoScreenModule module) {
        return new FamilyContactsInfoScreenModule_ProvideFamilyContactsInfoScreenFactory(module);
    }
}
