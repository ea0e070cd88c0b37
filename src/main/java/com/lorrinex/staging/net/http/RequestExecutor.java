/*
 * Queues any Volley request on the given RequestQueue after replacing its retry policy. The new
 * policy uses a 20-second timeout and one retry, so a request can run at most twice.
 */
package com.lorrinex.staging.net.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class RequestExecutor {
    private final RequestQueue queue;

    public RequestExecutor(RequestQueue requestQueue) {
        queue = requestQueue;
    }

    public <T> Request<T> execute(Request<T> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return queue.add(request);
    }
}
