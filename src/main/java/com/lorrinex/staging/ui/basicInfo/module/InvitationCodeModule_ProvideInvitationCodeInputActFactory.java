/*
 * Factory that returns the InvitationCodeInputAct held by an InvitationCodeModule, delegating to
 * the module on every get() call.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.InvitationCodeInputAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvitationCodeModule_ProvideInvitationCodeInputActFactory
        implements Factory<InvitationCodeInputAct> {
    private final InvitationCodeModule module;

    public InvitationCodeModule_ProvideInvitationCodeInputActFactory(
            InvitationCodeModule module) {
        // Checked only with Java assertions enabled; without them a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public InvitationCodeInputAct get() {
        // If the module returns null, this throws NullPointerException with the message rather
        // than returning it.
        return Preconditions.checkNotNull(
                module.provideInvitationCodeInputAct(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InvitationCodeInputAct> create(
            InvitationCodeModule module) {
        return new InvitationCodeModule_ProvideInvitationCodeInputActFactory(module);
    }
}
