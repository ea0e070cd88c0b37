/*
 * Shows the user's two credit quotas and the status of three authorizations, and runs a face
 * liveness check whose photo it uploads. In initData the cached quota values from mSP fill the
 * totals, and a background thread then sets the two progress bars from the available-to-total
 * ratios. Client4QueryAuthStatus and requestUploadFaceRecognition post signed JSON through
 * requestQueue. Their parsed beans go to the field handler, which updates the three status labels
 * or reports the upload result. The liveness step runs checkPermission, then
 * startLivenessActivity, then onActivityResult, which reads image0.jpg from storageFolder and
 * uploads it.
 */
package com.lorrinex.staging.act.me;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.BaseActivity;
import com.lorrinex.staging.act.bean.BaseBean;
import com.lorrinex.staging.act.bean.QueryAuthStatusBean;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.UtfJsonObjectRequest;
import com.lorrinex.staging.proto.model.AuditDataStatusModel;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.widget.CustomToast;
import com.lorrinex.staging.widget.MyProgressMoney;
import com.lorrinex.staging.widget.MyProgressStaging;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.liveness.motion.util.Settings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Views, cached quota amounts and the last parsed response beans live in fields, so the network
 * callbacks, the handler and onClick all read the same state.
 */
public class LimitAct extends BaseActivity {
    private Thread mThread = null;
    private MyProgressStaging myProgress_staging = null;
    private MyProgressMoney myProgress_money = null;
    private TextView tvStagingSum, tvMmoneySum, tvPhoneAccredit, tvGPSAccredit, tvHuotiAccredit;
    private RelativeLayout rlPhone, rlGPS, rlHuoti, rlData;
    private LinearLayout llSum, llNo;
    private ProgressDialog dialog;
    private BaseBean baseBean;

    /**
     * Log tag used by both network calls, including the face upload's error path.
     */
    private static final String TAG_QUERY_AUTH_STATUS = "QUERY_AUTH_STATUS";
    /**
     * Message codes for the field handler: QUERY_AUTH_STATUS refreshes the status labels and
     * FACE_RECOGNITION reports the upload result.
     */
    private final int QUERY_AUTH_STATUS = 0;
    private final int FACE_RECOGNITION = 3;
    private QueryAuthStatusBean queryAuthStatusBean;
    /**
     * Raw quota state string read from mSP; initData and the data-row click both branch on the
     * values "2" and "0".
     */
    private String quota_state;
    private double scene_cons_available_amount,
            scene_constotal_amount, take_cash_available_amount, take_cashtotal_amount;
    /**
     * Drives the progress bars; it is created only when quota_state is "2", so addListener must
     * never run on the other branches.
     */
    private Handler mHandler;

    public ITradeBiz mTradeBiz;
    /**
     * True only after doQueryEveryStatus got an identity status of "2"; while true, tapping the
     * liveness row shows a toast instead of starting detection.
     */
    private boolean identityStatus;

    /**
     * Listens for the report_over action registered in initView and re-runs the auth-status query
     * so the labels reflect the latest state.
     */
    private BroadcastReceiver mReportOverRecv = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Client4QueryAuthStatus();
        }
    };

    /**
     * Moves parsed response beans onto UI work: the network callbacks only store a bean and send a
     * message code, and this switch does the view updates.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QUERY_AUTH_STATUS:
                    // A null bean means no successful status response has been parsed yet, so the
                    // labels keep their layout defaults.
                    if (queryAuthStatusBean != null) {
                        // Each of the three flags reads as authorized only when it is exactly "1";
                        // any other value, such as "0", shows the not-authorized text.
                        if (queryAuthStatusBean.getLiveIdenStatus().equals("1")) {
                            tvHuotiAccredit.setText(R.string.TEXT_ACCREDIT_YES);
                        } else {
                            tvHuotiAccredit.setText(R.string.TEXT_ACCREDIT_NO);
                        }
                        if (queryAuthStatusBean.getAddStatus().equals("1")) {
                            tvPhoneAccredit.setText(R.string.TEXT_ACCREDIT_YES);
                        } else {
                            tvPhoneAccredit.setText(R.string.TEXT_ACCREDIT_NO);
                        }
                        if (queryAuthStatusBean.getPosStatus().equals("1")) {
                            tvGPSAccredit.setText(R.string.TEXT_ACCREDIT_YES);
                        } else {
                            tvGPSAccredit.setText(R.string.TEXT_ACCREDIT_NO);
                        }
                    }
                    break;
                case FACE_RECOGNITION:
                    // Only the response code "000" counts as success, and success re-queries the
                    // auth status so the liveness label flips to authorized; any other code shows
                    // the server's message.
                    if (baseBean.getRespCode().equals("000")) {
                        Toast.makeText(getApplicationContext(),
                                R.string.TOAST_HUOTI_SUCCESS, Toast.LENGTH_SHORT).show();
                        Client4QueryAuthStatus();//刷新授权状态
                    } else {
                        Toast.makeText(getApplicationContext(),
                                baseBean.getRespMesg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts the signed status query; the response is parsed by jsonQueryAuthStatus and applied
     * through handler. It is called from initData, from the broadcast receiver and after a
     * successful face upload.
     */
    private void Client4QueryAuthStatus() {
        Map<String, Object> mapJson = new HashMap<>();
        mapJson.put("chanType", portUtils.getChanType());
        mapJson.put("entranceID", portUtils.getEntranceId());
        // reqTime is fetched once because the same value must go both into the body and into the
        // sign computed from the login phone; two separate calls could give the body and signature
        // different times.
        String reqTime = portUtils.getReqTime();
        mapJson.put("reqTime", reqTime);
        mapJson.put("sign", portUtils.getSign(mSP.getString("login_phone", ""), reqTime));
        // A missing token is stored as null in the map and passed to the JSONObject as such.
        mapJson.put("token", mSP.getString("token", null));
        mapJson.put("loginPhone", mSP.getString("login_phone", ""));
        final JSONObject jsonObject = new JSONObject(mapJson);
        Log.d(TAG_QUERY_AUTH_STATUS, "jsonObject -> " + jsonObject.toString());

        UtfJsonObjectRequest request = new UtfJsonObjectRequest(Request.Method.POST, ApiUrls.queryAuthStatusUrl,
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG_QUERY_AUTH_STATUS, "response -> " + response.toString());
                jsonQueryAuthStatus(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a toast and a log entry appear; queryAuthStatusBean keeps its
                // previous value, which onClick checks for null.
                CustomToast.showToast(getApplicationContext(),
                        getString(R.string.TOAST_NETWORK_ERROR), 3000);
                Log.e(TAG_QUERY_AUTH_STATUS, error.getMessage(), error);
            }
        }) {

            // Declares a JSON body in UTF-8 and asks for a JSON reply; the upload request sends
            // the same headers.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=utf-8");

                return headers;
            }
        };

        requestQueue.execute(request);
    }

    /**
     * Starts a thread that sends 101 messages to mHandler, 80 ms apart (about 8 seconds). The
     * callback ignores msg.what (values 0 to 200) and sets both bars to the same percentage each
     * time.
     */
    private void addListener() {
        new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i <= 100; i++) {
                    mHandler.sendEmptyMessage(i * 2);
                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_limit;
    }

    @Override
    protected void initData() {
        // Injection fills mTradeBiz, which doQueryEveryStatus needs.
        StagingApplication.from(this).getBizComponent().limitComponent().inject(this);

        // This method uses views found in initView, so initView must already have run. An empty
        // quota_state shows neither the sum block nor the no-limit block.
        quota_state = mSP.getString("quota_state", "QUOTA_STATE");
        if (!quota_state.equals("")) {
            // Only state "2" shows amounts. Each cached string is parsed with Double.parseDouble,
            // so every one of the four keys must hold a number here.
            if (quota_state.equals("2")) {
                llSum.setVisibility(View.VISIBLE);
                myProgress_staging.setVisibility(View.VISIBLE);
                myProgress_staging.setVisibility(View.VISIBLE);
                myProgress_money.setVisibility(View.VISIBLE);
                scene_cons_available_amount = Double.parseDouble(mSP.getString("scene_cons_available_amount", "SCENE_CONS_AVAILABLE_AMOUNT"));
                scene_constotal_amount = Double.parseDouble(mSP.getString("scene_constotal_amount", "SCENE_CONSTOTAL_AMOUNT"));
                take_cash_available_amount = Double.parseDouble(mSP.getString("take_cash_available_amount", "TAKE_CASH_AVAILABLE_AMOUNT"));
                take_cashtotal_amount = Double.parseDouble(mSP.getString("take_cashtotal_amount", "TAKE_CASHTOTAL_AMOUNT"));
                // The totals are appended as raw doubles, so a stored "5000" is shown as 5000.0
                // after the label text.
                tvStagingSum.setText(getString(R.string.TEXT_TOTAL_AMOUT) + scene_constotal_amount);
                tvMmoneySum.setText(getString(R.string.TEXT_TOTAL_AMOUT) + take_cashtotal_amount);
                // Recomputes both percentages from the fields on every message. Returning false
                // also lets the Handler's own handleMessage run.
                mHandler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {

                        int X1 = percentage(scene_cons_available_amount, scene_constotal_amount);
                        myProgress_staging.setProgress(X1);
                        int X2 = percentage(take_cash_available_amount, take_cashtotal_amount);
                        myProgress_money.setProgress(X2);
                        return false;
                    }
                });
                addListener();
            } else {
                llNo.setVisibility(View.VISIBLE);
            }
        }
        // The status query runs on every branch, whatever the quota state.
        Client4QueryAuthStatus();
    }

    @Override
    protected void initTitle() {
        tvTitle.setText(R.string.TITLE_LIMIT);
    }

    /**
     * Returns a/b as a whole-number percentage. The ratio is computed in float, times 100, and
     * formatted with no fraction digits, which rounds. Example: a=250, b=1000 gives 25.0,
     * formatted "25", result 25; a=1, b=3 gives 33.33, result 33. Commas from digit grouping are
     * stripped before parsing. A zero b, or any parse failure caught below, gives 0.
     */
    private int percentage(double a, double b) {
        int temp = 0;
        try {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(0);
            if (b != 0) {
                temp = Integer.parseInt(numberFormat.format((float) a / (float) b * 100).replaceAll(",", "").trim());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return temp;
    }

    @Override
    protected void initView() {
        // Static folder under external storage that getLoacalBitmap reads after detection; it
        // stays unset until this method runs.
        storageFolder = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "liveness" + File.separator;
        rlTitleBack.setOnClickListener(this);
        myProgress_staging = (MyProgressStaging) findViewById(R.id.pgsBar_staging);
        myProgress_money = (MyProgressMoney) findViewById(R.id.pgsBar_money);
        tvStagingSum = (TextView) findViewById(R.id.tv_limit_staging_sum);
        tvMmoneySum = (TextView) findViewById(R.id.tv_money_money_sum);
        llSum = (LinearLayout) findViewById(R.id.ll_limit_sum);
        llNo = (LinearLayout) findViewById(R.id.ll_limit_no);

        tvPhoneAccredit = (TextView) findViewById(R.id.tv_limit_phone_accredit);
        tvGPSAccredit = (TextView) findViewById(R.id.tv_limit_gps_accredit);
        tvHuotiAccredit = (TextView) findViewById(R.id.tv_limit_huoti_accredit);
        rlPhone = (RelativeLayout) findViewById(R.id.rl_limit_phone);
        rlGPS = (RelativeLayout) findViewById(R.id.rl_limit_gps);
        rlHuoti = (RelativeLayout) findViewById(R.id.rl_limit_huoti);
        rlData = (RelativeLayout) findViewById(R.id.rl_limit_data);
        rlPhone.setOnClickListener(this);
        rlGPS.setOnClickListener(this);
        rlHuoti.setOnClickListener(this);
        rlData.setOnClickListener(this);
        rlTitleBack.setOnClickListener(this);
        // Paired with unregisterReceiver in onDestroy; the action string must match the one the
        // sender broadcasts.
        registerReceiver(mReportOverRecv, new IntentFilter("com.lorrinex.com.lorrinex.staging.action.report_over"));
    }

    /**
     * Only stores the bean and signals handler; the labels are updated in the QUERY_AUTH_STATUS
     * case.
     */
    private void jsonQueryAuthStatus(String response) {
        queryAuthStatusBean = gson.fromJson(response, QueryAuthStatusBean.class);
        handler.sendEmptyMessage(QUERY_AUTH_STATUS);
    }

    /**
     * 上传人脸识别接口 Request
     */
    private void requestUploadFaceRecognition(final Bitmap bmp) {
        // Dismissed in both the success and error listeners, so the dialog stays up only while the
        // request is in flight.
        dialog = ProgressDialog.show(this, "", getString(R.string.DIALOG_HUOTI_ING));
        Map<String, Object> mapJson = new HashMap<String, Object>();
        mapJson.put("chanType", portUtils.getChanType());
        mapJson.put("entranceID", portUtils.getEntranceId());
        String reqTime = portUtils.getReqTime();
        mapJson.put("reqTime", reqTime);
        mapJson.put("sign", portUtils.getSign(mSP.getString("login_phone", ""), reqTime));
        mapJson.put("token", mSP.getString("token", null));
        mapJson.put("loginPhone", mSP.getString("login_phone", ""));
        // The photo travels inside the signed JSON body as Base64 text, under the same chanType,
        // reqTime, sign and token fields as the status query.
        mapJson.put("livingPhoto", bitmaptoString(bmp));
        final JSONObject jsonObject = new JSONObject(mapJson);

        UtfJsonObjectRequest request = new UtfJsonObjectRequest(Request.Method.POST,
                ApiUrls.uploadFaceRecognitionUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                // Despite its name, the parser called here fills baseBean and triggers the
                // FACE_RECOGNITION case.
                jsonQueryUserOrderInfo(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                CustomToast.showToast(getApplicationContext(),
                        getString(R.string.TOAST_NETWORK_ERROR), 3000);
                Log.e(TAG_QUERY_AUTH_STATUS, error.getMessage(), error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        requestQueue.execute(request);
    }

    /**
     * Compresses the bitmap to JPEG at quality 25 to keep the request body small. Base64.DEFAULT
     * wraps its output with line breaks, so the string holds newlines.
     */
    private static String bitmaptoString(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * Parses into the shared baseBean and signals handler. The handler reads baseBean later, so
     * the field is overwritten before the message is sent.
     */
    protected void jsonQueryUserOrderInfo(String response) {
        baseBean = gson.fromJson(response, BaseBean.class);
        handler.sendEmptyMessage(FACE_RECOGNITION);
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // Passes the click to the VdsAgent instrumentation before the app handles it.
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_limit_phone:
                WebPageAct.startContactsAuthorizeHelpWeb(getApplication());
                break;
            case R.id.rl_limit_gps:
                WebPageAct.startGPSLocationAuthorizeWeb(getApplication());
                break;
            case R.id.rl_limit_huoti:
                // The liveness check is gated three ways: a true identityStatus blocks it with a
                // toast; with no status yet, a network toast appears; and detection starts only
                // when the live-identity flag is "0". Any other flag value does nothing.
                if (identityStatus) {
                    CustomToast.showToast(getApplicationContext(),
                            getString(R.string.TOAST_IMPROVE_INFORMATION), 3000);
                } else {
                    if (queryAuthStatusBean == null) {
                        CustomToast.showToast(getApplicationContext(),
                                getString(R.string.lbcx_msg_access_network_exception),
                                3000);
                    } else {
                        if (queryAuthStatusBean.getLiveIdenStatus().equals("0")) {
                            checkPermission();
                        }
                    }
                }
                break;
            case R.id.rl_limit_data:
                // States "2" and "0" both open the analysis page; every other state, including
                // empty, shows the no-limit toast.
                if (quota_state.equals("2")) {
                    WebPageAct.startBigDataAnalyzeWeb(getApplication());
                } else if (quota_state.equals("0")) {
                    WebPageAct.startBigDataAnalyzeWeb(getApplication());
                } else {
                    CustomToast.showToast(getApplicationContext(),
                            getString(R.string.TOAST_NO_LIMIT_NO_PINGFEN), 3000);
                }
                break;
            case R.id.lbcx_rl_title_goback:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        unregisterReceiver(mReportOverRecv);
    }

    /**
     * Request code for the liveness activity; onActivityResult handles only this code.
     */
    private static final int START_DETECT_REQUEST_CODE = 1;

    /**
     * camera permission request code
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    public static String storageFolder;

    /**
     * get bmp from path
     */
    public static Bitmap getLoacalBitmap(File file) {
        Bitmap bitmap = null;
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return bitmap;
        }
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Deletes only regular files directly inside the directory and leaves subfolders alone. It
     * does nothing when the path is missing or is not a directory.
     */
    public static void deleteFiles(String path) {
        File file = new File(path);
        if (file != null && file.exists() && file.isDirectory() && file.listFiles() != null) {
            for (File subFile : file.listFiles()) {
                if (subFile.isFile()) {
                    subFile.delete();
                }
            }
        }
    }

    /**
     * Lists the names, without paths, of regular files in the folder whose names end in ".jpg". It
     * does not descend into subfolders and keeps the order listFiles returns.
     */
    public static List<String> getImageListName(String filepath) {
        List<String> imageList = new ArrayList<>();
        File file = new File(filepath);
        File[] files = file.listFiles();
        for (int i = 0, len = files.length; i < len; i++) {
            if (files[i].isFile()
                    & files[i].getName().endsWith(".jpg")) {
                imageList.add(files[i].getName());
            }
        }
        return imageList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only the detection request is handled. Each result code maps to a toast, except
            // RESULT_OK, which uploads the captured image.
            switch (requestCode) {
                case START_DETECT_REQUEST_CODE:
                    // result codes returned by the liveness detection
                    switch (resultCode) {
                        case RESULT_OK:
                            // Reads the fixed file image0.jpg from storageFolder. If it is missing
                            // or cannot be decoded, bmp is null and nothing is uploaded or shown.
                            Bitmap bmp = getLoacalBitmap(new File(storageFolder, "image0" + ".jpg"));

                            if (bmp != null) {
                                requestUploadFaceRecognition(bmp); // 上传图片
                            }
                            break;
                        case 15:
                            String errorMessage = "还没成功吗，请换个角度再试一次吧(" + resultCode + ")";
                            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
                            break;
                        case 3:
                            Toast.makeText(this, "Recognizer无法初始化(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        // 0 is the value of RESULT_CANCELED, and it shows the app's own string
                        // resource.
                        case 0:
                            Toast.makeText(getApplicationContext(), R.string.TOAST_HUOTI_CLEAN, Toast.LENGTH_SHORT).show();
                            break;
                        case 9:
                            errorMessage = getString(R.string.txt_error_timeout);
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                        case 19:
                            errorMessage = getString(R.string.txt_error_face_cover_detecting);
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                        case 16:
                            errorMessage = getString(R.string.txt_error_action_over);
                            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                        case 5:
                            Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 6:
                            Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 7:
                            Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 8:
                            Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 4:
                            Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 17:
                            Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 18:
                            Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 11:
                            Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 12:
                            Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 20:
                            Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 14:
                            Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 10:
                            Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        case 2:
                            Toast.makeText(this, "请您进入手机的权限设置界面，允许示例应用访问您的相机(" + resultCode + ")", Toast.LENGTH_LONG).show();
                            break;
                        // Any code not listed is shown with its number so it can still be told
                        // apart.
                        default:
                            Toast.makeText(getApplicationContext(), "未知错误" + resultCode, Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Starts true only for a non-empty result array, then ANDs every entry. Example:
            // [GRANTED, DENIED] gives false, and an empty array, which the platform sends when the
            // request is interrupted, also counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                // permission granted
                startLivenessActivity();
            } else {
                Toast.makeText(this, R.string.txt_error_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * start recognize
     */
    private void startLivenessActivity() {
        // The voice flag comes from the default shared preferences, not mSP, and is on when unset.
        // Difficulty and sequences come from the liveness library's Settings.
        boolean notice = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("notice", true);
        Intent intent = new Intent(this, MotionLivenessActivity.class);
        intent.putExtra("extra_difficulty",
                Settings.INSTANCE.getDifficulty(getApplicationContext()));
        intent.putExtra("extra_voice", notice);
        intent.putExtra("extra_sequences",
                Settings.INSTANCE.getSequencesInt(getApplicationContext()));
        // The result comes back through onActivityResult with START_DETECT_REQUEST_CODE.
        startActivityForResult(intent, START_DETECT_REQUEST_CODE);
    }

    /**
     * check for permission
     */
    public void checkPermission() {
        // From API 23 on, storage and camera are runtime permissions. Only the missing ones are
        // requested, and the flow continues in onRequestPermissionsResult. Below 23 they are
        // granted at install, so detection starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0之后需要获取照相机权限才能打开相机进行人脸检测
            List<String> permissions = null;
            // The list stays null until a permission is missing, so null means everything is
            // already granted.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<String>();
                }
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<String>();
                }
                permissions.add(Manifest.permission.CAMERA);
            }

            if (permissions == null) {
                // 已经得到授权，可以打开相机
                startLivenessActivity();
            } else {
                // 没有授权，申请授权
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                requestPermissions(permissionArray, PERMISSION_REQUEST_CAMERA);
            }
        } else {
            startLivenessActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen triggers the ActionService report and stats requests and
        // refreshes identityStatus.
        ActionService.requestReport(getApplication());
        ActionService.requestStats(getApplication());
        doQueryEveryStatus();
    }

    private void doQueryEveryStatus() {
        // On success identityStatus is true only for an identity status of "2". On failure it
        // keeps its previous value, which starts as false.
        mTradeBiz.queryEveryStatus(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                AuditDataStatusModel mAdsm = (AuditDataStatusModel) data.getSerializable("data_audit_info_status");
                identityStatus = "2".equals(mAdsm.getIdentityStatus());
            }

            @Override
            public void onFail(String business, String message, Bundle data) {
            }
        });
    }
}
