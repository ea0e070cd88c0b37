/*
 * City node in an address hierarchy: its own name, level and zip code, plus nextAddr, the list of
 * DistrictDataModel entries below it.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;
import java.util.List;

public class CityDataModel implements Serializable {
    /**
     * Unlike DistrictDataModel, these fields have no defaults, so address and zipCode read null
     * and addressLevel reads 0 until set.
     */
    private String address;
    private int addressLevel;
    private List<DistrictDataModel> nextAddr;
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public int getAddressLevel() {
        return addressLevel;
    }

    public List<DistrictDataModel> getNextAddr() {
        return nextAddr;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressLevel(int addressLevel) {
        this.addressLevel = addressLevel;
    }

    public void setNextAddr(List<DistrictDataModel> nextAddr) {
        this.nextAddr = nextAddr;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
