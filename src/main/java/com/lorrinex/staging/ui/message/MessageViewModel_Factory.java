/*
 * Provides a Dagger Factory that builds a new MessageViewModel on each get call, passing it the
 * activity obtained from the stored provider.
 */
package com.lorrinex.staging.ui.message;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
    private final Provider<MessageActivity> activityProvider;

    public MessageViewModel_Factory(Provider<MessageActivity> activityProvider) {
        // The assert is checked only when assertions are enabled, so otherwise a null provider is
        // stored without complaint.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public static Factory<MessageViewModel> create(Provider<MessageActivity> activityProvider) {
        return new MessageViewModel_Factory(activityProvider);
    }

    @Override
    public MessageViewModel get() {
        return new MessageViewModel(activityProvider.get());
    }
}
