/*
 * Describes one address node with a name, a level number and a list of CityDataModel children, all
 * with getters and setters.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;
import java.util.List;

public class ProvinceDataJsonModel implements Serializable {


    private String address;
    private int addressLevel;
    /**
     * Holds the child nodes one level down. It stays null until set, and the setter stores the
     * given list as is.
     */
    private List<CityDataModel> nextAddr;

    public String getAddress() {
        return address;
    }

    public int getAddressLevel() {
        return addressLevel;
    }

    public List<CityDataModel> getNextAddr() {
        return nextAddr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressLevel(int addressLevel) {
        this.addressLevel = addressLevel;
    }

    public void setNextAddr(List<CityDataModel> nextAddr) {
        this.nextAddr = nextAddr;
    }
}
