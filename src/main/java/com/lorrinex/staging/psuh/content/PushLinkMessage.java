package com.lorrinex.staging.psuh.content;

/**
 * Returned by getMessageClass for types 1 to 5. It adds only the url field.
 */
public class PushLinkMessage extends PushNotice {

    private String url;

    public String getUrl() {
        return url;
    }
}
