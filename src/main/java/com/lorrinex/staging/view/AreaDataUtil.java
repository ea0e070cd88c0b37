/*
 * Reads the kept area data once in the constructor and answers index-based lookups for cascading
 * pickers. The province index names a province, whose city list comes from the city map, and a
 * city's name in turn keys the district map. Every getter returns a new list, so callers may
 * change what they get.
 */
package com.lorrinex.staging.view;

import com.lorrinex.staging.biz.account.AreaDataLoader;
import com.lorrinex.staging.proto.model.DistrictDataModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, cities and districts by index, from the area data kept on the device by
 * AreaDataLoader, read once when this is made. Without kept data, or for an index out of range,
 * the lists are empty.
 */
public class AreaDataUtil {

    private final List<String> mProvinces = new ArrayList<>();
    private final ProvinceDataPersistModel mAreaData;

    public AreaDataUtil() {
        mAreaData = AreaDataLoader.readAreaData();
        if (mAreaData != null && mAreaData.getProvinceList() != null) {
            mProvinces.addAll(mAreaData.getProvinceList());
        }
    }

    public ArrayList<String> getProvinces() {
        return new ArrayList<>(mProvinces);
    }

    public ArrayList<String> getCitysByProvince(int province) {
        ArrayList<String> cities = new ArrayList<>();
        // The bounds check comes first, and mProvinces is empty when no data was read, so
        // mAreaData is never dereferenced while null.
        if (province >= 0 && province < mProvinces.size() && mAreaData.getCityMap() != null) {
            List<String> names = mAreaData.getCityMap().get(mProvinces.get(province));
            if (names != null) {
                cities.addAll(names);
            }
        }
        return cities;
    }

    public ArrayList<String> getDistrictByProvince(int province, int city) {
        ArrayList<String> districts = new ArrayList<>();
        // The city is found through its province, so an out-of-range province gives an empty city
        // list and therefore no districts. For example, (0, 2) takes the third city of the first
        // province.
        List<String> cities = getCitysByProvince(province);
        if (city >= 0 && city < cities.size() && mAreaData.getDistrictMap() != null) {
            List<DistrictDataModel> models = mAreaData.getDistrictMap().get(cities.get(city));
            if (models != null) {
                for (DistrictDataModel model : models) {
                    districts.add(model.getAddress());
                }
            }
        }
        return districts;
    }
}
