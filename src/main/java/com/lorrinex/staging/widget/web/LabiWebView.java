/*
 * Configures a WebView for hybrid pages. Each time the view is attached to a window, init applies
 * the settings and picks a cache mode from current connectivity. It also installs a client that
 * forwards page events to a WebViewClientListener, hands listed app URL schemes to other apps, and
 * saves images requested through save_img URLs. If an activity was set beforehand, init exposes
 * NativeWindowJSI as LabiWinJSI and installs a chrome client. That client shows JS alerts as
 * dialogs and routes file chooser requests to a new UploadHandler. The host activity must pass
 * results back through onActivityResultCallback so the pending handler receives the picked file.
 */
package com.lorrinex.staging.widget.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ActivityNotFoundException;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrinex.staging.jsi.NativeWindowJSI;
import com.lorrinex.staging.util.LogUtil2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;

public class LabiWebView extends WebView {
    /**
     * Handler for the most recent file chooser request; replaced on every request and reached
     * again from onActivityResultCallback.
     */
    private UploadHandler mUploadHandler;
    /**
     * Null until setActivity is called; init checks it before installing the JS interface and
     * chrome client.
     */
    private Activity mActivity;
    private WebViewClientListener mWebViewClientListener;
    /**
     * Picks the cache mode once, when init runs, from the state of the active network. A missing
     * active network counts as offline.
     */
    private void doSetCacheMode() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean available = false;
        if (info != null) {
            available = info.isConnected();
        }
        if (available) {
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // load online by default
        } else {
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // prefer cache when offline
        }

    }

   public LabiWebView(Context context) {
        super(context);
    }

    public LabiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabiWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on every onAttachedToWindow, so settings and clients are applied again on each attach.
     * It does nothing in the layout editor preview.
     */
    private void init() {
        if (!this.isInEditMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging of page contents is enabled only when the app itself is a
                // debuggable build.
                WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
            WebSettings settings = this.getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            // This later call wins, so built-in zoom controls end up disabled while zoom itself
            // stays supported.
            settings.setBuiltInZoomControls(false);
            settings.setDomStorageEnabled(true);
            settings.setAppCacheMaxSize(Long.MAX_VALUE);
            // App cache files go to a webCache path inside the app's private files directory.
            String appCachePath = this.getContext().getFileStreamPath("webCache").getPath();
            settings.setAppCachePath(appCachePath);
            settings.setAllowFileAccess(true);
            settings.setAppCacheEnabled(true);

            doSetCacheMode();
            // URL prefixes that are handed to external apps instead of being loaded in this view.
            final String[] whiteList = new String[]{"taobao://","alipayqr://","alipays://","wechat://","weixin://","mqq://","mqqwpa://","openApp.jdMobile://"};
            setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {

                    if (null !=mWebViewClientListener){
                        mWebViewClientListener.onPageFinished(view, url);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                    if (null !=mWebViewClientListener){
                        mWebViewClientListener.onPageStarted(view, url, favicon);
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    if (null != mWebViewClientListener) {
                        mWebViewClientListener.onLoadPageError(view);
                    }
                }

                @Override
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    // HTTP errors on favicon paths are ignored so a missing icon does not mark the
                    // page as failed; all other HTTP errors are reported.
                    String f = request.getUrl().getPath();
                    if (!f.contains("favicon") && null != mWebViewClientListener){
                        mWebViewClientListener.onLoadPageError(view);
                    }

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    for(String scheme:whiteList){
                        Log.d("taobao",url+"没有");
                        if (url.startsWith(scheme)){
                            try {
                                // The URL is parsed as an intent URI. A malformed one throws
                                // URISyntaxException and falls through to the save_img check and
                                // then to normal loading.
                                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                // Adding BROWSABLE and clearing the component and selector limits
                                // the launch to activities that accept links, ignoring any
                                // explicit target named in the URL.
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setComponent(null);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                    intent.setSelector(null);
                                }
                                mActivity.startActivity(intent);
                                return true;
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            } catch (ActivityNotFoundException e) {
                                // No installed app handles the scheme; the URL is still consumed
                                // so the page does not try to load it.
                                e.printStackTrace();
                                return true;
                            }
                        }
                        // This check sits inside the loop, so it runs on the first pass for any
                        // URL that did not launch an app, and returns before later schemes are
                        // tried.
                        if (url.contains("save_img")){
                            int ampIndex = url.indexOf("&");
                            // Takes the text between the first '=' and the first '&' (or the end).
                            // For example, save_img?src=a%2Fb.jpg&t=1 gives a%2Fb.jpg, which is
                            // decoded below to a/b.jpg.
                            String url1 = url.substring(url.indexOf("=")+1, ampIndex < 0 ? url.length() : ampIndex);
                            try {
                                img_url = URLDecoder.decode(url1,"UTF-8");
                                // The decoded address reaches the task through the img_url field,
                                // which doInBackground reads off the UI thread.
                                new SaveImage().execute();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }
                    view.loadUrl(url);
                    return true;
                }
            }) ;
            // The JS bridge and chrome client need the activity, so they are installed only if
            // setActivity ran before the view was attached.
            if (mActivity != null) {
                this.addJavascriptInterface(new NativeWindowJSI(this.mActivity,this), "LabiWinJSI");
                MyWebChromeClient clientChrome = new MyWebChromeClient();
                // A LabiWebView is always a WebView, so the chrome client is always set through
                // VdsAgent.setWebChromeClient.
                if (!(this instanceof WebView)) {
                    this.setWebChromeClient(clientChrome);
                } else {
                    VdsAgent.setWebChromeClient((WebView) this,clientChrome);
                }
            }
        }
    }

    /**
     * Image address read by the next SaveImage task; written by shouldOverrideUrlLoading.
     */
    private String img_url;
    /**
     * Downloads img_url into the Download folder of external storage and returns a status message.
     * Any exception during the download or the write becomes a failure message.
     */
    private class SaveImage extends AsyncTask<String, Void, String>{
        @Override
        protected String doInBackground(String... string) {
            try{
                String path = Environment.getExternalStorageDirectory().toString();
                File file = new File(path+"/Download");
                if (!file.exists()){
                    file.mkdirs();
                }
                // The extension is everything from the last dot. For example, a/pic.png is saved
                // as <current millis>.png.
                String end = img_url.substring(img_url.lastIndexOf("."));
                String curTime =  new Date().getTime() + "";
                String fileName = path+"/Download/"+  curTime + end;
                File file1 = new File(fileName);
                URL url = new URL(img_url);
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(20000);
                InputStream inputStream = null;
                if (conn.getResponseCode() == 200) {
                   inputStream = conn.getInputStream();
                }
                byte[] buffer = new byte[4096];
                int len = -1;
                FileOutputStream outStream = new FileOutputStream(file1);
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                while( (len = inputStream.read(buffer)) != -1){
                    outStream.write(buffer,0,len);
                }
                outStream.close();
                return "图片已保存至："+file1.getAbsolutePath();
            }catch (Exception e){
                return "保存失败！" + e.getLocalizedMessage();
            }

        }

        @Override
        protected void onPostExecute(String result) {
        }
    }
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The host activity passes every result here. Only request code FILE_SELECTED reaches the
     * upload handler; other codes are ignored.
     */
    public void onActivityResultCallback(int requestCode, int resultCode, Intent intent) {
        if (requestCode == UploadHandler.FILE_SELECTED) {
            // Chose a file from the file picker.
            if (null != mUploadHandler) {
                mUploadHandler.onResult(resultCode, intent);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.init();
    }

    /**
     * Takes a WebContainerActivity, whose onActivityResult calls back into
     * onActivityResultCallback.
     */
    public void setActivity(WebContainerActivity activity) {
        this.mActivity = activity;
    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * 处理javascript中的alert
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The dialog cannot be cancelled, so the page's alert waits until OK confirms the
            // result. Returning true tells WebView the alert has been handled.
            new AlertDialog.Builder(getActivity()).setTitle("提示信息").setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            result.confirm();
                        }
                    }).setCancelable(false).create().show();
            return true;
        }

        // For Android version 5.0+
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Adapts the single-Uri callback that UploadHandler uses to the Uri-array callback
            // this API expects. A null Uri, as on cancel, is passed on as null rather than as an
            // empty array.
            ValueCallback<Uri> callback = new ValueCallback<Uri>() {
                @Override
                public void onReceiveValue(Uri uri) {
                    filePathCallback.onReceiveValue(uri == null ? null : new Uri[] {uri});
                }
            };
            StringBuffer buffer = new StringBuffer();
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
                for(String acceptType : fileChooserParams.getAcceptTypes()) {
                    if (buffer.length() != 0) {
                        buffer.append(";");
                    }
                    buffer.append(acceptType);
                }
            }

            // A fresh handler is made for each request, because a handler accepts only the first
            // callback given to it.
            mUploadHandler = new UploadHandler(mActivity);
            mUploadHandler.openFileChooser(callback, buffer.toString());
            // Returning true commits to invoking the callback, which happens later through
            // UploadHandler.onResult.
            return true;
        }

        // For Android 2.x
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            LogUtil2.log("labiwebview：Android 2.x");
            // Delegates with an empty accept type.
            openFileChooser(uploadMsg, "");
        }

        // For Android 3.x
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            LogUtil2.log("labiwebview：Android 3.x");
            // The given accept type is dropped and an empty one is passed on.
            openFileChooser(uploadMsg, "", "filesystem");
        }

        // For Android 4.x
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            LogUtil2.log("labiwebview：Android 4.x");
            // The capture argument is not used. An empty accept type splits into a single empty
            // entry, which leads to UploadHandler's default openable chooser.
            mUploadHandler = new UploadHandler(mActivity);
            mUploadHandler.openFileChooser(uploadMsg, acceptType);
        }
    }

    /**
     * onLoadPageError fires for both load errors and non-favicon HTTP errors.
     */
    public interface WebViewClientListener{
        void onLoadPageError(WebView view);
        void onPageFinished(WebView view, String url);
        void onPageStarted(WebView view, String url, Bitmap favicon);
    }

    /**
     * May be null or replaced at any time, since the client reads the field and checks for null on
     * each event.
     */
    public void setWebViewClientListener(WebViewClientListener webViewClientListener) {
        this.mWebViewClientListener = webViewClientListener;
    }
}
