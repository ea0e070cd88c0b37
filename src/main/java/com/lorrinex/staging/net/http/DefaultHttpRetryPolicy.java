/*
 * Volley's DefaultRetryPolicy typed as an HttpRetryPolicy so it can be passed to postUrlWithType;
 * both constructors only forward to the superclass.
 */
package com.lorrinex.staging.net.http;

import com.android.volley.DefaultRetryPolicy;

public class DefaultHttpRetryPolicy extends DefaultRetryPolicy implements HttpRetryPolicy {
    public DefaultHttpRetryPolicy() {
        super();
    }

    public DefaultHttpRetryPolicy(int timeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(timeoutMs, maxNumRetries, backoffMultiplier);
    }
}
