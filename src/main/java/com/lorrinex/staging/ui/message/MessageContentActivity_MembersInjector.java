/*
 * Fills MessageContentActivity's presenter field from a Provider of MessagePresenter, with a new
 * get call for each injection. The create method and the constructor both just keep the provider.
 * The static injectPresenter does the same assignment as injectMembers but without the null check.
 */
package com.lorrinex.staging.ui.message;

import com.lorrinex.staging.ui.message.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageContentActivity_MembersInjector implements MembersInjector<MessageContentActivity> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageContentActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageContentActivity> create(Provider<MessagePresenter> presenterProvider) {
        return new MessageContentActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(MessageContentActivity instance, Provider<MessagePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(MessageContentActivity instance) {
        // A null target fails fast with a NullPointerException before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
