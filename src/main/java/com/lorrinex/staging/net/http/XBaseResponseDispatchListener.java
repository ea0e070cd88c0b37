/*
 * Adapts a Volley success listener for HttpManager.postRaw. Each parsed XBaseResponse goes, with
 * the stored callback, to HttpManager.dispatchSerializableResponse.
 */
package com.lorrinex.staging.net.http;

import com.android.volley.Response;
import com.lorrinex.staging.proto.entity.XBaseResponse;

final class XBaseResponseDispatchListener implements Response.Listener<XBaseResponse> {
    private final HttpManager manager;
    private final HttpClient.Callback callback;


    private XBaseResponseDispatchListener(HttpManager manager, HttpClient.Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public static Response.Listener<XBaseResponse> create(HttpManager manager, HttpClient.Callback callback) {
        return new XBaseResponseDispatchListener(manager, callback);
    }

    @Override
    public void onResponse(XBaseResponse response) {
        // The null-callback check and the move to the AppBootstrap executor both happen in the
        // manager, not here.
        manager.dispatchSerializableResponse(callback, response);
    }
}
