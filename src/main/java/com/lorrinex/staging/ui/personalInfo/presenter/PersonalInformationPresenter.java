/*
 * Drives the WebView on PersonalInformationActivity's binding. initWebView turns on JavaScript,
 * registers an AndroidLocation bridge as androidLocation, and calls the page's wave function with
 * a BaseRequest turned into a string. When the page calls androidLocation.startLocationRequest,
 * the bridge forwards the call to the presenter, which calls ActionService.requestReport with the
 * application context.
 */
package com.lorrinex.staging.ui.personalInfo.presenter;

import android.webkit.JavascriptInterface;

import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.personalInfo.PersonalInformationActivity;

@ActivityScope
public class PersonalInformationPresenter {

    PersonalInformationActivity activity;

    public PersonalInformationPresenter(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    public void initWebView() {
        activity.binding.webView.getSettings().setJavaScriptEnabled(true);
        // Only methods annotated @JavascriptInterface on this object can be called from the page's
        // script.
        activity.binding.webView.addJavascriptInterface(new AndroidLocation(), "androidLocation");
        String json = new BaseRequest().toString();
        // The request string is placed between single quotes inside a javascript: URL, so wave has
        // to exist on the page that is loaded at that moment.
        activity.binding.webView.loadUrl("javascript:wave('" + json + "')");
    }

    /** Exposed to the page's JavaScript as "androidLocation". */
    public final class AndroidLocation {

        @JavascriptInterface
        public void startLocationRequest() {
            PersonalInformationPresenter.this.startLocationRequest();
        }

    }

    public void startLocationRequest() {
        ActionService.requestReport(activity.getApplicationContext());
    }

}
