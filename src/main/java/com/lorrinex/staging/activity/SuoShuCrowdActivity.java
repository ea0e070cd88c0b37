/*
 * Lets the user pick a customer group, student (userType 1) or working adult (userType 2), and
 * posts that choice to the server. bindViews restores the earlier choice from SharedPreferences
 * and hides the confirm button for some stored statuses. A choice is shown by which check-mark
 * image is visible, and isInfoCorrect validates on that. Confirming builds a signed JSON request
 * sent through Volley. The response is parsed into saveInfoBean and passed through a message to
 * the main-thread handler, which either opens MoreActivity or shows a toast.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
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
import com.lorrinex.staging.bean.SaveInfoBean;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.SystemUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * "所属人群"选择活动类
 */
public class SuoShuCrowdActivity extends Activity implements View.OnClickListener, ConstantString {

    private ImageView lb_mBack;
    private TextView lb_title_content;

    private Button lb_btn_crowd_student, lb_btn_crowd_society, lb_btn_crowd_affirm;
    private ImageView lb_iv_crowd_student, lb_iv_crowd_society;

    /**
     * Stays 0 until the stored "user_type" or a button tap sets it, so a request sent before
     * either would carry "0".
     */
    private int userType = 0;             //1：学生  2：社会人士
    /**
     * Message codes shared by the Volley callbacks and the handler below.
     */
    private final int SAVE_USER_TYPE_INFO = 1;
    private final int REQUEST_OUT_TIME = 2;

    /**
     * Read once in onCreate from "user_number"; used both as the loginPhone field and as the input
     * to the sign.
     */
    private String loginPhone;

    private SaveInfoBean saveInfoBean;

    private Gson gson;
    private RequestQueue requestQueue;
    private SharedPreferencesUtil mSP;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registers with ActivityManage; onDestroy removes it again.
        ActivityManage.getInstance().addActivity(this);
        mSP = SharedPreferencesUtil.getInstance(this);
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        setContentView(R.layout.lb_activity_suoshu_crowd);
        loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");
        // Must run after setContentView, because findViewById only finds views in the inflated
        // layout.
        bindViews();
    }

    private void bindViews() {
        lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
        lb_title_content = (TextView) findViewById(R.id.lb_title_content);

        lb_btn_crowd_student = (Button) findViewById(R.id.lb_btn_crowd_student);
        lb_iv_crowd_student = (ImageView) findViewById(R.id.lb_iv_crowd_student);
        lb_btn_crowd_society = (Button) findViewById(R.id.lb_btn_crowd_society);
        lb_iv_crowd_society = (ImageView) findViewById(R.id.lb_iv_crowd_society);
        lb_btn_crowd_affirm = (Button) findViewById(R.id.lb_btn_crowd_affirm);

        lb_mBack.setVisibility(View.VISIBLE);
        lb_title_content.setText("所属人群");

        lb_mBack.setOnClickListener(this);
        lb_btn_crowd_student.setOnClickListener(this);
        lb_btn_crowd_society.setOnClickListener(this);
        lb_btn_crowd_affirm.setOnClickListener(this);

        //申请状态为0、2、4时不显示确定按钮
        Log.e("TAG", "********：" + mSP.getStirng("app_Status", ""));
        // The first branch is empty on purpose: any other status, including the empty default,
        // leaves confirm visible. For "0", "2" and "4" it is hidden, and confirm is the only path
        // to requestSaveUserType, so no request can be sent.
        if (!mSP.getStirng("app_Status", "").equals("0") &&
                !mSP.getStirng("app_Status", "").equals("2") &&
                !mSP.getStirng("app_Status", "").equals("4")
                ) {

        } else if (mSP.getStirng("app_Status", "").equals("0")) {
            lb_btn_crowd_affirm.setVisibility(View.GONE);
        } else if (mSP.getStirng("app_Status", "").equals("2")) {
            lb_btn_crowd_affirm.setVisibility(View.GONE);
        } else if (mSP.getStirng("app_Status", "").equals("4")) {
            lb_btn_crowd_affirm.setVisibility(View.GONE);
        }

        // Restores the earlier choice so the check marks and userType agree. With no stored value,
        // both marks keep their layout visibility and userType stays 0.
        if (mSP.getStirng("user_type", "").equals("1")) {
            lb_iv_crowd_society.setVisibility(View.GONE);
            lb_iv_crowd_student.setVisibility(View.VISIBLE);
            userType = 1;
        } else if (mSP.getStirng("user_type", "").equals("2")) {
            lb_iv_crowd_society.setVisibility(View.VISIBLE);
            lb_iv_crowd_student.setVisibility(View.GONE);
            userType = 2;
        } else {
            Log.e("DDD", "没有用户类型");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each group button shows only its own mark, so the visible mark always matches the
            // last tap.
            case R.id.lb_btn_crowd_student:      //学生

                lb_iv_crowd_society.setVisibility(View.GONE);
                lb_iv_crowd_student.setVisibility(View.VISIBLE);

                userType = 1;
                break;

            case R.id.lb_btn_crowd_society:     //社会人士

                lb_iv_crowd_society.setVisibility(View.VISIBLE);
                lb_iv_crowd_student.setVisibility(View.GONE);

                userType = 2;
                break;

            case R.id.lb_btn_crowd_affirm:     //确定

                // Validation looks at mark visibility, not userType, so the two must be kept in
                // step as above.
                if (isInfoCorrect()) {
                    requestSaveUserType();
                }

                break;

            case R.id.lb_mBack:

                finish();
                break;
        }
    }

    /**
     * 提交用户信息
     */
    private void requestSaveUserType() {

        // The dialog is kept in a field so that both the success and the error listener can
        // dismiss it.
        dialog = ProgressDialog.show(this
                , ""//标题
                , "网络请求中..." //内容
        );

        Map<String, String> map = new HashMap<>();

        map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
        map.put("entranceID", "11");
        map.put("reqTime", DetectionUtil.getTime());
        // Calls DetectionUtil.getTime() separately from the reqTime line above, then hashes
        // loginPhone followed by that time string with Md5Utils.
        map.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
        map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
        map.put("loginPhone", loginPhone);

        // Every map value is a String, so the JSON body carries userType as text, e.g. "2" rather
        // than 2.
        map.put("userType", userType + "");          //用户类型-1：学生，2：社会人士

        final JSONObject jsonObject = new JSONObject(map);

        // Posts the map as the JSON body to the address built by ConstantString.getSeverUrl. It
        // overrides the headers and the retry policy below.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
                Request.Method.POST,
                ConstantString.getSeverUrl("http://api.staging-loans.example/gatewayserver/basic/saveUserType"),
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("DDD", response.toString());
                        dialog.dismiss();
                        // Volley delivers listener callbacks on the main thread. The response is
                        // turned back into a string and given to Gson in jsonSaveUserTypeInfo.
                        jsonSaveUserTypeInfo(response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        Log.v("DDD", error.toString());
                        // Only timeouts reach the user as a toast. Other errors just dismiss the
                        // dialog and are logged.
                        if (error instanceof TimeoutError) {
                            handler.sendEmptyMessage(REQUEST_OUT_TIME);
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }

            @Override
            public RetryPolicy getRetryPolicy() {
                // A 5000 ms timeout with 0 retries and backoff 1.0 means one attempt. If no reply
                // comes within about 5 seconds, the result is a TimeoutError and the
                // REQUEST_OUT_TIME toast.
                RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);
                return retryPolicy;
            }
        };
        requestQueue.add(jsonRequest);
    }

    protected void jsonSaveUserTypeInfo(final String data) {
        // Stores the parsed bean in a field because the handler reads it after the message is
        // delivered.
        saveInfoBean = gson.fromJson(data, SaveInfoBean.class);
        Log.e("DDD", saveInfoBean.toString());
        handler.sendEmptyMessage(SAVE_USER_TYPE_INFO);
    }


    private boolean isInfoCorrect() {
        boolean flag = false;

        // isShown is true only if the view and all its ancestors are visible. With no stored type
        // and no tap, both marks fail it, so the user gets a toast and false.
        if (!lb_iv_crowd_society.isShown() && !lb_iv_crowd_student.isShown()) {
            flag = false;
            Toast.makeText(getApplicationContext(), "请选择所属人群", Toast.LENGTH_SHORT).show();
        }else {
            flag = true;
        }

        return flag;
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and may
     * touch views and start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SAVE_USER_TYPE_INFO) {

                // Only "888" and "000" are handled. Any other respCode leaves the screen as it is,
                // with no message.
                if ("888".equals(saveInfoBean.getRespCode())) {
                    Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
                } else if ("000".equals(saveInfoBean.getRespCode())) {

                    // On "000" it opens MoreActivity and finishes this screen, so Back does not
                    // return to the choice.
                    Intent intent = new Intent(getApplicationContext(), MoreActivity.class);
                    startActivity(intent);

                    finish();
                }
            }

            if (msg.what == REQUEST_OUT_TIME) {
                Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter matches every request, so anything still in flight is cancelled, and Volley
        // will not deliver its callbacks after the activity is gone.
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        ActivityManage.getInstance().removeActivity(this);

    }

}
