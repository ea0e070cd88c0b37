package com.lorrinex.staging.biz.account;

import android.os.Bundle;

import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.IActionBiz;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.CreditInfoAuthStatusResponse;
import com.lorrinex.staging.proto.model.TripartiteAuthStatusModel;

/**
 * 三方认证状态: liveness, contacts and location, under "data_tripartite_auth_status".
 */
public class CreditAuthStatusLoader extends BaseBiz implements IActionBiz {

    private final HttpClient<BaseRequest, BaseResponse> httpClient;

    public CreditAuthStatusLoader(HttpClient<BaseRequest, BaseResponse> httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void queryAuthStatus(final BizCallback callback) {
        httpClient.post(ApiUrls.queryAuthStatusUrl, new BaseRequest(), CreditInfoAuthStatusResponse.class,
                new BizHttpCallback<CreditInfoAuthStatusResponse>(callback) {
                    @Override
                    public void onSuccess(CreditInfoAuthStatusResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            TripartiteAuthStatusModel model = new TripartiteAuthStatusModel(
                                    response.getLiveIdenStatus(), response.getAddStatus(), response.getPosStatus());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data_tripartite_auth_status", model);
                            callback.onSuccess(bundle);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }
}
