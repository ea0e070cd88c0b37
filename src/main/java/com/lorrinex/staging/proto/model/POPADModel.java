/*
 * Describes one popup ad: an id, an image address and a target link, mapped from the JSON keys id,
 * imgAddress and imgUrl. It can be rebuilt from JSON and written back to JSON through GsonHelper.
 * Two ads compare equal by value on all three fields, and clone copies one.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.net.GsonHelper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class POPADModel implements Serializable,Cloneable {
    /**
     * 广告Id
     */
    @SerializedName("id")
    private String adId;

    /**
     * 广告图片(地址)
     */
    @SerializedName("imgAddress")
    private String adPicUrl;

    /**
     * 广告跳转的URL地址
     */
    @SerializedName("imgUrl")
    private String adUrl;

    /**
     * 从Json中反序列化
     */
    public static POPADModel unSerializeFromJson(String json) {

        return GsonHelper.getInstance().fromJson(json, POPADModel.class);
    }

    public String toSerializeJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;

        if(this != o) {
            if(o instanceof POPADModel) {
                POPADModel model = (POPADModel)o;
                // Each field is compared null-safely: two nulls match, but a null and a value do
                // not. Two ads are therefore equal only when id, image address and link all agree.
                isEqual = (adPicUrl == null ? model.adPicUrl == null : adPicUrl.equals(model.adPicUrl)) &&
                    (adUrl == null ? model.adUrl == null : adUrl.equals(model.adUrl)) &&
                    (adId == null ? model.adId == null : adId.equals(model.adId));
            }
        } else {
            isEqual = true;
        }

        return isEqual;
    }

    @Override
    public Object clone() {
        Object objRet = null;

        try {
            // The class implements Cloneable, so Object.clone makes a shallow field copy. The
            // returned Object must be cast back to POPADModel.
            objRet = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return objRet;
    }

    @Override
    public String toString() {
        // Returns only the image address, which may be null.
        return adPicUrl;
    }

    public POPADModel() {
        super();
    }
    public String getAdId() {
        return adId;
    }

    public String getAdPicUrl() {
        return adPicUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdPicUrl(String adPicUrl) {
        this.adPicUrl = adPicUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
