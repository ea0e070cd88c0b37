/*
 * Gives JavaScript in a WebView one native action, closing the hosting screen; the activity and
 * view are fixed at construction and used together when the call arrives.
 */
package com.lorrinex.staging.jsi;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The window bridge LabiWebView gives its pages as "LabiWinJSI".
 */
public class NativeWindowJSI {

    private final Activity activity;
    /**
     * Used only for its post(), so the finish runs on the view's thread.
     */
    private final WebView webView;

    public NativeWindowJSI(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Closes the page's screen; JavaScript calls arrive on a binder thread, so it is posted to the
     * view's thread.
     */
    @JavascriptInterface
    public void closeWindow() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
