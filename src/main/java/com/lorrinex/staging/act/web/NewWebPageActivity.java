/*
 * Hosts a web page given by an intent URL and title, with a native title bar, a progress bar and
 * the JsInterface bridge. Through the bridge, the page can change back behaviour via backToNative,
 * update the title and title bar, and request an image. An image request sends a broadcast that
 * WebReciver turns into selectPic, and the user's choice starts the camera or gallery through
 * startActivityForResult. onActivityResult loads the picture on a background thread, encodes it as
 * Base64 PNG and passes it to the page's ImgPickCallBack. The photo URI and request base survive
 * recreation through the saved instance state.
 */
package com.lorrinex.staging.act.web;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Simply webview implementation.
 */

public class NewWebPageActivity extends AbstractContainerActivity implements View.OnClickListener {

    /**
     * Intent extras read by processIntent.
     */
    public static final String EXTRA_LOAD_URL = "extra_load_url";
    public static final String EXTRA_TITLE = "extra_title";
    /**
     * Package-private, like the three fields below, so JsInterface can reach them from its posted
     * runnables.
     */
    WebView wvContent;
    RelativeLayout topTitleBar;
    TextView tv_title;
    /**
     * Repayment-history button, created lazily by JsInterface.showList("show") and added to
     * topTitleBar.
     */
    View mRepayHistoryView;

    private WebReciver webReciver;

    /**
     * Full, untruncated page title, compared in the back handling.
     */
    private String titleStr;

    private ProgressBar progressBar;

    /**
     * For the camera, the output file URI; for the gallery, the picked URI. It is kept in saved
     * state because the activity may be recreated while the camera runs.
     */
    private Uri mCurrPhotoUri;
    /**
     * Base for request codes: the camera uses base & 0xFFFF and the gallery (base + 1) & 0xFFFF,
     * which keeps both in the lower 16 bits. For example, base 0x12345 gives 0x2345 and 0x2346,
     * while 0x1FFFF gives 0xFFFF and 0x0000.
     */
    private int requestBase = hashCode();


    /**
     * "backNative" makes back close the activity; an empty value means normal history navigation.
     * JsInterface.backNative sets it.
     */
    String backToNative = "";
    private View rl_title_goback;
    private View lbcx_tv_title_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new instance has a different hashCode, so the saved base must be restored for the
        // result codes to match the ones used when the pick started.
        if (savedInstanceState != null) {
            mCurrPhotoUri = savedInstanceState.getParcelable("curr_photo_uri");
            requestBase = savedInstanceState.getInt("request_base", requestBase);
        }
        setContentView(R.layout.activity_new_web_page);
        webReciver = new WebReciver();
        wvContent = (WebView) findViewById(R.id.wv_content);
        topTitleBar = (RelativeLayout) findViewById(R.id.right_container);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_title_goback = findViewById(R.id.lbcx_rl_title_goback);
        lbcx_tv_title_close = findViewById(R.id.lbcx_tv_title_close);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // processIntent needs wvContent, tv_title and progressBar to be looked up first.
        processIntent();
        // Registered before a page can request the picker; unregistered in onDestroy.
        registerReciver();
        rl_title_goback.setOnClickListener(this);
        lbcx_tv_title_close.setOnClickListener(this);

    }

    /**
     * dealwith intent.
     */
    private void processIntent() {
        // Settings are reapplied on every call, including calls from onNewIntent.
        WebSettings ws = wvContent.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        Intent intent = getIntent();
        String url = intent.getStringExtra(EXTRA_LOAD_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);

        // The overrides here only call through to the default behaviour.
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        WebView webView = wvContent;
        WebChromeClient client =     new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Below 100 a hidden bar stays hidden, so later loads
                // update the progress value without showing it again.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The full title is stored before the display copy is cut: a 10-character title
                // shows its first 8 characters followed by "...".
                titleStr = title;
                if (!TextUtils.isEmpty(title)) {
                    if (title.length() > 8) {
                        title = title.substring(0, 8) + "...";
                    }
                    tv_title.setText(title);
                }

            }
        };
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(client);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, client);}
        // A null or empty URL only logs a warning and leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            wvContent.loadUrl(url);
        } else {
            LogUtil2.warn("web page: load url is null.");
        }
        // The intent title shows at once; onReceivedTitle or setNativeTitle may replace it later.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        // Exposes JsInterface to page scripts as LabiWinJSI.
        wvContent.addJavascriptInterface(new JsInterface(this), "LabiWinJSI");
    }

    private void registerReciver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("showImgPickDialog");
        registerReceiver(webReciver, intentFilter);
    }

    private void pickPicFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Gallery pick; the result data carries the chosen URI.
        this.startActivityForResult(intent, (requestBase + 1) & 0xFFFF);
    }

    private void takePicFromCamera() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show(R.string.msg_please_insert_sdcard);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //判断存储卡是否可以用，可用进行存储
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The file name comes from the current time in milliseconds, in the external storage
            // root. The camera writes there, and onActivityResult reads this saved URI.
            mCurrPhotoUri = Uri.fromFile(new File(Environment
                    .getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"));
        } else {
            ToastUtil.show(R.string.msg_please_mount_sdcard);
            return;
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrPhotoUri);
        //回调中result是null,使用该字段,则需要在onActivityResult时使用固定的uri来加载图片
        this.startActivityForResult(intent, requestBase & 0xFFFF);//既相机
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unrelated request codes are ignored.
        if (resultCode == RESULT_OK) {
            int codeCamera = requestBase & 0xFFFF;//相机
            int codeGallery = (requestBase + 1) & 0xFFFF;//相册
            if (requestCode == codeCamera || requestCode == codeGallery) {
                if (requestCode == codeGallery) {
                    if (data == null) {
                        ToastUtil.show(R.string.msg_read_picture_error);
                        return;
                    }
                    // The gallery result replaces mCurrPhotoUri, so both sources continue from one
                    // URI.
                    mCurrPhotoUri = data.getData();
                    if (mCurrPhotoUri == null) {
                        ToastUtil.show(R.string.msg_read_picture_error);
                        return;
                    }
                }
                //统一使用此uri加载图片
                if (mCurrPhotoUri != null) {
                    // Decoding and encoding run off the main thread; only the loadUrl call is
                    // posted back to the WebView.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = null;
                            try {
                                // A load failure is printed and leaves bitmap null, so nothing is
                                // sent to the page.
                                bitmap = (BitmapUtils.loadCompressedBitmap(AppBootstrap.appContext, mCurrPhotoUri, 80));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                final String base64Url = bitmapToBase64NONseal(bitmap);
                                wvContent.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The Base64 string is embedded in single quotes as the
                                        // argument to ImgPickCallBack.
                                        wvContent.loadUrl("javascript:ImgPickCallBack('" + base64Url + "')");
                                    }
                                });
                            }
                        }
                    }).start();

                } else {
                    ToastUtil.show("外部存储无法访问");
                }
            }
        }
    }

    /**
     * Encodes the whole bitmap as PNG, then Base64 with flag 0. Returns null for a null bitmap or
     * on IOException.
     */
    public static String bitmapToBase64NONseal(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                baos.close();

                // Reading the bytes after close works because closing a ByteArrayOutputStream
                // keeps its buffer.
                result = android.util.Base64.encodeToString(baos.toByteArray(), 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Back button: in backNative mode it clears the flag and finishes, and the two listed
        // titles also finish. The WebView history is then still checked, going back if possible
        // and finishing otherwise.
        switch (v.getId()) {
            case R.id.lbcx_rl_title_goback:
                if (!TextUtils.isEmpty(backToNative)) {
                    if (backToNative.equals("backNative")) {
                        backToNative = "";
                        finish();
                    }
                }
                if (!TextUtils.isEmpty(titleStr)) {
                    if (titleStr.equals("支付") || titleStr.equals("支付结果")) {
                        finish();
                    }
                }
                if (wvContent.canGoBack()) {
                    wvContent.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.lbcx_tv_flush_page:
                if (wvContent != null) {
                    wvContent.reload();
                }
                break;
            case R.id.lbcx_tv_title_close:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReciver in onCreate.
        unregisterReceiver(webReciver);
        // Child views are removed before the WebView is destroyed.
        wvContent.removeAllViews();
        wvContent.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("curr_photo_uri", mCurrPhotoUri);
        outState.putInt("request_base", requestBase);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: backNative mode and the two listed titles finish the activity. The key is then
        // consumed by history back when the WebView can go back; otherwise default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(backToNative)) {
            if (backToNative.equals("backNative")) {
                finish();
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(titleStr)) {
            if (titleStr.equals("支付") || titleStr.equals("支付结果")) {
                finish();
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (wvContent != null) && wvContent.canGoBack()) {
            wvContent.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets processIntent read the new extras and load the new URL into the same
        // WebView.
        setIntent(intent);
        processIntent();
    }


    public void selectPic() {
        // Bottom action sheet with camera, gallery and cancel buttons.
        final DialogHelper.ActionSheetDialog dialog = DialogHelper.createActionSheet(
                this, R.layout.lbcx_dialog_pictrue_select, Gravity.BOTTOM);
        final RxPermissions rxPermissions = new RxPermissions(this);
        dialog.setClickListeners(v -> {
            switch (v.getId()) {
                case R.id.lbcx_btn_camera:
                    // The camera path asks for both permissions because the photo is written to
                    // external storage; on denial the dialog stays open.
                    rxPermissions
                            .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    takePicFromCamera();
                                    dialog.dismiss();
                                } else {//没有权限，进一步处理
                                    // After a denial, each permission is checked separately to
                                    // choose which toast to show.
                                    boolean camera = (ActivityCompat.checkSelfPermission(NewWebPageActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
                                    boolean writeStorage = (ActivityCompat.checkSelfPermission(NewWebPageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                                    if (!camera && !writeStorage) {
                                        ToastUtil.show(R.string.lbcx_msg_please_grant_storage_camera_permission);
                                    } else if (!camera) {
                                        ToastUtil.show(R.string.lbcx_msg_please_grant_camera_permission);
                                    } else if (!writeStorage) {
                                        ToastUtil.show(R.string.lbcx_msg_please_grant_storage_permission);
                                    } else {
                                        throw new IllegalStateException("here is never reach.");
                                    }
                                }
                            });
                    break;
                case R.id.lbcx_btn_gallery:
                    // The gallery path requests no runtime permission here.
                    pickPicFromGallery();
                    dialog.dismiss();
                    break;
                case R.id.lbcx_btn_cancel:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }, R.id.lbcx_btn_camera, R.id.lbcx_btn_gallery, R.id.lbcx_btn_cancel);
        dialog.show();
    }

   /**
    * Receives the broadcast sent by JsInterface.showImgPickDialog; a context-registered receiver
    * runs on the main thread, so it can show the dialog directly.
    */
   private class WebReciver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("showImgPickDialog")) {
                selectPic();
            }
        }
    }
}
