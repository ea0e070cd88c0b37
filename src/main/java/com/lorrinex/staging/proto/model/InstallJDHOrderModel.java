/*
 * Install order that also carries a read-only recountStatus string.
 */
package com.lorrinex.staging.proto.model;

public class InstallJDHOrderModel extends InstallOrderModel {

    private String recountStatus;

    public String getRecountStatus() {
        return recountStatus;
    }
}
