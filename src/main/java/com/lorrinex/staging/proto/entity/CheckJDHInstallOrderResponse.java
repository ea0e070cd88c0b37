/*
 * Response to the JDH instalment order check, carrying the recount switch and a list of
 * certification items that Gson builds from the reply.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.proto.model.CertificationInfoModel;

import java.util.List;

public class CheckJDHInstallOrderResponse extends BaseResponse {

    /**
     * 自动重算还款是否开启
     * 1.开启自动重新计算还款的处理，开启重新计算的弹框日志显示，
     * 0 表示不开启自动重新计算还款的处理。前端不需要开启重新计算的弹框日志显示
     */
    private String recountStatus;

    /**
     * Null, not empty, when the reply has no such list.
     */
    private List<CertificationInfoModel> authInfoList;

    public List<CertificationInfoModel> getAuthInfoList() {
        return authInfoList;
    }

    public void setAuthInfoList(List<CertificationInfoModel> authInfoList) {
        this.authInfoList = authInfoList;
    }

    public String getRecountStatus() {
        return recountStatus;
    }

    public void setRecountStatus(String recountStatus) {
        this.recountStatus = recountStatus;
    }
}
