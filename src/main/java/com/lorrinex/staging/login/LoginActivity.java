/*
 * Drives the login screen: on creation it posts a version check, then either forces an update
 * download or, if a phone number was saved earlier, requests the user's profile without asking for
 * a password. The login button validates the form, posts the credentials, stores the returned
 * token and then requests the same profile. Every Volley reply is parsed into a bean field and
 * then handed to the handler by message code, so the deciding code (the version branch,
 * loginState, queryUserInfo) runs after the field it reads is set. The profile reply decides which
 * screen opens next, and its status fields go into SharedPreferencesUtil.
 */
package com.lorrinex.staging.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.activity.SuoShuCrowdActivity;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.bean.RegisterBean;
import com.lorrinex.staging.bean.VersionCheckBean;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.SystemUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录界面
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener, ConstantString {

    private TextView lb_forget_password;
    private Button lb_btn_login;
    private Button lb_btn_register;
    private EditText lb_user_number;
    private EditText lb_user_password;
    /**
     * Code and message from the last login reply; jsonRegistered writes them and loginState reads
     * them after the LOGIN message, and they keep their old values until the next reply.
     */
    private String respCode;
    private String respMesg;
    private RequestQueue requestQueue;
    /**
     * Progress dialog of whichever request started last; the version check, login and profile
     * query each replace it, and their callbacks dismiss whatever it holds at that moment.
     */
    private ProgressDialog dialog = null;
    Gson gson;
    private SharedPreferencesUtil mSP;
    /**
     * Update dialog built by showUpdataDialog.
     */
    private AlertDialog dialog1;
    private VersionCheckBean versionCheckBean;
    /**
     * Installed version name, read once in onCreate and compared with the server's version in the
     * VERSION_CHECK branch.
     */
    private String version;
    /**
     * Handler message codes chained from LOGIN so they stay distinct: QUERY_USER_INFO is 2,
     * VERSION_CHECK 3, DOWN_ERROR 4, GET_UNDATAINFO_ERROR 5 and REQUEST_OUT_TIME 6.
     */
    private final int LOGIN = 1;// 登录
    private final int QUERY_USER_INFO = LOGIN + 1;// 查询用户信息
    private final int VERSION_CHECK = QUERY_USER_INFO + 1;// 版本号校验
    private final int DOWN_ERROR = VERSION_CHECK + 1;// 下载新版本失败
    private final int GET_UNDATAINFO_ERROR = DOWN_ERROR + 1;// 获取服务器更新信息错误
    private final int REQUEST_OUT_TIME = GET_UNDATAINFO_ERROR + 1;// 网络请求超时
    /**
     * Phone number sent by requestQueryUserInfo; it comes from the preference key user_number at
     * startup, or from the login field after a successful login.
     */
    private String loginPhone;
    private QueryUserInfoBean queryUserInfoBean;
    /**
     * Download progress dialog, kept in a field so the download thread can update it and onResume
     * can dismiss it when the network is gone.
     */
    private ProgressDialog pd;
    /**
     * Built while the activity is constructed, so it is bound to the main thread and its messages
     * run there. Volley callbacks and the download thread post here so that toasts, dialogs and
     * navigation happen in one place, after the matching bean field has been set.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_UNDATAINFO_ERROR:
                    Toast.makeText(getApplicationContext(), "获取服务器更新信息失败", Toast.LENGTH_SHORT).show();
                case REQUEST_OUT_TIME:
                    Toast.makeText(getApplicationContext(), "网络请求超时...", Toast.LENGTH_SHORT).show();
                    break;
                case DOWN_ERROR:
                    Toast.makeText(getApplicationContext(), "下载新版本失败", Toast.LENGTH_SHORT).show();
                    break;
                // Runs after jsonVersionCheck stored versionCheckBean. An older local version
                // forces the update dialog. Otherwise a stored non-empty phone number starts the
                // profile query, so a returning user skips the form.
                case VERSION_CHECK:
                    Log.e("TAG", "version:" + version + "::" + versionCheckBean.getVersion());
                    if (compareVersion(version, versionCheckBean.getVersion()) < 0) {
                        showUpdataDialog();
                    } else {
                        loginPhone = mSP.getStirng("user_number", "");
                        if (loginPhone != null && !"".equals(loginPhone)) {
                            requestQueryUserInfo();
                        }
                    }
                    break;
                case LOGIN:
                    loginState();
                    break;
                case QUERY_USER_INFO:
                    queryUserInfo();
                    break;
            }
        }

    };

    /**
     * Compares dotted versions segment by segment and pads the shorter one with 0, so 1.2 equals
     * 1.2.0. Numeric segments compare as integers: 1.2.10 against 1.2.9 gives 1 at the third
     * segment, where a string compare would give a negative value. If either segment is not a
     * number, the pair falls back to String.compareTo and that raw value is returned. The first
     * differing segment decides, and a negative result means a is older.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].trim() : "0";
            String sb = i < pb.length ? pb[i].trim() : "0";
            int d;
            try {
                int na = Integer.parseInt(sa);
                int nb = Integer.parseInt(sb);
                d = na < nb ? -1 : (na > nb ? 1 : 0);
            } catch (NumberFormatException e) {
                d = sa.compareTo(sb);
            }
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * Neither a touch outside nor the back key closes this dialog, so the user must either
     * download through downLoadApk or close this screen with finish. The message text comes from
     * the version check reply.
     */
    protected void showUpdataDialog() {
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setTitle("温馨提示");
        builer.setMessage(versionCheckBean.getRespMesg());
        builer.setPositiveButton("立即更新", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downLoadApk();
            }
        });

        builer.setNegativeButton("忍痛放弃", new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        dialog1 = builer.create();
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(false);
        dialog1.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume in onResume for session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Checked on every resume, so the buttons and the link come back once the network returns.
        // While offline, a running download dialog is also dismissed.
        if (!SystemUtil.isNetworkAvailable(this)) {
            if (pd != null) {
                pd.dismiss();
            }

            Toast.makeText(this, "亲，请检查你的网络", Toast.LENGTH_SHORT).show();
            lb_btn_login.setEnabled(false);
            lb_btn_register.setEnabled(false);
            lb_forget_password.setClickable(false);
        } else {
            lb_btn_login.setEnabled(true);
            lb_btn_register.setEnabled(true);
            lb_forget_password.setClickable(true);
        }
    }

    /**
     * Shows a horizontal progress dialog and downloads on a new thread, because network I/O is not
     * allowed on the main thread. Any exception, including a rejected signature, dismisses the
     * dialog and posts DOWN_ERROR so the failure toast runs on the main thread.
     */
    protected void downLoadApk() {

        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载更新");
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {

                    File file = getFileFromServer(versionCheckBean.getDownURL(), pd);
                    sleep(3000);
                    // The downloaded archive is installed only if hasAppSignature accepts it;
                    // otherwise it is deleted and the throw sends control to the DOWN_ERROR path.
                    if (file != null && !hasAppSignature(file)) {
                        file.delete();
                        throw new Exception("apk signature mismatch");
                    }
                    installApk(file);
                    pd.dismiss();
                } catch (Exception e) {
                    pd.dismiss();
                    Message msg = new Message();
                    msg.what = DOWN_ERROR;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }

            ;
        }.start();

    }

    /**
     * Accepts the archive only if the package manager can parse it, it carries signatures, its
     * package name equals this app's, and Arrays.equals finds its signature array equal to the
     * installed one, element by element and in the same order.
     */
    private boolean hasAppSignature(File file) throws Exception {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
        return Arrays.equals(archive.signatures, installed.signatures);
    }

    /**
     * Starts the system's handler for the APK MIME type with the file URI; this activity keeps
     * running.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);

        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

        startActivity(intent);

    }


    /**
     * Streams the URL to updata.apk in the external storage root in 32 KB chunks. The dialog's
     * maximum is set to the Content-Length, which HttpURLConnection reports as -1 when unknown,
     * and its progress becomes the running byte total after each chunk. Returns null without
     * connecting when external storage is not mounted.
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            // 获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();


            File file = new File(Environment.getExternalStorageDirectory(), "updata.apk");
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024 * 32];
            int len;
            int total = 0;
            Log.e("TAG", "max:" + conn.getContentLength());
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                SystemClock.sleep(1000);
                // 获取当前下载量
                pd.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or Android throws. The version
        // check is queued before bindViews, but Volley delivers its reply later on the main
        // thread, after onCreate and onResume have run; onResume needs the views that bindViews
        // binds.
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered with ActivityManage here and removed in onDestroy, so the two calls stay
        // paired.
        ActivityManage.getInstance().addActivity(this);
        setContentView(R.layout.lb_activity_login);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        mSP = SharedPreferencesUtil.getInstance(this);
        version = new SystemUtil(this).getVersionName();
        requestVersionCheck();// 版本号检验


        bindViews();
    }


    /**
     * Routes on the profile reply set by jsonQueryUserInfo. For code 000 the status fields are
     * saved; then a null or empty user type opens SuoShuCrowdActivity, type 1 or 2 opens
     * HomeActivity (each finishing this screen), and any other type only logs. Code 002 with no
     * user type also opens SuoShuCrowdActivity. Code 888, and 002 with a type, show a toast. Code
     * 001 and unknown codes leave the user here.
     */
    protected void queryUserInfo() {
        if (queryUserInfoBean.getRespCode().equals("000")) {
            saveUserStatusInfo();
            if (queryUserInfoBean.getUserType() == null || queryUserInfoBean.getUserType().equals("")) {
                Intent intent = new Intent(getApplicationContext(), SuoShuCrowdActivity.class);
                startActivity(intent);
                finish();
            } else if (queryUserInfoBean.getUserType().equals("1") || queryUserInfoBean.getUserType().equals("2")) {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);
                finish();
            } else {
                Log.e("TAG", "**************user");
            }
        }
        // 001 不做处理
        else if (queryUserInfoBean.getRespCode().equals("001")) {

        }
        // 参数为空或错误
        else if (queryUserInfoBean.getRespCode().equals("002")) {
            if (queryUserInfoBean.getUserType() == null || queryUserInfoBean.getUserType().equals("")) {
                Intent intent = new Intent(getApplicationContext(), SuoShuCrowdActivity.class);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "参数为空或错误", Toast.LENGTH_SHORT).show();
            }
        }
        // 后台应用异常
        else if (queryUserInfoBean.getRespCode().equals("888")) {
            Toast.makeText(getApplicationContext(), "后台应用异常", Toast.LENGTH_SHORT).show();

        } else {
            Log.e("TAG", "********错误：" + queryUserInfoBean.getRespCode());
        }


    }

    /**
     * 跟据id绑定控件
     */
    private void bindViews() {
        // 用户手机号
        lb_user_number = (EditText) findViewById(R.id.lb_user_number);
        // 密码
        lb_user_password = (EditText) findViewById(R.id.lb_user_password);
        // 忘记密码
        lb_forget_password = (TextView) findViewById(R.id.lb_forget_password);
        // 登录按钮
        lb_btn_login = (Button) findViewById(R.id.lb_btn_login);
        // 注册按钮
        lb_btn_register = (Button) findViewById(R.id.lb_btn_register);
        // 添加监听器
        lb_btn_login.setOnClickListener(this);
        lb_btn_register.setOnClickListener(this);
        lb_forget_password.setOnClickListener(this);

    }

    /**
     * Login is sent only when detectionData passes; the forgot-password and register controls only
     * open their screens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lb_forget_password:
                Intent intent = new Intent(LoginActivity.this, FindActivityPassword.class);
                startActivity(intent);
                break;
            case R.id.lb_btn_login:

                Log.e("DDD", "***:" + new Date());
                Boolean isOkNumber = detectionData();
                if (isOkNumber)
                    getData();
                break;
            case R.id.lb_btn_register:
                Intent intent1 = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent1);
                break;

            default:
                break;
        }

    }

    /**
     * Acts on the code left by jsonRegistered. Code 045 is success: the number is saved under
     * user_number, which the VERSION_CHECK branch reads on the next start, and the profile query
     * follows. Codes 046 and 047 show fixed text, and 048, 049 and 044 show the server message. A
     * null message appears as the text null because of the concatenation. Any other code does
     * nothing.
     */
    private void loginState() {
        if (null != respCode) {
            if (respCode.equals("045")) {
                SharedPreferencesUtil.getInstance(this).putStirng("user_number",
                        lb_user_number.getText().toString());
                loginPhone = lb_user_number.getText().toString();
                requestQueryUserInfo();
            }
            // 登录失败
            else if (respCode.equals("046")) {
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
            }
            // 用户不存在
            else if (respCode.equals("047")) {
                Toast.makeText(this, "用户不存在", Toast.LENGTH_SHORT).show();

            }
            else if (respCode.equals("048")) {
                Toast.makeText(this, respMesg + "", Toast.LENGTH_SHORT).show();

            }
            else if (respCode.equals("049")) {
                Toast.makeText(this, respMesg + "", Toast.LENGTH_SHORT).show();
            }
            else if (respCode.equals("044")) {
                Toast.makeText(this, respMesg + "", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * 检测数据
     */
    private Boolean detectionData() {
        // Both values are trimmed before checking. The phone is checked first, so only one toast
        // appears, and the failing field is cleared so the user types it again.
        String number = lb_user_number.getText().toString().trim();
        String password = lb_user_password.getText().toString().trim();
        // 验证手机号是否正确
        if ("".equals(number) || DetectionUtil.isMobileNO(number) == false) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            lb_user_number.setText("");
            return false;
        }
        // 验证密码是否正确
        else if ("".equals(password) || DetectionUtil.isPassword(password) == false) {
            Toast.makeText(this, "您输入的密码不正确", Toast.LENGTH_SHORT).show();
            lb_user_password.setText("");
            return false;
        }
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.getInstance().removeActivity(this);
    }

    /**
     * 将用户信息封装发送给后台
     */
    private void getData() {
        dialog = ProgressDialog.show(LoginActivity.this, "登录", "正在登录中...");
        // The body carries the app version name as chanType, a fixed entranceID of 11, the request
        // time, the phone, an MD5 of the password, and a sign that is the MD5 of the phone plus
        // the time.
        Map<String, String> map = new HashMap<String, String>();
        map.put("chanType",
                new SystemUtil(getApplicationContext()).getVersionName());
        map.put("entranceID", "11");
        map.put("reqTime", DetectionUtil.getTime());
        map.put("loginPhone", lb_user_number.getText().toString());
        map.put("passWord",
                Md5Utils.md5(lb_user_password.getText().toString()));
        map.put("sign",
                Md5Utils.md5(lb_user_number.getText().toString() + DetectionUtil.getTime()));
        JSONObject jsonObject = new JSONObject(map);
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
                ConstantString.getSeverUrl("http://www.loan-gateway.example/gatewayserver/basic/login"),
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                dialog.dismiss();
                try {
                    response.getString("UTF-8");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                jsonRegistered(response.toString());
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("DDD", error.toString());
                // A timeout also posts REQUEST_OUT_TIME, so the handler's timeout toast follows
                // the general failure toast shown below.
                if (error instanceof TimeoutError) {
                    handler.sendEmptyMessage(REQUEST_OUT_TIME);
                }
                Toast.makeText(getApplicationContext(), "登录网络请求失败，请检查您的网络设置", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }


            @Override
            public RetryPolicy getRetryPolicy() {
                RetryPolicy retryPolicy = null;
                // Five-second timeout and zero retries; the backoff multiplier of 1 has no effect
                // without retries, so a slow server fails after one attempt. The other two
                // requests use the same policy.
                retryPolicy = new DefaultRetryPolicy(
                        5 * 1000, 0,
                        1);
                return retryPolicy;
            }
        };
        requestQueue.add(jsonRequest);

    }

    /**
     * 解析登录返回的Json
     */
    protected void jsonRegistered(String string) {
        // The token is stored for every reply, before the code is checked, so requestQueryUserInfo
        // later sends whatever the last login returned. Posting LOGIN makes loginState run after
        // this callback returns.
        RegisterBean mRegisterBean = gson.fromJson(string, RegisterBean.class);
        respCode = mRegisterBean.getRespCode();
        respMesg = mRegisterBean.getRespMesg();
        SharedPreferencesUtil.getInstance(this).putStirng("token", mRegisterBean.getToken());
        Log.e("DDD", mRegisterBean.getRespCode() + "::" + respCode);
        handler.sendEmptyMessage(LOGIN);
    }

    private void requestQueryUserInfo() {
        // Needs loginPhone to be set, and sends the token saved by jsonRegistered, or an empty
        // string if none is stored. On error only the dialog is dismissed, with a toast just for
        // timeouts.
        dialog = ProgressDialog.show(this, "", "加载中。。。");
        Map<String, String> map = new HashMap<String, String>();
        map.put("chanType",
                new SystemUtil(getApplicationContext()).getVersionName());
        map.put("entranceID", "11");
        map.put("reqTime", DetectionUtil.getTime());
        map.put("sign",
                Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
        map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
        map.put("loginPhone", loginPhone);
        JSONObject jsonObject = new JSONObject(map);
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
                ConstantString.getSeverUrl("http://www.loan-gateway.example/gatewayserver/user/queryUserInfo"),
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                dialog.dismiss();
                Log.e("DDD", "**VV" + response.toString());
                jsonQueryUserInfo(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.v("DDD", error.toString());
                if (error instanceof TimeoutError) {
                    handler.sendEmptyMessage(REQUEST_OUT_TIME);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }


            @Override
            public RetryPolicy getRetryPolicy() {
                RetryPolicy retryPolicy = null;
                retryPolicy = new DefaultRetryPolicy(
                        5 * 1000, 0,
                        1);
                return retryPolicy;
            }
        };
        requestQueue.add(jsonRequest);
    }

    protected void jsonQueryUserInfo(String string) {
        // The bean is parsed before QUERY_USER_INFO is posted, so queryUserInfo reads the bean
        // from this reply.
        queryUserInfoBean = gson.fromJson(string, QueryUserInfoBean.class);
        handler.sendEmptyMessage(QUERY_USER_INFO);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: ActivityManage's exit is called and this screen finishes, so the
        // default back handling is never reached.
        if (KeyEvent.KEYCODE_BACK == keyCode) {// 如果返回键退出程序
            Log.e("DDD", "11****************************");
            ActivityManage.getInstance().exit();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    protected void saveUserStatusInfo() {
        // Copies ten profile fields into preferences under fixed keys and overwrites earlier
        // values; it is called only for code 000, before navigation.
        mSP.putStirng("org_code", queryUserInfoBean.getOrgCode());
        mSP.putStirng("user_type", queryUserInfoBean.getUserType());
        mSP.putStirng("real_name", queryUserInfoBean.getRealName());
        mSP.putStirng("status", queryUserInfoBean.getStatus());
        mSP.putStirng("add_status", queryUserInfoBean.getAddressStatus());
        mSP.putStirng("cer_status", queryUserInfoBean.getCerStatus());
        mSP.putStirng("uni_status", queryUserInfoBean.getUniStatus());
        mSP.putStirng("con_user_status", queryUserInfoBean.getConUserStatus());
        mSP.putStirng("work_info_status", queryUserInfoBean.getWorkInfoStatus());
        mSP.putStirng("other_info_status", queryUserInfoBean.getOtherInfoStatus());
    }

    /**
     * 版本号校验
     */
    private void requestVersionCheck() {
        Log.e("DDD", "***********111");
        // The body holds only the version name, entranceID 11 and the time, with no phone or sign.
        // If this request fails, neither the update dialog nor the automatic profile query
        // happens, and the user is left with the login form.
        dialog = ProgressDialog.show(this, "", "网络请求中...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("chanType",
                new SystemUtil(getApplicationContext()).getVersionName());
        map.put("entranceID", "11");
        map.put("reqTime", DetectionUtil.getTime());
        Log.e("DDD", "**" + map.toString());
        JSONObject jsonObject = new JSONObject(map);


        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
                ConstantString.getSeverUrl("http://www.loan-gateway.example/gatewayserver/basic/versionCheck"),
                jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                Log.e("DDD", "&&&:" + response.toString());

                dialog.dismiss();
                jsonVersionCheck(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.v("DDD", error.toString());
                if (error instanceof TimeoutError) {
                    handler.sendEmptyMessage(REQUEST_OUT_TIME);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }


            @Override
            public RetryPolicy getRetryPolicy() {
                RetryPolicy retryPolicy = null;
                retryPolicy = new DefaultRetryPolicy(
                        5 * 1000, 0,
                        1);
                return retryPolicy;
            }
        };
        requestQueue.add(jsonRequest);

    }

    protected void jsonVersionCheck(String string) {
        // versionCheckBean is set before VERSION_CHECK is posted, so the handler branch reads this
        // reply.
        versionCheckBean = gson.fromJson(string, VersionCheckBean.class);

        handler.sendEmptyMessage(VERSION_CHECK);
    }
}
