/*
 * Builds a new MessagePresenter on every get call, reading the activity and the order biz from
 * their providers at that moment rather than when the factory is created.
 */
package com.lorrinex.staging.ui.message.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.message.MessageContentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private final Provider<MessageContentActivity> actProvider;
    private final Provider<IOrderBiz> bizProvider;

    public MessagePresenter_Factory(Provider<MessageContentActivity> actProvider, Provider<IOrderBiz> bizProvider) {
        // These asserts run only when assertions are enabled; otherwise null providers are stored
        // and fail later, inside get.
        assert actProvider != null;
        this.actProvider = actProvider;
        assert bizProvider != null;
        this.bizProvider = bizProvider;
    }

    @Override
    public MessagePresenter get() {
        return new MessagePresenter( this.actProvider.get(), this.bizProvider.get());
    }

    public static Factory<MessagePresenter> create(Provider<MessageContentActivity> actProvider, Provider<IOrderBiz> bizProvider) {
        return new MessagePresenter_Factory(actProvider, bizProvider);
    }
}
