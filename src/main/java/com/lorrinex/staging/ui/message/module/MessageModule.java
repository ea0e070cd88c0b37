/*
 * Keeps the MessageContentActivity given to its constructor and returns that same instance
 * whenever it is asked to provide one.
 */
package com.lorrinex.staging.ui.message.module;

import com.lorrinex.staging.ui.message.MessageContentActivity;

public class MessageModule {

    private MessageContentActivity act;

    public MessageModule(MessageContentActivity act) {this.act = act;}

    public MessageContentActivity provideMessageContentActivity() {

        return act;
    }


}
