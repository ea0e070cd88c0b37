/*
 * Pay request that carries only a key string, write-only through its setter.
 */
package com.lorrinex.staging.proto.entity;

public class PayRequest extends BaseRequest {

    private String key;

    public void setKey(String key) {
        this.key = key;
    }
}
