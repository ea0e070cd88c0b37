/*
 * Listener for business results: success, failure, error and BizStatus updates, each with a
 * possibly null Bundle.
 */
package com.lorrinex.staging.biz;

import android.os.Bundle;

public interface BizCallback {

    void onSuccess(Bundle data);

    void onFail(String respCode, String msgInfo, Bundle data);

    void onError(String respCode, String msgInfo, Bundle data);

    void onCallback(BizStatus status, Bundle data);

}
