package com.lorrinex.staging.net.http;

import com.android.volley.Response;
import com.lorrinex.staging.proto.entity.XBaseResponse;

/**
 * Hands an XBaseResponse from postUrlWithType to deliverSerializableResponse, which posts
 * onSuccess to the AppBootstrap executor unless callback is null.
 */
final class XBaseResponseListener implements Response.Listener<XBaseResponse> {
    private final HttpManager manager;
    private final HttpClient.Callback callback;


    private XBaseResponseListener(HttpManager manager, HttpClient.Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public static Response.Listener<XBaseResponse> create(HttpManager manager, HttpClient.Callback callback) {
        return new XBaseResponseListener(manager, callback);
    }

    @Override
    public void onResponse(XBaseResponse response) {
        manager.deliverSerializableResponse(callback, response);
    }
}
