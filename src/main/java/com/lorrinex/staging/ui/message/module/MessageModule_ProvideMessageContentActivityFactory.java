/*
 * Wraps MessageModule's provide method in Dagger's Factory interface: each get call asks the
 * module again rather than caching, and a null result is rejected.
 */
package com.lorrinex.staging.ui.message.module;

import com.lorrinex.staging.ui.message.MessageContentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageContentActivityFactory implements Factory<MessageContentActivity> {
    private final MessageModule module;

    public MessageModule_ProvideMessageContentActivityFactory(MessageModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageContentActivity get() {
        // Throws NullPointerException with this message if the module holds a null activity,
        // because the method is not marked nullable.
        return Preconditions.checkNotNull(this.module.provideMessageContentActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageContentActivity> create(MessageModule module) {
        return new MessageModule_ProvideMessageContentActivityFactory(module);
    }
}
