/*
 * Response keeping the bank types as a raw Gson JsonArray plus a warmMesg string, so callers walk
 * the array and read element fields themselves.
 */
package com.lorrinex.staging.proto.entity;

import com.google.gson.JsonArray;

public class QueryBankTypesResponse extends BaseResponse {

    private JsonArray bankTypesJson;
    private String warmMesg;

    public JsonArray getBankTypesJson() {
        return bankTypesJson;
    }

    public String getWarmMesg() {
        return warmMesg;
    }

    public void setBankTypesJson(JsonArray bankTypesJson) {
        this.bankTypesJson = bankTypesJson;
    }

    public void setWarmMesg(String warmMesg) {
        this.warmMesg = warmMesg;
    }
}
