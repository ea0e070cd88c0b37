/*
 * Screen shown when an application was approved; it can fetch the user's order and repayment plan
 * and open RepayPlanActivity with them. requestQueryUserOrderInfo posts a signed JSON body through
 * a Volley queue. jsonQueryUserOrderInfo parses the reply with Gson into the queryUserOrderInfo
 * field and then posts a message to the handler, which branches on the response code. On success
 * the order fields are also copied into shared preferences before RepayPlanActivity starts. The
 * screen registers with ActivityManage on create and removes itself on destroy.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.bean.QueryUserOrderInfo;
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
 * 审核通过
 */
public class AuditPassActivity extends Activity implements View.OnClickListener, ConstantString {

	private Button lb_btn_audit_pass;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private RequestQueue requestQueue;
	private String loginPhone;
	private Gson gson;
	private QueryUserOrderInfo queryUserOrderInfo;
	private String mRespCode;
	/**
	 * Message what-values the handler dispatches on: 1 for a parsed order reply, 2 for the timeout
	 * notice.
	 */
	private int QUERY_USER_ORDER_INFO = 1;
	private final int REQUEST_OUT_TIME = 2;
	private SharedPreferencesUtil mSP;
	/**
	 * Created during activity construction on the main thread, so handleMessage runs there and may
	 * show toasts and start activities.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == QUERY_USER_ORDER_INFO) {
				mRespCode = queryUserOrderInfo.getRespCode();
				// Per the toasts, 006 means no order exists, 000 is success and 007 is a failure
				// reading the repayment plan; any other code is shown as it is.
				if (mRespCode.equals("006")) {
					Toast.makeText(getApplicationContext(), "订单不存在：" + mRespCode, Toast.LENGTH_SHORT).show();
				} else if (mRespCode.equals("000")) {
					saveQueryUserOrderInfo();
					Log.e("TAG", "**==::" + queryUserOrderInfo.getPalinList().toString());
					Intent intent = new Intent();
					// Passing the whole object as an extra needs QueryUserOrderInfo to be
					// Serializable or Parcelable, because those are the only object overloads of
					// putExtra.
					intent.putExtra("QUERY_USER_ORDER_INFO", queryUserOrderInfo);
					intent.setClass(getApplicationContext(), RepayPlanActivity.class);
					startActivity(intent);
				} else if (mRespCode.equals("007")) {
					Toast.makeText(getApplicationContext(), "还款计划读取异常", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), "respCode:" + mRespCode, Toast.LENGTH_SHORT).show();
				}
			}
			if (msg.what == REQUEST_OUT_TIME) {
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_audit_pass);
		mSP = SharedPreferencesUtil.getInstance(this);
		ActivityManage.getInstance().addActivity(this);
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
		// The login phone is read once at creation, with the empty default if user_number was
		// never stored; it feeds both the signature and the loginPhone field.
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");
		bindViews();
	}

	private void bindViews() {
		lb_btn_audit_pass = (Button) findViewById(R.id.lb_btn_audit_pass);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("审核通过");
		lb_mBack.setOnClickListener(this);
		lb_btn_audit_pass.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance();
		ActivityManage.removeActivity(this);
	}

	/**
	 * Both buttons finish this screen after starting the next one; the main button passes
	 * queryUserOrderInfo as it stands at the moment of the click.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.lb_btn_audit_pass:
			intent.putExtra("QUERY_USER_ORDER_INFO", queryUserOrderInfo);
			intent.setClass(getApplicationContext(), RepayPlanActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.lb_mBack:
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}

	/**
	 * Copies each order field to shared preferences under a snake_case key matching its getter,
	 * for example getBillId to bill_id and getLoanMoney to loan_money.
	 */
	protected void saveQueryUserOrderInfo() {
		mSP.putStirng("prod_name", queryUserOrderInfo.getProdName());
		mSP.putStirng("app_date", queryUserOrderInfo.getAppDate());
		mSP.putStirng("org_name", queryUserOrderInfo.getOrgName());
		mSP.putStirng("lesson_place", queryUserOrderInfo.getLessonPlace());
		mSP.putStirng("surplus_days", queryUserOrderInfo.getSurplusDays());
		mSP.putStirng("inst_per", queryUserOrderInfo.getInstPer());
		mSP.putStirng("cur_day", queryUserOrderInfo.getCurDay());
		mSP.putStirng("bill_id", queryUserOrderInfo.getBillId());
		mSP.putStirng("plan_time", queryUserOrderInfo.getPlanTime());
		mSP.putStirng("now_time", queryUserOrderInfo.getNowTime());
		mSP.putStirng("demurrage", queryUserOrderInfo.getDemurrage());
		mSP.putStirng("real_amt", queryUserOrderInfo.getRealAmt());
		mSP.putStirng("plan_amt", queryUserOrderInfo.getPlanAmt());
		mSP.putStirng("loan_money", queryUserOrderInfo.getLoanMoney());
	}

	private void requestQueryUserOrderInfo() {
		// Every value is a String, so the JSONObject built from this map sends all fields as JSON
		// strings.
		Map<String, String> map = new HashMap<String, String>();
		// 登陆渠道号
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		// 入口号
		map.put("entranceID", "11");
		// 请求时间
		map.put("reqTime", DetectionUtil.getTime());
		// 签名数据
		map.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		// Uses the stored token, or an empty string if none was saved.
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		// 申请人开户手机号
		map.put("loginPhone", loginPhone);
		Log.e("DDD", "**" + map.keySet().toString());
		JSONObject jsonObject = new JSONObject(map);
		// Sends a POST to the address from ConstantString.getSeverUrl, with the map as the JSON
		// body and the headers below.
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, ConstantString.getSeverUrl("https://www.lending-app.example/gatewayserver/order/queryUserOrderInfo"), jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", "===:" + response.toString());
						jsonQueryUserOrderInfo(response.toString());
					}
				}, new Response.ErrorListener() {
					// Failures are only logged, and the handler gets no message from here.
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
					}
				}) {

			@Override
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			// A 5000 ms timeout with 0 retries and a backoff multiplier of 1, so each request is
			// tried once.
			@Override
			public RetryPolicy getRetryPolicy() {
				// 获取网络请求超时时间
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1f);
				handler.sendEmptyMessage(REQUEST_OUT_TIME);
				return retryPolicy;

			}
		};
		// Adding the request starts it asynchronously, and the method returns at once.
		requestQueue.add(jsonRequest);
	}

	/**
	 * The back key only closes this screen, while the back icon also opens HomeActivity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		} 
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Each reply overwrites queryUserOrderInfo before the message is sent, so the handler reads
	 * the newest parsed order.
	 */
	protected void jsonQueryUserOrderInfo(String response) {
		queryUserOrderInfo = gson.fromJson(response, QueryUserOrderInfo.class);
		Log.e("DDD", queryUserOrderInfo.toString());
		handler.sendEmptyMessage(QUERY_USER_ORDER_INFO);
	}

}
