/*
 * Holds livingMesg and livingStatus strings and converts the status into a HuotiVerifyStatus
 * value. It extends XBaseResponse, so it also carries whatever that base response holds.
 */
package com.lorrinex.staging.proto.model;

import android.text.TextUtils;

import com.lorrinex.staging.proto.ISerializable;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.util.LogUtil2;

public class QueryHuotiResultModel extends XBaseResponse implements ISerializable {
    private String livingMesg;
    private String livingStatus;

    /**
     * livingStatus 按序号映射为 HuotiVerifyStatus，为空或无法解析时视为未验证
     */
    public HuotiVerifyStatus getHuotiVerifyStatus(){
        HuotiVerifyStatus huotiVerifyStatus;
        if (TextUtils.isEmpty(livingStatus)) {
            huotiVerifyStatus = HuotiVerifyStatus.not_verify;
        } else {
            try {
                // The number is used as an enum ordinal: "0" gives the first constant. Text such
                // as "abc", or a negative index or one past the end of values(), throws; the
                // exception is logged and the result falls back to not_verify.
                int ordinal  = Integer.parseInt(livingStatus);
                huotiVerifyStatus = HuotiVerifyStatus.values()[ordinal];
            } catch (Exception e) {
                LogUtil2.logException(e);
                huotiVerifyStatus = HuotiVerifyStatus.not_verify;
            }
        }
        return huotiVerifyStatus;
    }


    public String getLivingMesg() {
        return livingMesg;
    }

    public String getLivingStatus() {
        return livingStatus;
    }

    public void setLivingMesg(String livingMesg) {
        this.livingMesg = livingMesg;
    }

}
