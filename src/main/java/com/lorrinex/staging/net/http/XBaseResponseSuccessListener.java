package com.lorrinex.staging.net.http;

import com.android.volley.Response;
import com.lorrinex.staging.proto.entity.XBaseResponse;

/**
 * Hands an XBaseResponse to deliverXResponse, which runs onSuccess on the AppBootstrap executor
 * and ignores a null callback.
 */
final class XBaseResponseSuccessListener implements Response.Listener<XBaseResponse> {
    private final HttpManager manager;
    private final HttpClient.Callback callback;

    private XBaseResponseSuccessListener(HttpManager manager, HttpClient.Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public static Response.Listener<XBaseResponse> create(HttpManager manager, HttpClient.Callback callback) {
        return new XBaseResponseSuccessListener(manager, callback);
    }

    @Override
    public void onResponse(XBaseResponse response) {
        manager.deliverXResponse(callback, response);
    }
}
