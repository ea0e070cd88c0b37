/*
 * Declares a component method that injects a MessageContentActivity and returns that type.
 */
package com.lorrinex.staging.ui.message.component;

import com.lorrinex.staging.ui.message.MessageContentActivity;

public interface MessageComponent {

    MessageContentActivity inject(MessageContentActivity messageContentActivity);
}
