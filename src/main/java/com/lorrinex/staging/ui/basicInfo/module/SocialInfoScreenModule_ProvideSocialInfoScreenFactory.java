/*
 * Factory that returns the SocialInfoScreen held by a SocialInfoScreenModule, asking the module
 * again on each get() call.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialInfoScreenModule_ProvideSocialInfoScreenFactory
        implements Factory<SocialInfoScreen> {
    private final SocialInfoScreenModule module;

    public SocialInfoScreenModule_ProvideSocialInfoScreenFactory(
            SocialInfoScreenModule module) {
        // Only active with Java assertions enabled; otherwise a null module fails at get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SocialInfoScreen get() {
        // A null screen from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideSocialInfoScreen(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SocialInfoScreen> create(SocialInfoScreenModule module) {
        return new SocialInfoScreenModule_ProvideSocialInfoScreenFactory(module);
    }
}
