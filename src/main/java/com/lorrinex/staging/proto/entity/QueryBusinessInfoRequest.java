/*
 * Request carrying one QRcode string, read and written through a matching getter and setter.
 */
package com.lorrinex.staging.proto.entity;

public class QueryBusinessInfoRequest extends BaseRequest {

    private String QRcode;

    public String getQRcode() {
        return QRcode;
    }

    public void setQRcode(String QRcode) {
        this.QRcode = QRcode;
    }

}
