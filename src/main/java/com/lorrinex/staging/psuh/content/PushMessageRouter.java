package com.lorrinex.staging.psuh.content;

public class PushMessageRouter {

    // Types 1..5 carry a link, type 25 carries an action, anything else is a plain notice.
    public static Class<? extends PushNotice> getMessageClass(int type) {
        // Both ends are inclusive, so 1 and 5 map to links. 0, negative values and 6..24 fall
        // through to PushNotice.
        if (type >= 1 && type <= 5) {
            return PushLinkMessage.class;
        } else if (type == 25) {
            return PushActionMessage.class;
        } else {
            return PushNotice.class;
        }
    }
}
