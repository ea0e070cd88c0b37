package com.lorrinex.staging.psuh.content;

/**
 * Returned by getMessageClass for types 1 to 5. It adds the url and the loan it is about.
 */
public class PushLinkMessage extends PushNotice {

    private String url;
    private String loanId;

    public String getUrl() {
        return url;
    }

    public String getLoanId() {
        return loanId;
    }
}
