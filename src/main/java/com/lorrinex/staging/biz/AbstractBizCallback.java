/*
 * Base BizCallback that logs status updates and routes errors into onFail, so subclasses need only
 * onSuccess and onFail.
 */
package com.lorrinex.staging.biz;

import android.os.Bundle;

import com.lorrinex.staging.util.LogUtil2;

public abstract class AbstractBizCallback implements BizCallback {

    @Override
    public void onCallback(BizStatus status, Bundle data) {
        LogUtil2.log("BizCallback is called : " + status + ", has data : " + data);
    }

    @Override
    public void onError(String respCode, String msgInfo, Bundle data) {
        onFail(msgInfo, msgInfo, data);
    }

}
