/*
 * Pairs a Volley error with its ErrorListenerAdapter. This lets onErrorResponse post the
 * deliverError call to the AppBootstrap executor as a plain Runnable.
 */
package com.lorrinex.staging.net.http;

import com.android.volley.VolleyError;

final class ErrorRunnable implements Runnable {
    private final HttpManager.ErrorListenerAdapter callback;
    private final VolleyError error;

    private ErrorRunnable(HttpManager.ErrorListenerAdapter callback, VolleyError error) {
        this.callback = callback;
        this.error = error;
    }

    public static Runnable create(HttpManager.ErrorListenerAdapter callback, VolleyError error) {
        return new ErrorRunnable(callback, error);
    }

    @Override
    public void run() {
        callback.deliverError(error);
    }
}
