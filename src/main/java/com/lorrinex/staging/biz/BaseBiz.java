/*
 * Turns server responses into BizCallback calls for the business classes built on it. A
 * BizHttpCallback receives HTTP results. A transport failure goes to onError with the
 * network-exception text. handleResponse sends a success code to onSuccess with the response's
 * extra info, and sends any other code through notifyFailure. notifyFailure and
 * notifyFailureWithBundle build the user-facing message with buildResult, and they mark pop-up
 * display in the Bundle when the server asks for it.
 */
package com.lorrinex.staging.biz;

import android.os.Bundle;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.util.LogUtil2;

public abstract class BaseBiz {

    /**
     * Holds the response code, the text chosen for the user, and the server's own message, as
     * produced by buildResult.
     */
    public static class ApiResult {
        public String respCode;
        public String message;
        public String respMessage;
    }

    /**
     * Read from the application context when each instance is created, so AppBootstrap.appContext
     * must already be set by then.
     */
    protected final String serverErrorMessage = AppBootstrap.appContext
            .getString(R.string.msg_server_error);

    /**
     * Never returns null, and respMessage always keeps the raw server text even when message
     * replaces it for display.
     */
    protected static ApiResult buildResult(BaseResponse resp) {
        String respMsg = resp.getRespMesg();

        String message = null;
        if (ResponseCode.SUCCESS.isEquals(resp.getRespCode())) {
            message = ResponseCode.SUCCESS.getMsg();
        } else {// 服务端提示不超过6个字时直接使用，否则使用交易失败提示加响应码
            if (respMsg != null && respMsg.length() <= 6) {
                message = respMsg;
            } else {
                // For example, a null message, or a 10-character message with response code 1005,
                // gives the transaction-failed text followed directly by 1005, with no separator.
                message = AppBootstrap.appContext.getString(
                        R.string.lbcx_msg_transaction_fail)
                        + resp.getRespCode();
            }
        }

        ApiResult result = new ApiResult();
        result.message = message;
        result.respMessage = respMsg;
        result.respCode = resp.getRespCode();
        return result;

    }


    protected static void notifyFailureWithBundle(BaseResponse resp, Bundle data,
                                                  BizCallback callback) {
        ApiResult result = buildResult(resp);
        // popUpStatus 为“1”时，告知 UI 使用弹窗形式提示
        if (resp != null && "1".equals(resp.getPopUpStatus())) {
            // A caller's Bundle is reused and gains the alert flag; a new Bundle is made only when
            // none was passed.
            if (data == null) {
                data = new Bundle();
            }
            data.putBoolean("alert", true);
        }

        // The Bundle reaching the UI is null when the caller passed none and no pop-up was
        // requested.
        callback.onFail(result.respMessage, result.message, data);
    }

    protected static void notifyFailure(BaseResponse resp, BizCallback callback) {
        Bundle data = null;
        // popUpStatus 为“1”时，告知 UI 使用弹窗形式提示
        if (resp != null && "1".equals(resp.getPopUpStatus())) {

            // 弹窗，使用额外参数告知到UI进行弹窗解析。
            data = new Bundle();
            data.putBoolean("alert", true);
        }

        // notifyFailureWithBundle applies the same popUpStatus rule itself, so data may be null
        // here.
        notifyFailureWithBundle(resp, data, callback);
    }

    public static abstract class BizHttpCallback<T> implements
            HttpClient.Callback<T> {

        private BizCallback bizCallback = new AbstractBizCallback() {

            @Override
            public void onSuccess(Bundle data) {
                // do nothing.
            }

            @Override
            public void onFail(String respCode, String message, Bundle data) {
                // do nothing.
            }
        };

        public BizHttpCallback(BizCallback bizCallback) {
            this.bizCallback = bizCallback;
        }

        @Override
        public void onNotModified() {

            LogUtil2.log("HttpCallback, is not modified !");

        }

        /**
         * The transport's code and msg are not forwarded; the listener gets the localized
         * network-exception text as both arguments and a null Bundle.
         */
        @Override
        public void onFailure(int code, String msg) {

            bizCallback.onError(AppBootstrap.appContext.getString(R.string.lbcx_msg_access_network_exception),
                    AppBootstrap.appContext.getString(R.string.lbcx_msg_access_network_exception), null);

        }

        /**
         * A success code yields a Bundle whose "extra" entry holds getExtraInfo(). Any other code
         * goes through notifyFailure, so the alert flag reaches the UI when popUpStatus is "1".
         */
        protected final void handleResponse(XBaseResponse response) {
            if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                Bundle b = new Bundle();
                b.putSerializable("extra", response.getExtraInfo());

                bizCallback.onSuccess(b);
            } else {
                notifyFailure(response, bizCallback);
            }
        }

    }

}
