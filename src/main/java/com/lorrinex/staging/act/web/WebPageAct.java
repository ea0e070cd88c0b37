/*
 * Shows a LabiWebView that loads the URL given in the launching intent, and lets the loaded page
 * ask the user for a photo. Static start methods build each URL, some with the stored login phone
 * and token, and start the activity. processIntent loads that URL on create and on every new
 * intent. The web view client listener handles the one-second delayed reveal, the error panel and
 * the title and close-button updates. A "showImgPickDialog" broadcast opens a camera or gallery
 * sheet. The chosen image comes back through onActivityResult, is Base64-encoded off the main
 * thread and is passed to the page's ImgPickCallBack JavaScript function.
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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.DialogHelper.ActionSheetDialog;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.widget.web.LabiWebView;
import com.lorrinex.staging.widget.web.WebContainerActivity;
import android.util.Base64;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Any caller can start it through the static helpers. Each helper puts the URL under
 * EXTRA_LOAD_URL and the header text under EXTRA_TITLE.
 */
public class WebPageAct extends WebContainerActivity implements View.OnClickListener {
    public static final String EXTRA_LOAD_URL = "extra_load_url";
    public static final String EXTRA_TITLE = "extra_title";
    private TextView mTitle;
    private LabiWebView mWebview;
    /**
     * Target of the current pick. For the camera it is the output file chosen before the capture
     * starts. For the gallery it is the content URI returned in the result. It is saved in
     * instance state, so the camera result can still find the file after the activity is
     * recreated.
     */
    private Uri mCurrPhotoUri;
    private View mBackLayout;
    private View mCloseBtn;
    private TextView tvFlushPage;
    private Handler mHandler;
    private WebReciver webReciver;
    /**
     * Masking with 0xFFFF keeps the request code between 0 and 65535. For example, a hashCode of
     * 0x1234ABCD gives 0xABCD, which is 43981. The gallery code is (hashCode + 1) & 0xFFFF, so the
     * two codes always differ.
     */
    private int REQUEST_CAMERA = hashCode() & 0xFFFF;
    private int REQUEST_GALLERY = (hashCode() + 1) & 0xFFFF;
    private ViewGroup rlErrorPage;
    private String str_title;
    /**
     * Posted from onPageStarted to reveal the web view one second after loading begins.
     * onLoadPageError removes it so the view stays hidden behind the error panel.
     */
    private Runnable mShowWebViewRun = new Runnable() {
        @Override
        public void run() {
            if (mWebview != null) {
                mWebview.setVisibility(View.VISIBLE);
            }
        }
    };
    
    
    private LabiWebView.WebViewClientListener mWebViewClientListener = new LabiWebView.WebViewClientListener() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The error panel is hidden again on every new load, so Reload recovers the page after
            // an error.
            mHandler.postDelayed(mShowWebViewRun, 1000);
            rlErrorPage.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            /**
             * 当页面跳转抬头无标题时获取载入页面的标题
             */
            str_title = view.getTitle();
            // The page title is used only when no title came from the intent and it is at most 8
            // characters long. A page title of 12 characters leaves the header empty.
            if (mTitle.getText().length() == 0) {
                if (str_title != null && mTitle != null && str_title.length() <= 8) {
                    mTitle.setText(str_title);
                }
            }
            // The close button is shown only when the web view has history. On the first page, the
            // back control already closes the activity.
            if(view.canGoBack()){
                mCloseBtn.setVisibility(View.VISIBLE);
            }else{
                mCloseBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadPageError(WebView view) {
            // Loading stops and the view becomes INVISIBLE, not GONE, so the error panel replaces
            // the content without changing the layout.
            view.stopLoading();
            mHandler.removeCallbacks(mShowWebViewRun);
            view.setVisibility(View.INVISIBLE);
            rlErrorPage.setVisibility(View.VISIBLE);
        }
    };
    /**
     * The receiver lives from onCreate to onDestroy. While it is registered, any broadcast with
     * this action opens the image picker.
     */
    private void registerReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("showImgPickDialog");
        registerReceiver(webReciver, filter);
    }
    /**
     * Same as the three-argument form with no title. The header is then filled from the page title
     * in onPageFinished.
     */
    public static void openUrl(Context context, String url) {
        openUrl(context, url, null);
    }

    public static void openUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        // NEW_TASK lets callers holding only an application or service context start this
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        context.startActivity(intent);
    }

    @Override
    public LabiWebView getWebview() {
        return mWebview;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored without a message. Results with other request
        // codes fall through to the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
                // Only the gallery result carries the URI in its data. The camera writes to the
                // URI already set by takePicFromCamera, so its data intent is not checked.
                if (requestCode == REQUEST_GALLERY) {
                    if (data == null) {
                        ToastUtil.show(R.string.msg_read_picture_error);
                        return;
                    }

                    mCurrPhotoUri = data.getData();
                    if (mCurrPhotoUri == null) {
                        ToastUtil.show( R.string.msg_read_picture_error);
                        return;
                    }
                }
                if (mCurrPhotoUri != null) {

                    // The image is decoded and encoded on a worker thread, and the result is sent
                    // back to the UI thread through mWebview.post. If decoding fails or returns
                    // null, the page gets no callback and no message is shown.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = null;
                            try {

                                bitmap = BitmapUtils.loadCompressedBitmap(AppBootstrap.appContext, mCurrPhotoUri, 80);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (bitmap != null) {
                                final String base64Url = bitmapToBase64NONseal(bitmap);
                                mWebview.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The Base64 text is placed inside single quotes in a
                                        // javascript: URL. This calls ImgPickCallBack in the page
                                        // that is currently loaded.
                                        mWebview.loadUrl("javascript:ImgPickCallBack('" + base64Url + "')");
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
     * Returns null for a null bitmap or if an IOException occurs. Otherwise it returns the PNG
     * bytes encoded with Base64 flag 0, which is Base64.DEFAULT (standard alphabet, padded, with
     * line breaks).
     */
    public static String bitmapToBase64NONseal(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, 0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so closing it a second time here does
            // no harm.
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
        switch (v.getId()) {
            case R.id.lbcx_tv_title_close:
                finish();
                break;
            // The Reload control is on the error panel. Reloading triggers onPageStarted, which
            // hides the panel again.
            case R.id.lbcx_tv_flush_page:
                if (mWebview != null) {
                    mWebview.reload();
                }
                break;
            case R.id.lbcx_rl_title_goback:
                // When the page title is one of the two fixed titles, finish() is called. The code
                // then still falls through to the history check below.
                if(!TextUtils.isEmpty(str_title) && (str_title.equals("支付") || str_title.equals("支付结果"))){
                    finish();
                }
                if (mWebview.canGoBack()){
                    mWebview.goBack();
                }else{
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring before any picker starts means a result that arrives after recreation still
        // matches the saved request codes and camera file, not the new instance's hashCode-based
        // values.
        if (savedInstanceState != null) {
            mCurrPhotoUri = savedInstanceState.getParcelable("curr_photo_uri");
            REQUEST_CAMERA = savedInstanceState.getInt("request_camera", REQUEST_CAMERA);
            REQUEST_GALLERY = savedInstanceState.getInt("request_gallery", REQUEST_GALLERY);
        }
        setContentView(R.layout.lbcx_act_web_page);
        webReciver = new WebReciver();
        rlErrorPage = (ViewGroup) findViewById(R.id.lbcx_rl_error_page);
        tvFlushPage = (TextView) findViewById(R.id.lbcx_tv_flush_page);
        mWebview = (LabiWebView) findViewById(R.id.lbcx_webview);
        // The listener must be set before processIntent loads the first URL, or the first page's
        // start, finish and error events are missed.
        mWebview.setActivity(this);
        mWebview.setWebViewClientListener(mWebViewClientListener);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mBackLayout = findViewById(R.id.lbcx_rl_title_goback);
        mCloseBtn = findViewById(R.id.lbcx_tv_title_close);
        mBackLayout.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
        tvFlushPage.setOnClickListener(this);
        mHandler = new Handler();
        registerReciver();
        // This comes last because processIntent uses mWebview and mTitle, which must be assigned
        // first.
        processIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("curr_photo_uri", mCurrPhotoUri);
        outState.putInt("request_camera", REQUEST_CAMERA);
        outState.putInt("request_gallery", REQUEST_GALLERY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances registerReciver in onCreate. Child views are removed before destroy() frees the
        // web view.
        unregisterReceiver(webReciver);
        mWebview.removeAllViews();
        mWebview.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on a page whose original URL contains the fixed callback path finishes the
        // activity. A back key with history still goes back a page afterwards, because no return
        // follows.
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebview !=null && mWebview.getOriginalUrl() != null){
            if(mWebview.getOriginalUrl().contains("www.starbridge.example/gateway2server/tripartite/zhimaCallBack")){
                finish();
            }
        }
        if(keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(str_title) && (str_title.equals("支付") || str_title.equals("支付结果"))){
            finish();
        }
        // Back steps through web history first and consumes the key. Only when there is no history
        // does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before processIntent, because processIntent reads getIntent(). The
        // new URL loads into the same web view, and if the new intent has no title the old header
        // stays.
        setIntent(intent);
        processIntent();
    }

    /**
     * 获取web页面图片
     */
    public void selectPic() {
        final ActionSheetDialog actionSheet = DialogHelper.createActionSheet(this, R.layout.lbcx_dialog_pictrue_select, Gravity.BOTTOM);
        // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE, because the photo is written to
        // external storage. The gallery path requests no permission.
        final RxPermissions rxPermissions = new RxPermissions(this)    ;
        actionSheet.setClickListeners(v -> {
            switch (v.getId()) {
                case R.id.lbcx_btn_camera:
                    // The emitted boolean is true only when both permissions are granted. On
                    // denial the sheet stays open, and the toast names whichever permission is
                    // still missing.
                    rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                        if (aBoolean) {
                            takePicFromCamera();
                            actionSheet.dismiss();
                        } else {
                            boolean c = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                            boolean g = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                          if(!c && !g){
                              com.lorrinex.staging.utils.ToastUtil.show(R.string.lbcx_msg_please_grant_storage_camera_permission);
                          }else if(!c){
                              ToastUtil.show(R.string.lbcx_msg_please_grant_camera_permission);
                          } else if(!g){
                              ToastUtil.show(R.string.lbcx_msg_please_grant_storage_permission);
                          }else {
                              throw new IllegalStateException("here is never reach.");
                          }
                        }
                    });
                    break;
                case R.id.lbcx_btn_gallery:
                    pickPicFromGallery();
                    actionSheet.dismiss();
                    break;
                case R.id.lbcx_btn_cancel:
                    actionSheet.dismiss();
                    break;
            }
        }, R.id.lbcx_btn_camera, R.id.lbcx_btn_gallery, R.id.lbcx_btn_cancel);
        actionSheet.show();
    }



    public static void startContactsAuthorizeHelpWeb(Context context) {
        String url = ApiUrls.baseUrl + "helpHome/authorHelp";
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, "手机通讯录授权");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A missing token is concatenated as the text "null". An unset phone is empty. For example,
     * neither value stored gives "...?loginPhone=&token=null". Values are inserted as they are,
     * with no URL encoding.
     */
    public static void startOperatorsAuthorizeWeb(Context context) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        String token = preferenceStore.getString("token", null);
        String loginPhone = preferenceStore.getString("login_phone", "");

        String url = ApiUrls.baseUrl + "jiufu/rong360/goRong360Page?loginPhone=" + loginPhone + "&token=" + token;
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, "运营商授权");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPersonaMediaInfoWeb(Context context) {
        // The first %s takes the login phone and the second takes the token. Both default to an
        // empty string here, unlike the concatenating helpers, where the token defaults to null.
        String originUrl = ApiUrls.baseUrl + "material/goMaterialPage?loginPhone=%s&token=%s";
        String token = PreferenceStore.getInstance(context).getString("token", "");
        String newUrl = String.format(originUrl, PreferenceStore.getInstance(context).getString("login_phone", ""), token);
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, newUrl);
        intent.putExtra(EXTRA_TITLE, "影像资料");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void startBigDataAnalyzeWeb(Context context) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        String token = preferenceStore.getString("token", null);
        String loginPhone = preferenceStore.getString("login_phone", "");
        String url = ApiUrls.baseUrl + "tripartite/creditRating?loginPhone=" + loginPhone + "&token="+token;
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, "大数据信用评分");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void startGPSLocationAuthorizeWeb(Context context) {
        String url = ApiUrls.baseUrl + "helpHome/andGPS";
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, "手机GPS授权");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void startHelpWeb(Context context) {
        String url = ApiUrls.baseUrl + "helpHome/helpIndex";
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, "帮助");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void processIntent() {
        Intent intent = getIntent();
        // An empty or missing URL only logs a warning. On a new intent the web view then keeps the
        // page it already has.
        String url = intent.getStringExtra(EXTRA_LOAD_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(url)) {
            mWebview.loadUrl(url);
        } else {
            LogUtil2.warn("web page: load url is null.");
        }

        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }


    }
    private void pickPicFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_GALLERY);
    }
    private void takePicFromCamera() {
        // 判断存储卡是否可以用，可用进行存储
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show(R.string.msg_please_insert_sdcard);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String storageState = Environment.getExternalStorageState();
        // The storage state was already checked above, so this branch fails only if the state
        // changes between the two reads.
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            // The output file is named after the current millisecond in the root of external
            // storage. For example, a time of 1700000000000 gives 1700000000000.jpg.
            mCurrPhotoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrPhotoUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            ToastUtil.show(R.string.msg_please_mount_sdcard);
        }
    }
    private class WebReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The filter admits only this action, so a null action cannot reach here.
            if (intent.getAction().equals("showImgPickDialog")) {
                selectPic();
            }
        }
    }
    public static void startRegisterAgreementWeb(Context context) {
        String url = ApiUrls.baseUrl + "common/registAgreement";
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, "注册服务协议");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void startLookAgreementWeb(Context context, Bundle bundle) {
        // A missing key yields null, which appears as "null" in the URL below.
        String period = bundle.getString("period");
        String businessPlanCommodityId = bundle.getString("businessPlanCommodityId");
        String nper = bundle.getString("nper");
        String businessType = bundle.getString("businessType");
        bundle.getString("invitationCode");
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        String token = preferenceStore.getString("token", null);
        String loginPhone = preferenceStore.getString("login_phone", "");

        String url = ApiUrls.baseUrl + "contractController/orderContract?loginPhone=" + loginPhone + "&token=" + token + "&businessPlanCommodityId=" + businessPlanCommodityId + "&period=" + period + "&nper=" + nper + "&businessType=" + businessType;
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, "星桥信贷协议");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLookAgreedWeb(Context context, String loanId) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        String token = preferenceStore.getString("token", null);
        String loginPhone = preferenceStore.getString("login_phone", "");

        // The loan ID is appended as given, without URL encoding. The header shows the same fixed
        // title as startLookAgreementWeb.
        String url = ApiUrls.baseUrl + "contractController/lookContract?loginPhone=" + loginPhone + "&token=" + token
                + "&loanId=" + loanId;
        Intent intent = new Intent(context, WebPageAct.class);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, "星桥信贷协议");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
