package com.lorrinex.staging.proto;

import com.a.a.f;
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
    protected Class<? extends ISerializable> mResponseType;
    protected Type mResponseType1;

    public XProtoRequest(int method, String url, String jsonRequest,
                         Class<? extends ISerializable> responseType,
                         Response.Listener<XBaseResponse> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        f.a(getClass().getSimpleName()).b("request id : %d \n" + url, hashCode());

        if (!"release".equals("release")) {
            f.a(getClass().getSimpleName()).b(EncryptUtil.decrypt(jsonRequest));
        }

        mResponseType = responseType;
    }

    public XProtoRequest(int method, String url, String jsonRequest,
                         Type responseType,
                         Response.Listener<XBaseResponse> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        f.a(getClass().getSimpleName()).b(url, new Object[0]);
        f.a(getClass().getSimpleName()).b(jsonRequest);
        mResponseType1 = responseType;
    }

    @Override
    protected Response<XBaseResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = new String(response.data, "UTF-8");
            f.a(getClass().getSimpleName()).b("response id : " + hashCode(), new Object[0]);
            f.a(mResponseType == null ? "NULL CLASS" : mResponseType.getSimpleName()).b(jsonString);
            XBaseResponse result = XBaseResponse.XParseFrom(jsonString, mResponseType == null ? mResponseType1 : mResponseType);
            result.updateSessionStatus();
            try {
                result.onResponseComplete();
            } catch (Exception ignore) {
            }
            return Response.success(
                    result,
                    HttpHeaderParser.parseCacheHeaders(response)
            );
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }
}
