/*
 * Dagger Factory that supplies the ScanIDCardScreen held by a ScanIDCardModule, asking the module
 * on every get call.
 */
package com.lorrinex.staging.ui.personalInfo.module;

import com.lorrinex.staging.ui.personalInfo.ScanIDCardScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanIDCardModule_ProvideScanIDCardScreenFactory implements Factory<ScanIDCardScreen> {

    private final ScanIDCardModule module;

    public ScanIDCardModule_ProvideScanIDCardScreenFactory(ScanIDCardModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ScanIDCardScreen> create(ScanIDCardModule module) {
        return new ScanIDCardModule_ProvideScanIDCardScreenFactory(module);
    }

    @Override
    public ScanIDCardScreen get() {
        // If the module holds a null screen, this throws a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideScanIDCardScreen(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
