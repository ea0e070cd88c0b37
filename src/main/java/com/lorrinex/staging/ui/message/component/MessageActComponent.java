/*
 * Declares the Dagger Android injector for MessageActivity, plus an abstract builder subclass that
 * produces it.
 */
package com.lorrinex.staging.ui.message.component;

import com.lorrinex.staging.ui.message.MessageActivity;

import dagger.android.AndroidInjector;

public interface MessageActComponent extends AndroidInjector<MessageActivity> {

    abstract class Builder extends AndroidInjector.Builder<MessageActivity> {

    }
}
