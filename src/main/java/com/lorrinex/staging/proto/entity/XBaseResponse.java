/*
 * Pairs BaseResponse's common fields with a typed extraInfo parsed from the same JSON text, and
 * reports success by comparing the response code with ResponseCode.SUCCESS.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.proto.ISerializable;

import java.lang.reflect.Type;

public class XBaseResponse<T extends ISerializable> extends BaseResponse {

    private T extraInfo;

    public static XBaseResponse XParseFrom(String json, Class<? extends ISerializable> clazz) {
        // Parses the whole JSON twice: once into clazz for extraInfo, and once into
        // XBaseResponse.class for the base fields. A null clazz leaves extraInfo null.
        ISerializable extraInfo = clazz != null ? GsonHelper.getInstance().fromJson(json, clazz) : null;
        XBaseResponse response = GsonHelper.getInstance().fromJson(json, XBaseResponse.class);
        response.setExtraInfo(extraInfo);
        return response;
    }

    public static XBaseResponse XParseFrom(String json, Type type) {
        // Takes a Type so generic targets can be used. The parsed value is cast to ISerializable,
        // so a target type that is not one fails with ClassCastException.
        ISerializable extraInfo = type != null ? (ISerializable) GsonHelper.getInstance().fromJson(json, type) : null;
        XBaseResponse response = GsonHelper.getInstance().fromJson(json, XBaseResponse.class);
        response.setExtraInfo(extraInfo);
        return response;
    }

    public T getExtraInfo() {
        return extraInfo;
    }

    void setExtraInfo(T extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean success(){
        return ResponseCode.SUCCESS.isEquals(this.getRespCode());
    }
}
