/*
 * Response holding two image strings, imgAddress and imgUrl, each set and read independently with
 * no check between them.
 */
package com.lorrinex.staging.proto.entity;

public class GetLendPositionResponse extends BaseResponse {

    private String imgAddress;
    private String imgUrl;

    public String getImgAddress() {
        return imgAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgAddress(String imgAddress) {
        this.imgAddress = imgAddress;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
