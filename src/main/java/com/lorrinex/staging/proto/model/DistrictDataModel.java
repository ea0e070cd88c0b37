/*
 * Leaf address entry, the element type of a city's nextAddr list, holding an address name, level,
 * id and zip code.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

public class DistrictDataModel implements Serializable {
    /**
     * Starts as "" rather than null, but the setters store whatever they get, so setting null here
     * reads back null.
     */
    private String address = "";
    private int addressLevel;
    private String id = "";
    private String zipCode = "";

    public String getAddress() {
        return address;
    }

    public int getAddressLevel() {
        return addressLevel;
    }

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
