/*
 * Holds flattened region data: a province list, lists of city names keyed by string, and lists of
 * DistrictDataModel keyed by string. All three are Serializable fields with getters and setters.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ProvinceDataPersistModel implements Serializable {

    private Map<String, List<String>> cityMap;
    private List<String> provinceList;
    private Map<String, List<DistrictDataModel>> districtMap;

    public Map<String, List<String>> getCityMap() {
        return cityMap;
    }

    public Map<String, List<DistrictDataModel>> getDistrictMap() {
        return districtMap;
    }

    public List<String> getProvinceList() {
        return provinceList;
    }

    public void setCityMap(Map<String, List<String>> cityMap) {
        this.cityMap = cityMap;
    }

    public void setDistrictMap(Map<String, List<DistrictDataModel>> districtMap) {
        this.districtMap = districtMap;
    }

    public void setProvinceList(List<String> provinceList) {
        this.provinceList = provinceList;
    }

    @Override
    public String toString() {
        // Prints sizes instead of contents, and null for an unset field. For example, a model with
        // 3 provinces and no maps prints cityMap=null, provinceList=3, districtMap=null.
        return "ProvinceDataPersistModel{" +
                "cityMap=" + (cityMap != null ? cityMap.size() : null) +
                ", provinceList=" + (provinceList != null ? provinceList.size() : null) +
                ", districtMap=" + (districtMap != null ? districtMap.size() : null) +
                '}';
    }
}
