/*
 * Fills MessageActivity's model field from a Provider of MessageViewModel, calling get once for
 * each injection. The field is package-private, so this class in the same package assigns it
 * directly.
 */
package com.lorrinex.staging.ui.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
    private final Provider<MessageViewModel> modelProvider;

    public MessageActivity_MembersInjector(Provider<MessageViewModel> modelProvider) {
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<MessageActivity> create(Provider<MessageViewModel> modelProvider) {
        return new MessageActivity_MembersInjector(modelProvider);
    }

    /**
     * Does the same assignment as injectMembers but skips the null check on the instance.
     */
    public static void injectModel(MessageActivity instance, Provider<MessageViewModel> modelProvider) {
        instance.model = modelProvider.get();
    }

    @Override
    public void injectMembers(MessageActivity instance) {
        // A null target fails fast with a NullPointerException before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.model = modelProvider.get();
    }
}
