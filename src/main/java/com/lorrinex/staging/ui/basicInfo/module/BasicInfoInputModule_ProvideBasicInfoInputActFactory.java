/*
 * Factory that supplies the BasicInfoInputAct held by a BasicInfoInputModule, reading it from the
 * module on each get() call.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasicInfoInputModule_ProvideBasicInfoInputActFactory
        implements Factory<BasicInfoInputAct> {
    private final BasicInfoInputModule module;

    public BasicInfoInputModule_ProvideBasicInfoInputActFactory(
            BasicInfoInputModule module) {
        // Only checked when Java assertions are enabled; otherwise a null module surfaces at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public BasicInfoInputAct get() {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideBasicInfoInputAct(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BasicInfoInputAct> create(BasicInfoInputModule module) {
        return new BasicInfoInputModule_ProvideBasicInfoInputActFactory(module);
    }
}
