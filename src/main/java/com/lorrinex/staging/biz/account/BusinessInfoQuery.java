/*
 * Looks up business information for a scanned QR code. The code is set on a
 * QueryBusinessInfoRequest and posted through the shared HttpClient with QueryBusinessInfoModel as
 * the model type, and the reply is routed to the caller's AbstractBizCallback.
 */
package com.lorrinex.staging.biz.account;

import android.os.Bundle;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.QueryBusinessInfoRequest;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.model.QueryBusinessInfoModel;

public class BusinessInfoQuery extends BaseBiz implements IStatusBiz {

    private final HttpClient<BaseRequest, BaseResponse> httpClient;

    public BusinessInfoQuery(HttpClient<BaseRequest, BaseResponse> httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void queryBusinessInfo(final String qrCode, final AbstractBizCallback callback) {
        QueryBusinessInfoRequest request = new QueryBusinessInfoRequest();
        // The qrCode is sent as given; no empty or null check is made here.
        request.setQRcode(qrCode);
        httpClient.postSerializable(ApiUrls.queryBusinessInfoAndProgramUrl, request, QueryBusinessInfoModel.class,
                new BizHttpCallback(callback) {
                    @Override
                    public void onSuccess(Object o) {
                        // The result arrives as Object and is cast to XBaseResponse. A success
                        // code puts its extra info under the extra key for onSuccess; any other
                        // code goes to notifyFailure.
                        handleXBaseResponse((XBaseResponse) o);
                    }

                    public void handleXBaseResponse(XBaseResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("extra", response.getExtraInfo());
                            callback.onSuccess(bundle);
                        } else
                            notifyFailure(response, callback);
                    }
                });
    }
}
