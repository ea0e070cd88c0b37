/*
 * Dagger Factory that supplies the IDCardDisplayAct held by an IDCardDisplayModule; create or the
 * constructor wraps the module, and each get call asks the module again.
 */
package com.lorrinex.staging.ui.personalInfo.module;

import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IDCardDisplayModule_ProvideIDCardDisplayActFactory implements Factory<IDCardDisplayAct> {

    private final IDCardDisplayModule module;

    public IDCardDisplayModule_ProvideIDCardDisplayActFactory(IDCardDisplayModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<IDCardDisplayAct> create(IDCardDisplayModule module) {
        return new IDCardDisplayModule_ProvideIDCardDisplayActFactory(module);
    }

    @Override
    public IDCardDisplayAct get() {
        // If the module returns null, for example because it was built with a null activity, this
        // throws a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideIDCardDisplayAct(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
