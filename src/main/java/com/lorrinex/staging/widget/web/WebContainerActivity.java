/*
 * Base activity for pages shown in a LabiWebView. Every activity result first goes to the web view
 * for file uploads. It then goes to any JavaScript callback stored in JsiCallbackHandler for that
 * request code, which is removed and called with the request code, the result code and the string
 * extras as JSON.
 */
package com.lorrinex.staging.widget.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.util.LogUtil2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebContainerActivity extends Activity {
    /**
     * Must return the hosted view; it is called on every activity result.
     */
    public abstract LabiWebView getWebview();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getWebview().onActivityResultCallback(requestCode, resultCode, data);
        String callback = JsiCallbackHandler.getInstance().pollActivityCallback(this, requestCode);
        if (TextUtils.isEmpty(callback)) {
            LogUtil2.log("callback is null for act : " + this.getLocalClassName() + ", requestCode : " + requestCode);
        } else {
            try {
                JSONObject params = new JSONObject();

                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        for(String key : bundle.keySet()) {
                            // getString yields null for non-string extras, and putting null
                            // removes the key, so only string extras reach the page.
                            params.put(key, bundle.getString(key));
                        }
                    }
                }

                // For example, callback onPick with request code 7, RESULT_OK and extra a=b runs
                // javascript:onPick(7,-1,{"a":"b"}).
                getWebview().loadUrl("javascript:" + callback + "(" + requestCode + "," + resultCode + "," + params.toString() + ")");
            } catch (JSONException e) {
                if (LogUtil2.debug) {
                    e.printStackTrace();
                }
            }
        }
    }
}
