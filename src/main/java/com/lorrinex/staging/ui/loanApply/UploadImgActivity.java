/*
 * Web page host that loads the URL from the intent extra "extra_load_url" into a WebView with
 * JavaScript, DOM storage and database enabled and caching off. The title comes from
 * "extra_title", or else from the page's own title, cut to 8 characters. A WebChromeClient drives
 * the progress bar. processIntent runs on creation and again in onNewIntent, so a new intent
 * reconfigures the view and loads its URL into the same WebView. onDestroy tears the WebView down.
 */
package com.lorrinex.staging.ui.loanApply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.util.LogUtil2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UploadImgActivity extends AbstractContainerActivity {

    public static final String EXTRA_LOAD_URL = "extra_load_url";
    public static final String EXTRA_TITLE = "extra_title";
    private WebView wvContent;
    private TextView tv_title;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_img);
        wvContent = (WebView) findViewById(R.id.wv_content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The views must be looked up first, because processIntent and its callbacks use
        // wvContent, tv_title and progressBar.
        processIntent();
    }

    private void processIntent() {

        WebSettings webSettings = wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//默认打开js
        // LOAD_NO_CACHE makes each load fetch from the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        final Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_LOAD_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        // Each override only calls super, so navigation, errors and page events keep the default
        // WebViewClient behaviour.
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Below 100 a visible bar is updated, but a bar that is
                // already GONE stays GONE, so a later page load does not show it again.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.GONE);
                    else
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only while tv_title is empty, so a title from the intent
                // extra is not replaced. For example, a 12-character page title becomes its first
                // 8 characters followed by "...".
                if (TextUtils.isEmpty(tv_title.getText().toString().trim())) {
                    String centerTitle;
                    if (!TextUtils.isEmpty(title) && title.length() > 8) {
                        centerTitle = title.substring(0, 8) + "...";
                    } else {
                        centerTitle = title;
                    }
                    tv_title.setText(centerTitle);
                }
            }
        };
        // The chrome client is set through VdsAgent rather than directly on the WebView.
        VdsAgent.setWebChromeClient(wvContent, webChromeClient);
        // With no URL nothing is loaded and only a log line is written, leaving the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            wvContent.loadUrl(url);
        } else {
            LogUtil2.log("web page: load url is null.");
        }
        //设置标题
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        //获取图片的接口
        wvContent.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void showImgPickDialog() {
            }

        }, "LabiWinJSI");
    }


    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent must come before processIntent, which reads the URL and title from
        // getIntent().
        setIntent(intent);
        processIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy. The WebView must not be used after this point.
        wvContent.removeAllViews();
        wvContent.destroy();
    }
}
