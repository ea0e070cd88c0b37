package com.lorrinex.staging.net.http;

import com.android.volley.Response;
import com.lorrinex.staging.proto.entity.BaseResponse;

/**
 * Hands a parsed BaseResponse to deliverBasicV2Response, which runs onSuccess on the AppBootstrap
 * executor and drops it when callback is null.
 */
final class BaseResponseSuccessListener implements Response.Listener<BaseResponse> {
    private final HttpManager manager;
    private final HttpClient.Callback callback;


    private BaseResponseSuccessListener(HttpManager manager, HttpClient.Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public static Response.Listener<BaseResponse> create(HttpManager manager, HttpClient.Callback callback) {
        return new BaseResponseSuccessListener(manager, callback);
    }

    @Override
    public void onResponse(BaseResponse response) {
        manager.deliverBasicV2Response(callback, response);
    }
}
