/*
 * Volley request that sends a prepared JSON body and decodes the UTF-8 reply into the given
 * BaseResponse subtype. Before the listener gets the reply, the request stores its session data
 * and runs its login check.
 */
package com.lorrinex.staging.proto;

import com.orhanobut.logger.Logger;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

import java.io.UnsupportedEncodingException;

/**
 * 本地请求，自动装载网络返回中的状态
 */
public class ProtoRequest<T extends BaseResponse> extends JsonRequest<T> {

  protected final Class<? extends T> mResponseType;

  public ProtoRequest(int method, String url, String jsonRequest,
      Class<? extends T> responseType,
      Response.Listener<T> listener,
      Response.ErrorListener errorListener) {
    super(method, url, jsonRequest, listener, errorListener);
    // hashCode serves as a request id, so this log line can be matched with the response log line.
    Logger.t(getClass().getSimpleName()).d("request id : %d \n%s", hashCode(), url);
    Logger.t(getClass().getSimpleName()).json(jsonRequest);
    mResponseType = responseType;
  }

  @Override
  protected Response<T> parseNetworkResponse(NetworkResponse response) {
    try {
      String jsonString = new String(response.data, "UTF-8");
      Logger.t(mResponseType.getSimpleName()).d("response id : " + hashCode(), new Object[0]);
      T result = BaseProto.parseFrom(jsonString, mResponseType);
      // Session values are stored before onResponseComplete, which may clear the store again on an
      // invalid-login code.
      result.updateSessionStatus();
      try {
        // Exceptions from the login handling are swallowed, so the parsed result is still
        // delivered.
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
