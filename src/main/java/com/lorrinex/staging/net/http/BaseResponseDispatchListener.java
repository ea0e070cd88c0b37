/*
 * Adapts a Volley success listener for the BaseRequest overload of
 * HttpManager.postSerializableUrl. Each parsed BaseResponse goes, with the stored callback, to
 * HttpManager.dispatchBasicV2Response.
 */
package com.lorrinex.staging.net.http;

import com.android.volley.Response;
import com.lorrinex.staging.proto.entity.BaseResponse;

final class BaseResponseDispatchListener implements Response.Listener<BaseResponse> {
    private final HttpManager manager;
    private final HttpClient.Callback callback;


    private BaseResponseDispatchListener(HttpManager manager, HttpClient.Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public static Response.Listener<BaseResponse> create(HttpManager manager, HttpClient.Callback callback) {
        return new BaseResponseDispatchListener(manager, callback);
    }

    @Override
    public void onResponse(BaseResponse response) {
        // The manager checks for a null callback and moves the call to the AppBootstrap executor,
        // so this class does neither.
        manager.dispatchBasicV2Response(callback, response);
    }
}
