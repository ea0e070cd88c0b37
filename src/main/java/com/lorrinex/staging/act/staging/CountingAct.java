/*
 * Screen that asks the server for the logged-in user's quota when the submit button is tapped,
 * then routes on the answer. Client4QueryUserQuota posts a signed JSON request with Volley. The
 * success listener passes the body to jsonQueryUserQuota, which parses it into the
 * queryUserQuotaBean field and posts a message to the handler. The handler reads that field to
 * pick the next screen. The title back button, the jump text and the back key all leave through
 * finishToHome.
 */
package com.lorrinex.staging.act.staging;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.BaseActivity;
import com.lorrinex.staging.act.bean.QueryUserQuotaBean;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.UtfJsonObjectRequest;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.widget.CustomToast;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CountingAct extends BaseActivity {

    private Button btnSubmit;
    private TextView tvJump;

    public final String TAG_QUERY_USER_QUOTA = "QUERY_USER_QUOTA";

    private QueryUserQuotaBean queryUserQuotaBean;

    /**
     * Message code posted by jsonQueryUserQuota; it is the only code the handler acts on, and any
     * other code falls to default.
     */
    private final int QUERY_USER_QUOTA = 2;

    /**
     * The message carries no payload, so the handler depends on jsonQueryUserQuota having stored
     * the parsed bean in the field before posting.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QUERY_USER_QUOTA:
                    // 1.判断 获取的respCode" : "000 是否正确
                    if (queryUserQuotaBean.getRespCode().equals("000")) {
                        // 2.根据额度状态决定跳转
                        if (queryUserQuotaBean.getQuotaState().equals("2") || queryUserQuotaBean.getQuotaState().equals("0")) {
                            // Quota state "2" or "0" opens the web analysis page and closes this
                            // screen; any other state, e.g. "1", shows a toast and returns home.
                            WebPageAct.startBigDataAnalyzeWeb(getApplication());
                            finish();
                        } else {
                            CustomToast.showToast(getApplicationContext(),getString(R.string.TOAST_NO_LIMIT_NO_PINGFEN),3000);
                            finishToHome();
                        }
                    } else {
                        // A response code other than "000" keeps the user on this screen and shows
                        // the server's own message.
                        CustomToast.showToast(CountingAct.this, queryUserQuotaBean.getRespMesg(), 1000);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.act_counting;
    }

    @Override
    protected void initView() {
        this.btnSubmit = (Button) findViewById(R.id.btn_counting_submit);
        this.tvJump = (TextView) findViewById(R.id.tv_counting_jump);

        // This activity is the click listener for all three views, so onClick dispatches on view
        // id; rlTitleBack is inherited from the base class.
        this.btnSubmit.setOnClickListener(this);
        this.tvJump.setOnClickListener(this);
        this.rlTitleBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        tvTitle.setText(R.string.TITLE_COUNTING);
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_counting_submit:
                Client4QueryUserQuota();
                break;
            case R.id.lbcx_rl_title_goback:
            case R.id.tv_counting_jump:
                finishToHome();
                break;
        }
    }

    /**
     * 用户额度查询
     */
    private void Client4QueryUserQuota() {
        // Body fields for the quota query: chanType, entranceID and the timestamp come from
        // portUtils, and the phone and token come from the saved preferences.
        Map<String, Object> requestJson = new HashMap<>();
        requestJson.put("chanType", portUtils.getChanType());
        requestJson.put("entranceID", portUtils.getEntranceId());
        // The timestamp is read once and used both as a body field and as input to the signature,
        // so the signed value matches the sent one.
        String reqTime = portUtils.getReqTime();
        requestJson.put("reqTime", reqTime);
        requestJson.put("sign", portUtils.getSign(mSP.getString("login_phone", ""), reqTime));
        requestJson.put("token", mSP.getString("token", (String) null));
        requestJson.put("loginPhone", mSP.getString("login_phone", ""));

        JSONObject jsonObject = new JSONObject(requestJson);

        // POST with the JSON body; success hands the reply to jsonQueryUserQuota, and failure
        // shows a network-error toast and logs the error.
        UtfJsonObjectRequest utfJsonObjectRequest =
                new UtfJsonObjectRequest(Request.Method.POST, ApiUrls.queryUserQuotaUrl,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG_QUERY_USER_QUOTA, "response -> " + response.toString());
                        jsonQueryUserQuota(response.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CustomToast.showToast(getApplicationContext(), getString(R.string.TOAST_NETWORK_ERROR), 1000);
                        Log.e(TAG_QUERY_USER_QUOTA, error.getMessage(), error);
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Accept", "application/json");
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };
        // This only queues the request; the result arrives later in the listeners above.
        requestQueue.execute(utfJsonObjectRequest);
    }

    /**
     * 回到主页面
     */
    private void finishToHome() {
        // Closes this screen, then opens HomeActivity with an intent built from the application
        // context.
        finish();
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        startActivity(intent);
    }

    /**
     * 解析jsonStr
     */
    private void jsonQueryUserQuota(String str) {
        // Stores the parsed reply in the shared field before signalling the handler, because the
        // handler reads that field.
        queryUserQuotaBean = gson.fromJson(str, QueryUserQuotaBean.class);
        handler.sendEmptyMessage(QUERY_USER_QUOTA);
    }

    /**
     * back键返回到首界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so only finishToHome runs; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishToHome();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
