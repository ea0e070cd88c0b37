/*
 * Shows the current repayment period of a cash loan and its plan list. onCreate fills the summary
 * text views from values already held in SharedPreferences. It then posts the logged-in phone, a
 * timestamp, an MD5 sign and the token as JSON to the order query endpoint. The response is parsed
 * with Gson into QueryApplyMoneyInfoBean and written back through
 * MoneyIndentActivity.saveApplyMoneyInfo. A message to the main-thread Handler then builds the
 * list adapter. The summary texts are set before the request returns and are not set again, so
 * they show what the preferences held when the screen opened.
 */
package com.lorrinex.staging.money;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.lorrinex.staging.adapter.MoneyRepayPlanAdapter;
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
 * 还款计划
 */
public class MoneyRepayPlanActivity extends Activity implements ConstantString {
	private LinearLayout ll_btnmoney_repay_plan_repay_look_agreement;// 查看合约
	private ListView lb_money_repay_plan_repay_listview;// 还款计划展示listview
	private ImageView lb_mBack;// 返回键
	private TextView lb_title_content, lb_tv_ll_money_repay_plan_expect,
			tv_money_repay_plan_down_time, lb_tv_money_repay_plan_repay_tuition,
			lb_money_repay_plan_plan_repayment,
			lb_money_repay_plan_currently_date,
			lb_tv_money_repay_plan_plan_repayment,
			lb_money_repay_plan_overdue_cost,
			lb_money_repay_plan_practical_overdue, tv_money_repay_plan_reminder;// 当前期数
																				// 倒计时
																				// 还款学费
																				// 当前日期
																				// 计划还款日期
																				// 计划还款金额
																				// 逾期管理费
																				// 实际还款金额
																				// 温馨提醒
	private QueryApplyMoneyInfoBean queryApplyMoneyInfoBean;// 还款计划
	private RequestQueue requestQueue;// 网络请求对象
	/**
	 * Message codes for the Handler: 0 reports a timeout and 1 reports that
	 * queryApplyMoneyInfoBean has been filled; they must stay distinct for the switch in
	 * handleMessage.
	 */
	private final int REQUEST_OUT_TIME = 0X000000;// 请求超时
	private final int APPLY_MONEY_INFO = 0X000001;// 还款计划
	private ProgressDialog dialog1;// 网络请求提示
	private MoneyRepayPlanAdapter adapter;
	private Gson gson;
	private SharedPreferencesUtil mSP;
	private String loginPhone;// 当前登录的手机号码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_money_repay_plan);
		// Each instance of this screen creates its own Volley queue, and the request is added to
		// it in requestApplyMoneyInfo.
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
		// 当前登录的手机号码
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng(
				"user_number", "");
		// Registers with ActivityManage; onDestroy removes it again.
		ActivityManage.getInstance().addActivity(this);
		mSP = SharedPreferencesUtil.getInstance(this);
		bindViews();
	}

	/**
	 * 
	 * 初始化控件
	 * 
	 */
	private void bindViews() {
		lb_tv_ll_money_repay_plan_expect = (TextView) findViewById(R.id.lb_tv_ll_money_repay_plan_expect);// 当前期数
		tv_money_repay_plan_down_time = (TextView) findViewById(R.id.tv_money_repay_plan_down_time);// 倒计时
		lb_tv_money_repay_plan_repay_tuition = (TextView) findViewById(R.id.lb_tv_money_repay_plan_repay_tuition);// 还款学费
		lb_money_repay_plan_plan_repayment = (TextView) findViewById(R.id.lb_money_repay_plan_plan_repayment);// 当前日期
		lb_money_repay_plan_currently_date = (TextView) findViewById(R.id.lb_money_repay_plan_currently_date);// 计划还款日期
		lb_tv_money_repay_plan_plan_repayment = (TextView) findViewById(R.id.lb_tv_money_repay_plan_plan_repayment);// 计划还款金额
		lb_money_repay_plan_overdue_cost = (TextView) findViewById(R.id.lb_money_repay_plan_overdue_cost);// 逾期管理费
		lb_money_repay_plan_practical_overdue = (TextView) findViewById(R.id.lb_money_repay_plan_practical_overdue);// 实际还款金额
		tv_money_repay_plan_reminder = (TextView) findViewById(R.id.tv_money_repay_plan_reminder);// 温馨提醒
		lb_money_repay_plan_repay_listview = (ListView) findViewById(R.id.lb_money_repay_plan_repay_listview);// 还款计划展示listview
		ll_btnmoney_repay_plan_repay_look_agreement = (LinearLayout) findViewById(R.id.ll_btnmoney_repay_plan_repay_look_agreement);//查看合约
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("借点花");

		// Every text below is plain concatenation of stored strings. A missing key shows an empty
		// value, except apply_loan_money, whose default is "&".
		lb_tv_ll_money_repay_plan_expect.setText("还款中 第"+mSP.getStirng("now_nper", "")+"期");//当前期数
		tv_money_repay_plan_down_time.setText("还款倒计时："+mSP.getStirng("money_surplus_days", "")+"天");//倒计时
		lb_tv_money_repay_plan_repay_tuition.setText("您申请了"+mSP.getStirng("apply_loan_money", "&")+"元取现");//还款学费
		lb_money_repay_plan_plan_repayment.setText("当前日期："+mSP.getStirng("now_date", ""));//当前日期
		lb_money_repay_plan_currently_date.setText("计划还款日期："+mSP.getStirng("pay_ment", ""));//计划还款日期
		lb_tv_money_repay_plan_plan_repayment.setText("计划还款金额："+mSP.getStirng("current_balance", ""));//计划还款金额
		lb_money_repay_plan_overdue_cost.setText("逾期管理费："+mSP.getStirng("overdue_money", "")+"元");//逾期管理费
		// No arithmetic is done here. With actual_payment_amount "1050", current_balance "1000"
		// and overdue_money "50", the text reads 实际还款金额：1050元(本金1000元+逾期管理费50元), whether or not
		// the parts add up.
		lb_money_repay_plan_practical_overdue.setText("实际还款金额："+mSP.getStirng("actual_payment_amount", "")+"元(本金"+mSP.getStirng("current_balance", "")+"元+逾期管理费"+mSP.getStirng("overdue_money", "")+"元)");//实际还款金额
		tv_money_repay_plan_reminder.setText("温馨提醒：平台将在"+mSP.getStirng("pay_ment", "")+"自动向你的银行卡扣除相应的还款金额");//温馨提醒
		
		// Starts the plan request after the static texts are set; the list view is filled later,
		// from the Handler.
		requestApplyMoneyInfo();//请求还款计划
		ll_btnmoney_repay_plan_repay_look_agreement.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				// PLAN_ACT is the same extra key that MoneyWebViewActivity reads to build contract
				// URLs from the stored loan_id instead of the amount and period.
				intent.putExtra("PLAN_ACT", true);
				intent.setClass(getApplicationContext(), ApplyMoneySignActivity.class);
				startActivity(intent);
			}
		});
		lb_mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * 
	 * 返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes this screen directly instead of using the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 
	 * 结束当前activity
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate, so ActivityManage no longer holds this instance.
		ActivityManage.getInstance().removeActivity(this);
		finish();
	}

	/**
	 * 
	 * 请求还款计划
	 */
	private void requestApplyMoneyInfo() {
		// The dialog stays up until one of the two Volley listeners dismisses it; both paths call
		// dismiss.
		dialog1 = ProgressDialog.show(this, "", "网络请求中...");
		String url = ConstantString.getSeverUrl("https://www.lender.example/gatewayserver/weChatLoan/queryTrueOrder");
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		// The sign is the MD5 of the phone number followed by a time string. DetectionUtil.getTime
		// is called again here, separately from the call for reqTime.
		map.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		map.put("loginPhone", loginPhone);
		// 日志中不输出token
		Map<String, String> logMap = new HashMap<String, String>(map);
		logMap.remove("token");
		Log.e("DDD","**"+logMap.toString());
		// All values are strings, so the JSON body is a flat object of string fields.
		JSONObject jsonObject = new JSONObject(map);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject arg0) {
						// Volley delivers this callback on the main thread, so the dialog can be
						// dismissed and the parse started directly.
						dialog1.dismiss();
						Log.e("DDD", "requestApplyMoneyInfo**" + arg0.toString());
						jsonApplyMoneyInfo(arg0.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						dialog1.dismiss();
						Log.v("DDD", arg0.toString());
						// Only a timeout reaches the user, as a toast through the Handler. Other
						// errors just close the dialog and log.
						if (arg0 instanceof TimeoutError) {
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
				// A 5000 ms timeout with 0 retries and a backoff multiplier of 1.0 means one
				// attempt. If no answer arrives within 5 seconds, the error listener gets a
				// TimeoutError.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonObjectRequest);
	}

	/**
	 * Converts the response back to text, lets Gson map it onto the bean, and persists it with the
	 * shared saver. The Handler message is sent only after the field is assigned, so handleMessage
	 * sees the parsed bean.
	 */
	protected void jsonApplyMoneyInfo(String jsonData) {
		queryApplyMoneyInfoBean = gson.fromJson(jsonData,
				QueryApplyMoneyInfoBean.class);
		MoneyIndentActivity.saveApplyMoneyInfo(mSP, queryApplyMoneyInfoBean);
		handler.sendEmptyMessage(APPLY_MONEY_INFO);
	}

	/**
	 * The Handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs on the UI thread and may touch views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REQUEST_OUT_TIME:// 网络请求超时
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
				break;
			case APPLY_MONEY_INFO:// 还款计划
				// A new adapter is built from the plan list on every APPLY_MONEY_INFO message and
				// replaces any earlier one on the list view.
				adapter = new MoneyRepayPlanAdapter(getApplicationContext(),
						queryApplyMoneyInfoBean.getPlanList());
				lb_money_repay_plan_repay_listview.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				lb_money_repay_plan_repay_listview.setAdapter(adapter);
				break;
			default:
				break;
			}
		};
	};
}
