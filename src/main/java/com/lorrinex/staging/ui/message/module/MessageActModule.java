/*
 * Binds the MessageActivity class, used as an ActivityKey, to the injector factory built by
 * MessageActComponent.Builder, so Dagger Android can find this activity's injector by its class.
 */
package com.lorrinex.staging.ui.message.module;

import android.app.Activity;

import com.lorrinex.staging.ui.message.MessageActivity;
import com.lorrinex.staging.ui.message.component.MessageActComponent;

import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

public abstract class MessageActModule {
    @ActivityKey(MessageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindYourActivityInjectorFactory(MessageActComponent.Builder builder);
}
