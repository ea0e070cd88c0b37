/*
 * Volley request like ProtoRequest that returns an XBaseResponse. The reply is parsed by either a
 * concrete ISerializable class or a reflective Type, and a Type can also describe parameterized
 * shapes. Which of the two target fields is set depends on the constructor used.
 */
package com.lorrinex.staging.proto;

import com.orhanobut.logger.Logger;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.util.EncryptUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

public class XProtoRequest extends JsonRequest<XBaseResponse> {
    /**
     * Set only by the Class constructor; it stays null when the Type constructor is used.
     */
    protected Class<? extends ISerializable> mResponseType;
    /**
     * Set only by the Type constructor.
     */
    protected Type mResponseType1;

    public XProtoRequest(int method, String url, String jsonRequest,
                         Class<? extends ISerializable> responseType,
                         Response.Listener<XBaseResponse> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        Logger.t(getClass().getSimpleName()).d("request id : %d \n%s", hashCode(), url);

        if (!"release".equals("release")) {
            Logger.t(getClass().getSimpleName()).json(EncryptUtil.decrypt(jsonRequest));
        }

        mResponseType = responseType;
    }

    public XProtoRequest(int method, String url, String jsonRequest,
                         Type responseType,
                         Response.Listener<XBaseResponse> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        Logger.t(getClass().getSimpleName()).d(url, new Object[0]);
        Logger.t(getClass().getSimpleName()).json(jsonRequest);
        mResponseType1 = responseType;
    }

    @Override
    protected Response<XBaseResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, "UTF-8");
            Logger.t(getClass().getSimpleName()).d("response id : " + hashCode(), new Object[0]);
            // A Type-built request logs under the tag "NULL CLASS" because no class name is
            // available.
            Logger.t(mResponseType == null ? "NULL CLASS" : mResponseType.getSimpleName()).json(jsonString);
            // The class takes precedence when present; otherwise the Type is used.
            XBaseResponse result = XBaseResponse.XParseFrom(jsonString, mResponseType == null ? mResponseType1 : mResponseType);
            // Session data is stored first; the login check that follows may clear it again.
            result.updateSessionStatus();
            try {
                // Failures in the completion hook are ignored, so the result still reaches the
                // listener.
                result.onResponseComplete();
            } catch (Exception ignore) {
            }
            return Response.success(
                    result,
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (UnsupportedEncodingException e) {
            // Only the UTF-8 decoding failure becomes a ParseError; other exceptions are not
            // caught here.
            return Response.error(new ParseError(e));
        }
    }
}
