/*
 * Response wrapping a list of ProvinceDataJsonModel under the name areaJson. The getter returns
 * the held list itself, so changes made through it show here.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.proto.model.ProvinceDataJsonModel;

import java.util.List;

public class ProvinceDataResponse extends BaseResponse {

    private List<ProvinceDataJsonModel> areaJson;

    public List<ProvinceDataJsonModel> getAreaJson() {
        return areaJson;
    }

    public void setAreaJson(List<ProvinceDataJsonModel> areaJson) {
        this.areaJson = areaJson;
    }
}
