/*
 * Wraps an arbitrary object so its fields are sent inside a base request's JSON. If the object is
 * Encryptable, it is encrypted first during signing.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.proto.Encryptable;
import com.google.gson.annotations.Expose;

public class XRequest extends BaseRequest {
    /**
     * transient keeps the wrapped object out of Gson's serialization of the base fields.
     * onEncode2Json is the only place it is added.
     */
    @Expose(serialize = false, deserialize = false)
    private final transient Object extra;

    public XRequest(Object extraInfo) {
        this.extra = extraInfo;
    }

    @Override
    protected void doSign() {
        super.doSign();
        if (extra != null && extra instanceof Encryptable)
            ((Encryptable) extra).encrypt();
    }

    @Override
    protected String onEncode2Json() {
        String target = super.onEncode2Json();
        if (extra != null) {
            // merge the extra object's fields into the base request's JSON object
            String json = GsonHelper.getInstance().toJson(extra);
            StringBuilder sb = new StringBuilder();
            // Splices two JSON objects by dropping the base's closing brace and the extra's
            // opening brace, so {"a":1} and {"b":2} become {"a":1,"b":2}.
            sb.append(target, 0, target.length() - 1).append(",")
                    .append(json, 1, json.length());
            target = sb.toString();
        }
        return target;
    }
}
