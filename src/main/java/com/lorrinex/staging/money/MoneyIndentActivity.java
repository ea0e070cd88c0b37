/*
 * Loads the user's current loan order from the gateway when the page opens, shows its reason,
 * amount and apply date, and copies the order fields into SharedPreferencesUtil for other pages.
 * The flow runs onCreate, then requestApplyMoneyInfo posts a signed JSON body through Volley. A
 * successful response is parsed by jsonApplyMoneyInfo, which saves the fields and then posts
 * APPLY_MONEY_INFO to the handler, and the handler fills the views through setMoneyIndent. A
 * timeout instead posts REQUEST_OUT_TIME, which shows a toast. Both the back icon and the hardware
 * Back key go to HomeActivity and finish this page.
 */
package com.lorrinex.staging.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.bean.QueryApplyMoneyInfoBean;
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
 * 借款订单页
 * <p/>
 * <p/>
 * 页面步骤说明：
 * 1、加载借款订单页面信息
 */
public class MoneyIndentActivity extends Activity implements
        View.OnClickListener, ConstantString {

    private SharedPreferencesUtil mSP = SharedPreferencesUtil.getInstance(this);
    private String loginPhone;
    private TextView lb_title_content;
    private ImageView lb_mBack;
    private TextView lb_tv_money_cause,lb_tv_apply_time;
    /**
     * Turns the server's reason code into a display word by index; a reason of "3" selects the
     * fourth entry of the array.
     */
    private String[] CAUSE_ABBREVIATION = {"", "去购物", "去旅游", "玩游戏", "去唱K", "看电影", "请吃饭", "去医院", "去学习", "报驾校", "交男友", "交女友", "其它"};
    //service return Json
    private final int APPLY_MONEY_INFO = 0x01;
    //out time
    private final int REQUEST_OUT_TIME = 0x02;

    /**
     * Stays null until the first response is parsed; setMoneyIndent reads it, and it only runs
     * after the handler receives APPLY_MONEY_INFO.
     */
    private QueryApplyMoneyInfoBean queryApplyMoneyInfoBean;
    //volley request
    private RequestQueue requestQueue;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.lb_activity_money_indent);
        ActivityManage.getInstance().addActivity(this);
        // Read once here and used twice: inside the MD5 sign and as the "loginPhone" body field.
        loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        initView();
        // The order is fetched on every creation, so a recreated page loads it again and saves it
        // again.
        requestApplyMoneyInfo();
    }

    private void initView() {
        lb_mBack = (ImageView)findViewById(R.id.lb_mBack);
        lb_title_content = (TextView) findViewById(R.id.lb_title_content);
        lb_tv_money_cause = (TextView)findViewById(R.id.lb_tv_money_cause);
        lb_tv_apply_time = (TextView)findViewById(R.id.lb_tv_apply_time);
        lb_mBack.setOnClickListener(this);

        lb_mBack.setVisibility(View.VISIBLE);
        lb_title_content.setText("借点花");
    }

    private void setMoneyIndent() {
        // getReason() must be a decimal string that is a valid index; getMoney() and
        // getApplyDate() are shown exactly as the server sent them.
        int causeIndex = Integer.valueOf(queryApplyMoneyInfoBean.getReason());
        lb_tv_money_cause.setText("您因" + CAUSE_ABBREVIATION[causeIndex] + "提交了"
                + queryApplyMoneyInfoBean.getMoney() + "元的借款申请");
        lb_tv_apply_time.setText(queryApplyMoneyInfoBean.getApplyDate());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens HomeActivity and finishes this page, instead of returning to the page
        // underneath.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(MoneyIndentActivity.this, HomeActivity.class);
            startActivity(intent);
            MoneyIndentActivity.this.finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.getInstance();
        ActivityManage.removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.lb_mBack:
                intent.setClass(MoneyIndentActivity.this, HomeActivity.class);
                startActivity(intent);
                MoneyIndentActivity.this.finish();
                break;

        }
    }


    private void requestApplyMoneyInfo() {
        Map<String, String> params = new HashMap<>();
        // The body identifies the client by app version name, a fixed "entranceID" and a request
        // time. "sign" is the MD5 of the login phone joined to a fresh DetectionUtil.getTime()
        // value.
        params.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
        params.put("entranceID", "11");
        params.put("reqTime", DetectionUtil.getTime());
        params.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
        // logged before the token is added so the token stays out of the log
        Log.e("DDD", "**" + params.toString());
        params.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
        params.put("loginPhone", loginPhone);

        // The map is sent as the JSON POST body, so every entry becomes a string field.
        JSONObject jsonObject = new JSONObject(params);
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
                ConstantString.getSeverUrl("https://www.loan-gateway.example/gatewayserver/weChatLoan/queryTrueOrder"), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("DDD", "requestApplyMoneyInfo**" + response.toString());
                jsonApplyMoneyInfo(response.toString());
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("DDD", error.toString());
                // Only timeouts reach the user, as a toast sent through the handler; other Volley
                // errors are logged and nothing on screen changes.
                if (error instanceof TimeoutError) {
                    handler.sendEmptyMessage(REQUEST_OUT_TIME);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                // Declares JSON for both the request body and the expected response.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                return headers;
            }

            @Override
            public RetryPolicy getRetryPolicy() {
                // 5000 ms timeout, zero retries and a backoff multiplier of 1.0, so each request
                // makes a single attempt; no answer within 5 seconds produces the TimeoutError
                // handled above.
                RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);
                return retryPolicy;
            }

        };
        requestQueue.add(jsonRequest);
    }

    protected void jsonApplyMoneyInfo(String result) {
        // Gson maps the response text onto the bean. The fields are saved before the handler
        // message, so other pages can read them even if the view update fails.
        queryApplyMoneyInfoBean = gson.fromJson(result, QueryApplyMoneyInfoBean.class);
        saveApplyMoneyInfo(mSP, queryApplyMoneyInfoBean);
        handler.sendEmptyMessage(APPLY_MONEY_INFO);
    }

    //借款订单存到本地，审核完成、提现、已放款、还款计划等页面读取
    static void saveApplyMoneyInfo(SharedPreferencesUtil mSP, QueryApplyMoneyInfoBean bean) {
        // Each key is overwritten on every successful load. "free_mon" becomes the credit limit
        // that DrawMoneyModeActivity checks withdrawals against.
        mSP.putStirng("free_mon", bean.getFreeMon());
        mSP.putStirng("reason", bean.getReason());
        mSP.putStirng("apply_date", bean.getApplyDate());
        mSP.putStirng("order_tatus", bean.getOrderStatus());
        mSP.putStirng("loan_id", bean.getLoanID());
        mSP.putStirng("loan_time", bean.getLoanTime());
        mSP.putStirng("apply_loan_money", bean.getLoanMoney());
        mSP.putStirng("nper", bean.getNper());
        mSP.putStirng("bank_no", bean.getBankNo());
        mSP.putStirng("bank_name", bean.getBankName());
        // Stores only the first plan entry's repayment date, or null when the plan list is empty.
        mSP.putStirng("ret_amt_date", bean.getPlanList().isEmpty() ? null : bean.getPlanList().get(0).getRetAmtDate());
        mSP.putStirng("now_nper", bean.getNowNper());
        mSP.putStirng("money_surplus_days", bean.getSurplusDays());
        mSP.putStirng("now_date", bean.getNowDate());
        mSP.putStirng("pay_ment", bean.getPayMent());
        mSP.putStirng("current_balance", bean.getCurrentBalance());
        mSP.putStirng("overdue_money", bean.getOverdueMoney());
        mSP.putStirng("actual_payment_amount", bean.getActualPaymentAmount());
    }

    //handler ,request over time and response
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages arrive from the Volley callbacks; APPLY_MONEY_INFO is only sent after the
            // bean has been assigned, so setMoneyIndent finds it set.
            switch (msg.what) {
                case APPLY_MONEY_INFO:
                    setMoneyIndent();
                    break;
                case REQUEST_OUT_TIME:
                    Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
