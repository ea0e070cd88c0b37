/*
 * Supplies the fragment held by a PayHistoryModule. get rejects a null fragment with a
 * NullPointerException that carries the given message, so a module built with null fails on the
 * first lookup rather than later.
 */
package com.lorrinex.staging.ui.payment.history.module;

import com.lorrinex.staging.ui.payment.history.PayHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayHistoryModule_GetFragmentFactory implements Factory<PayHistoryFragment> {
    private final PayHistoryModule module;

    public PayHistoryModule_GetFragmentFactory(PayHistoryModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PayHistoryFragment> create(PayHistoryModule module) {
        return new PayHistoryModule_GetFragmentFactory(module);
    }

    @Override
    public PayHistoryFragment get() {
        return Preconditions.checkNotNull(this.module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
