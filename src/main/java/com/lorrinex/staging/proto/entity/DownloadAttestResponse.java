/*
 * Response carrying raw bytes; the accessors are named attest while the field is named bytes.
 */
package com.lorrinex.staging.proto.entity;

public class DownloadAttestResponse extends BaseResponse {

    private byte[] bytes;

    public byte[] getAttest() {
        return bytes;
    }

    public void setAttest(byte[] bytes) {
        this.bytes = bytes;
    }
}
