/*
 * Shows a loan's repayment progress. bindViews first fills the labels from values cached in
 * SharedPreferences, then posts a signed JSON request for the user's order info. Volley hands the
 * response to jsonQueryUserOrderInfo, which parses it with Gson into queryUserOrderInfo and
 * signals the Handler. When respCode is "000", the handler writes every field back under the same
 * preference keys, redraws the labels from them and fills the plan list through RepayPlanAdapter.
 * Because the keys persist, a later visit starts from the last successful result.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.android.volley.toolbox.Volley;
import com.lorrinex.staging.R;
import com.lorrinex.staging.adapter.RepayPlanAdapter;
import com.lorrinex.staging.bean.QueryUserOrderInfo;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.SystemUtil;
import com.lorrinex.staging.utils.TestPlan;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RepayPlanActivity extends Activity implements ConstantString {
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private TextView lb_tv_expect,tv_down_time,lb_tv_tuition,lb_plan_repayment, lb_currently_date, lb_overdue_cost,
			lb_practical_repayment, lb_practical_overdue;
	private TextView tv_reminder; 
	private LinearLayout ll_repay_look_agreement;
	private ListView lb_repay_listview;
	private List<TestPlan> list = new ArrayList<TestPlan>();
	private QueryUserOrderInfo queryUserOrderInfo;
	private RepayPlanAdapter adapter;
	private String mRespCode;
	/**
	 * Cache the labels read from. Both the first render and the refresh use the same keys, so a
	 * key changed in saveQueryUserOrderInfo must also change in both render blocks.
	 */
	private SharedPreferencesUtil mSP;
	/**
	 * Handler message codes: 1 is sent after a response is parsed, 2 after a Volley timeout.
	 * handleMessage tells them apart by msg.what.
	 */
	private int QUERY_USER_ORDER_INFO = 1;
	private final int REQUEST_OUT_TIME = 2;
	private String loginPhone;
	private RequestQueue requestQueue;
	private Gson gson;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_repay_plan);
		ActivityManage.getInstance().addActivity(this);
		requestQueue=Volley.newRequestQueue(this);
		gson=new Gson();
		mSP = SharedPreferencesUtil.getInstance(RepayPlanActivity.this);
		// Defaults to an empty string when no "user_number" is stored. The value feeds both the
		// sign and the loginPhone field of the request.
		loginPhone=SharedPreferencesUtil.getInstance(RepayPlanActivity.this).getStirng("user_number", "");
		bindViews();
	}
	private void bindViews() {
		ll_repay_look_agreement=(LinearLayout) findViewById(R.id.ll_repay_look_agreement);
		lb_tv_expect=(TextView) findViewById(R.id.lb_tv_expect);
		tv_down_time=(TextView) findViewById(R.id.tv_down_time);
		lb_tv_tuition=(TextView) findViewById(R.id.lb_tv_repay_tuition);
		lb_plan_repayment = (TextView) findViewById(R.id.lb_plan_repayment);
		lb_currently_date = (TextView) findViewById(R.id.lb_currently_date);
		lb_overdue_cost = (TextView) findViewById(R.id.lb_overdue_cost);
		lb_practical_repayment = (TextView) findViewById(R.id.lb_practical_repayment);
		lb_practical_overdue = (TextView) findViewById(R.id.lb_practical_overdue);
		tv_reminder=(TextView) findViewById(R.id.tv_reminder);
		lb_repay_listview = (ListView) findViewById(R.id.lb_repay_listview);
		
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("还款进度");
		// These labels show whatever the previous successful query stored. For example, cur_day
		// "3" renders as "还款中   第3期". With nothing cached, each getStirng returns "", leaving bare
		// suffixes such as "元".
		lb_tv_expect.setText("还款中   第"+mSP.getStirng("cur_day", "")+"期");
		tv_down_time.setText("还款倒计时"+mSP.getStirng("surplus_days", "")+"天");
		lb_tv_tuition.setText(mSP.getStirng("loan_money", "")+"元");
		lb_plan_repayment.setText(mSP.getStirng("plan_amt", "")+"元");
		lb_currently_date.setText(mSP.getStirng("now_time", ""));
		lb_overdue_cost.setText(mSP.getStirng("demurrage", ""));
		lb_practical_repayment.setText(mSP.getStirng("real_amt", "")+"元");
		// Only joins two strings, with no arithmetic. For example, plan_amt "500" and demurrage
		// "20" give "（本金500元+逾期管理费20元)".
		lb_practical_overdue.setText("（本金"+mSP.getStirng("plan_amt", "")+"元+逾期管理费"+mSP.getStirng("demurrage", "")+"元)");
		tv_reminder.setText("温馨提醒：平台将在"+mSP.getStirng("plan_time", "")+"自动向你的银行卡扣除相应的还款金额");
		// The request starts after the cached values are drawn, so the screen has content at once
		// and is overwritten when the response arrives.
		requestQueryUserOrderInfo();
		ll_repay_look_agreement.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.putExtra("MY_ACTIVITY", true);
				intent.setClass(RepayPlanActivity.this.getApplicationContext(), MySignActivity.class);
				startActivity(intent);
			}
		});
		lb_mBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}
	private void requestQueryUserOrderInfo() {
		String url = ConstantString.getSeverUrl("https://gateway.example/gatewayserver/order/queryUserOrderInfo");
		Map<String, String> map = new HashMap<String, String>();// 参数以键值对的形式放在map里
		SystemUtil systemUtil = new SystemUtil(getApplicationContext());
		map.put("chanType", systemUtil.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());

		// The sign is the MD5 of loginPhone followed by a time string from its own
		// DetectionUtil.getTime call, separate from the one stored in reqTime.
		String token = Md5Utils.md5(loginPhone
				+ DetectionUtil.getTime());
		map.put("sign", token);
		map.put("token",
				SharedPreferencesUtil.getInstance(RepayPlanActivity.this)
						.getStirng("token", ""));
		map.put("loginPhone",loginPhone);
		Log.e("DDD", "**" + map.keySet());
		// Every map value is a String, so the body is a flat JSON object of string fields.
		JSONObject jsonObject = new JSONObject(map);//parameter
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
				url, jsonObject, new Response.Listener<JSONObject>() {

					public void onResponse(JSONObject response) {
						Log.e("DDD", "===:" + response.toString());
						// The response is turned back into text because Gson parses from the
						// string in jsonQueryUserOrderInfo.
						jsonQueryUserOrderInfo(response.toString());
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
						// Only timeouts reach the user as a Toast. Every other VolleyError is just
						// logged, and the screen keeps its cached values.
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
					}
				}) {
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}
			@Override
			public RetryPolicy getRetryPolicy() {
				// With zero retries the backoff multiplier has no effect. A server slower than 5
				// seconds therefore gives one TimeoutError and the REQUEST_OUT_TIME toast.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0F);// 超时5000毫秒，不重试

				return retryPolicy;
			}
		};
		requestQueue.add(jsonObjectRequest);
	}

	/**
	 * Copies every response field into preferences. It must run before the labels are rebuilt,
	 * because the handler reads them back from mSP rather than from queryUserOrderInfo.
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

	/**
	 * Only parsing happens here. The UI work is deferred to the handler by message, and the parsed
	 * result reaches it through the queryUserOrderInfo field.
	 */
	protected void jsonQueryUserOrderInfo(String data) {
		queryUserOrderInfo = gson.fromJson(data, QueryUserOrderInfo.class);
		Log.e("DDD", queryUserOrderInfo.toString());
		handler.sendEmptyMessage(QUERY_USER_ORDER_INFO);
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so
	 * handleMessage touches views on that thread.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg.what == QUERY_USER_ORDER_INFO) {
				// The branch depends on respCode. "006" and "007" show fixed messages, "000" saves
				// and redraws, and any other code is shown raw in a Toast.
				mRespCode = queryUserOrderInfo.getRespCode();
				if (mRespCode.equals("006")) {
					Toast.makeText(getApplicationContext(),
							"订单不存在：" + mRespCode, Toast.LENGTH_SHORT).show();
				} else if (mRespCode.equals("000")) {
					saveQueryUserOrderInfo();
					lb_tv_expect.setText("还款中   第"+mSP.getStirng("cur_day", "")+"期");
					tv_down_time.setText("还款倒计时"+mSP.getStirng("surplus_days", "")+"天");
					lb_tv_tuition.setText(mSP.getStirng("loan_money", "")+"元");
					lb_plan_repayment.setText(mSP.getStirng("plan_amt", "")+"元");
					lb_currently_date.setText(mSP.getStirng("now_time", ""));
					lb_overdue_cost.setText(mSP.getStirng("demurrage", ""));
					lb_practical_repayment.setText(mSP.getStirng("real_amt", "")+"元");
					lb_practical_overdue.setText("（本金"+mSP.getStirng("plan_amt", "")+"元+逾期管理费"+mSP.getStirng("demurrage", "")+"元)");
					tv_reminder.setText("温馨提醒：平台将在"+mSP.getStirng("plan_time", "")+"自动向你的银行卡扣除相应的还款金额");
					// A new adapter is built for each successful response from getPalinList, and
					// the list is made visible only here, after data has arrived.
					adapter = new RepayPlanAdapter(getApplicationContext(),
							queryUserOrderInfo.getPalinList());
					lb_repay_listview.setVisibility(View.VISIBLE);
					adapter.notifyDataSetChanged();
					lb_repay_listview.setAdapter(adapter);

				} else if (mRespCode.equals("007")) {
					Toast.makeText(getApplicationContext(), "还款计划读取异常",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(),
							"respCode:" + mRespCode, Toast.LENGTH_SHORT).show();
				}
			}
			// A separate check rather than an else, so each message code is matched on its own.
			if(msg.what==REQUEST_OUT_TIME){
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key closes the screen the same way the title-bar back arrow does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry added to ActivityManage in onCreate.
		ActivityManage.getInstance().removeActivity(this);
		finish();
	}
}
