/*
 * Wraps the module's provide method as a Dagger factory: each get() asks the module again for its
 * activity and throws, rather than returning null, when the module holds none.
 */
package com.lorrinex.staging.ui.proto.module;

import com.lorrinex.staging.ui.proto.LoanProtoAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanProtoModule_ProvideLoanActFactory implements Factory<LoanProtoAct> {
    private final LoanProtoModule module;

    public LoanProtoModule_ProvideLoanActFactory(LoanProtoModule module) {
        // Checked only when Java assertions are enabled; otherwise a null module surfaces later as
        // a NullPointerException inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public LoanProtoAct get() {
        return Preconditions.checkNotNull(
            module.provideLoanAct(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoanProtoAct> create(LoanProtoModule module) {
        return new LoanProtoModule_ProvideLoanActFactory(module);
    }
}
