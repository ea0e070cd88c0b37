/*
 * Marker subtype of Volley's RetryPolicy accepted by postUrlWithType; it adds no methods.
 */
package com.lorrinex.staging.net.http;

import com.android.volley.RetryPolicy;

public interface HttpRetryPolicy extends RetryPolicy {

}
