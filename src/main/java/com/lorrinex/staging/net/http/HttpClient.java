/*
 * Request API that HttpManager implements. Each call sends a request object to a URL and reports
 * back through Callback: a parsed response, a failure, or an HTTP 304. The Class or Type argument
 * chooses how the response body is parsed, and the tag labels the queued request.
 */
package com.lorrinex.staging.net.http;

import com.lorrinex.staging.proto.ISerializable;
import com.lorrinex.staging.proto.entity.XBaseResponse;

import java.lang.reflect.Type;

public interface HttpClient<REQUEST, RESPONSE> extends ImageLoaderApi {
    void post(String url, REQUEST request, Class<? extends RESPONSE> responseClass, Callback<? extends RESPONSE> callback);

    void postUrl(String action, String url, REQUEST request, Class<? extends RESPONSE> responseClass, Callback<? extends RESPONSE> callback, Object tag);

    void postUrlWithType(String action, String url, REQUEST request, Type type, HttpRetryPolicy retryPolicy, Callback<XBaseResponse> callback, Object tag);

    void postSerializable(String url, REQUEST request, Class<? extends ISerializable> responseClass, Callback<XBaseResponse> callback);

    void postSerializableUrl(String action, String url, REQUEST request, Class<? extends ISerializable> responseClass, Callback<XBaseResponse> callback, Object tag);

    interface Callback<T> {
        /**
         * In HttpManager, errCode is the HTTP status, or -1 when the Volley error carried no
         * network response.
         */
        void onFailure(int errCode, String msg);

        void onSuccess(T response);

        // HTTP 304缓存命中回调
        void onNotModified();
    }

}
