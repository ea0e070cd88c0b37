/*
 * Response body returning contract links as ProtoModel.ProtoItem entries; getContractList gives
 * null when the list is absent.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.proto.model.ProtoModel;

import java.util.List;

/**
 * 合同链接: contractList[{name, url}]
 */
public class QueryContractLinkResponse extends BaseResponse {

    private List<ProtoModel.ProtoItem> contractList;

    public List<ProtoModel.ProtoItem> getContractList() {
        return contractList;
    }
}
