/*
 * Shows the contract-signing step of a loan application. Five rows each open MoneyWebViewActivity
 * with a document title, and the confirm button submits the order. onCreate reads the login phone
 * and the amount and period saved in shared preferences; requestInserTrueOrder posts them as JSON
 * through a Volley queue. The reply is parsed with Gson into inserTrueOrderBean, and a Handler
 * message then turns its respCode into a toast, or into opening MoneyIndentActivity. When launched
 * with PLAN_ACT true, the confirm button is hidden and the flag is forwarded to every document
 * page.
 */
package com.lorrinex.staging.money;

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
import android.widget.RelativeLayout;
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
import com.lorrinex.staging.bean.InserTrueOrderBean;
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
 * 申请借款==>签订合同界面
 * 
 */
public class ApplyMoneySignActivity extends Activity implements
		ConstantString, View.OnClickListener {

	/**
	 * Preferences wrapper that supplies sum, mode and token to the request.
	 */
	private SharedPreferencesUtil mSP;

	private ImageView lb_mBack;// 返回
	private TextView lb_title_content;
	private RelativeLayout lb_apply_money_moneysign_client,
			lb_apply_money_moneysign_financial,
			lb_apply_money_moneysign_borrow_money,
			lb_apply_money_moneysign_repayment,
			lb_apply_money_moneysign_third_party;
	private Button lb_apply_money_moneysign_confirm;

	/**
	 * Read once in onCreate before bindViews runs, so bindViews can already hide the confirm
	 * button.
	 */
	private boolean mIsFromPlanAct;
	private RequestQueue requestQueue;
	private Gson gson;
	/**
	 * loginPhone falls back to "" and sum and mode fall back to "&" when nothing was saved under
	 * their keys; all three are sent unchanged in the request body.
	 */
	private String loginPhone, sum, mode;
	/**
	 * Written by jsonInserTrueOrder just before MONEY_SIGN_CONFIRM is posted, and read only by the
	 * handler for that message.
	 */
	private InserTrueOrderBean inserTrueOrderBean;
	/**
	 * Replaced on each confirm click and dismissed by whichever Volley listener fires.
	 */
	private ProgressDialog dialog;

	/**
	 * Message codes posted to handler: one for a parsed reply, one for a timeout.
	 */
	private final int MONEY_SIGN_CONFIRM = 1, REQUEST_OUT_TIME = 2;;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSP = SharedPreferencesUtil.getInstance(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_apply_money_sign);
		ActivityManage.getInstance().addActivity(this);
		// Each screen has its own queue, so onDestroy can cancel everything in it without touching
		// other screens.
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
        // 是否从计划页面跳转过来
		mIsFromPlanAct = getIntent().getBooleanExtra("PLAN_ACT", false);
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng(
				"user_number", "");
		// Must run after mIsFromPlanAct is set, because it checks that flag.
		bindViews();

		// These values are only used when confirm is clicked, so reading them after the views are
		// bound changes nothing.
		sum=mSP.getStirng("sum", "&");
		mode=mSP.getStirng("mode", "&");
		Log.e("ApplyMoneySignActivity",sum+";"+mode);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent() calls return the new intent's extras instead of the
		// launching ones.
		super.onNewIntent(intent);

		// 这里一定要设置,因为新的Intent会有新的数据
		setIntent(intent);
	}

	private void bindViews() {
		lb_apply_money_moneysign_client = (RelativeLayout) findViewById(R.id.lb_apply_money_moneysign_client);
		lb_apply_money_moneysign_financial = (RelativeLayout) findViewById(R.id.lb_apply_money_moneysign_financial);
		lb_apply_money_moneysign_borrow_money = (RelativeLayout) findViewById(R.id.lb_apply_money_moneysign_borrow_money);
		lb_apply_money_moneysign_repayment = (RelativeLayout) findViewById(R.id.lb_apply_money_moneysign_repayment);
		lb_apply_money_moneysign_third_party = (RelativeLayout) findViewById(R.id.lb_apply_money_moneysign_third_party);
		lb_apply_money_moneysign_confirm = (Button) findViewById(R.id.lb_apply_money_moneysign_confirm);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);

		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("借点花");

		lb_mBack.setOnClickListener(this);
		lb_apply_money_moneysign_client.setOnClickListener(this);
		lb_apply_money_moneysign_financial.setOnClickListener(this);
		lb_apply_money_moneysign_borrow_money.setOnClickListener(this);
		lb_apply_money_moneysign_repayment.setOnClickListener(this);
		lb_apply_money_moneysign_third_party.setOnClickListener(this);
		lb_apply_money_moneysign_confirm.setOnClickListener(this);

		if (mIsFromPlanAct) {
			lb_apply_money_moneysign_confirm.setVisibility(View.INVISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		// One intent serves every case; only the document rows use it. The back case simply
		// finishes.
		Intent intent = new Intent();

		if (mIsFromPlanAct) {
			intent.putExtra("PLAN_ACT", true);
		}

		// All document rows share this target and differ only in the TITLE extra.
		intent.setClass(this, MoneyWebViewActivity.class);
		switch (v.getId()) {
		case R.id.lb_mBack:
			this.finish();
			break;
		case R.id.lb_apply_money_moneysign_client:
			intent.putExtra("TITLE", "客户权益告知书");
			startActivity(intent);
			break;
		case R.id.lb_apply_money_moneysign_financial:
			intent.putExtra("TITLE", "小微金融服务合同");
			startActivity(intent);
			break;
		case R.id.lb_apply_money_moneysign_borrow_money:
			intent.putExtra("TITLE", "借款协议");
			startActivity(intent);
			break;
		case R.id.lb_apply_money_moneysign_repayment:
			intent.putExtra("TITLE", "还款管理说明");
			startActivity(intent);
			break;
		case R.id.lb_apply_money_moneysign_third_party:
			intent.putExtra("TITLE", "代扣授权协议");
			startActivity(intent);
			break;
		case R.id.lb_apply_money_moneysign_confirm:
			// 请求接口
			
			Log.e("ApplyMoneySignActivity", sum + ";" + mode);
			// Each click starts a new request and a new progress dialog.
			requestInserTrueOrder();
			break;
		default:
			break;
		}
	}

	/**
	 * 确认借款
	 */
	private void requestInserTrueOrder() {
		dialog = ProgressDialog.show(this, "", "网络请求中...");

		// Every field is a string, so the JSON body holds only string values.
		Map<String, String> map = new HashMap<String, String>();
		// chanType carries the app's version name.
		map.put("chanType", new SystemUtil(
				getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		// The signature is the MD5 of the login phone followed by a fresh DetectionUtil.getTime()
		// result, computed separately from reqTime.
		map.put("sign",
				Md5Utils.md5(loginPhone+DetectionUtil.getTime()));
		map.put("token", mSP.getStirng("token", ""));
		map.put("loginPhone",loginPhone);
		map.put("amount", sum);
		map.put("nper", mode);
		
		// A copy without the token, so the log line leaves the token out while the body still
		// carries it.
		Map<String, String> logMap = new HashMap<String, String>(map);
		logMap.remove("token");
		Log.e("TAG", "MoneySign:"+logMap.toString());

		JSONObject jsonObject = new JSONObject(map);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ConstantString.getSeverUrl("https://www.lending-gateway.example/gatewayserver/weChatLoan/inserTrueOrder"), jsonObject,
				new Response.Listener<JSONObject>() {
					// Volley delivers on the main thread, so the dialog can be dismissed here
					// directly.
					public void onResponse(JSONObject response) {
						dialog.dismiss();
						Log.e("DDD", "**requestInserTrueOrder"
								+ response.toString());
						// The reply is converted back to text and parsed by Gson into the bean.
						jsonInserTrueOrder(response.toString());
					}
				}, new Response.ErrorListener() {
					// Every failure dismisses the dialog, but only a TimeoutError leads to a
					// toast; other errors show nothing.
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
				// 5000 ms timeout with zero retries, so a slow server fails after one attempt and
				// arrives in the error listener as a TimeoutError.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5 * 1000, 0,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

				return retryPolicy;
			}

		};
		requestQueue.add(jsonRequest);

	}

	/**
	 * Stores the parsed bean first, then posts MONEY_SIGN_CONFIRM so the handler reads it after it
	 * is set.
	 */
	protected void jsonInserTrueOrder(String toString) {
		inserTrueOrderBean = gson.fromJson(toString, InserTrueOrderBean.class);
		Log.e("DDD", inserTrueOrderBean.toString());
		handler.sendEmptyMessage(MONEY_SIGN_CONFIRM);
	}

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may show toasts and start activities.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MONEY_SIGN_CONFIRM:
				// Codes are checked one by one. Only "000" opens MoneyIndentActivity, and this
				// screen stays on the back stack. A code not listed here does nothing.
				if (inserTrueOrderBean.getRespCode().equals("002")) {
					Toast.makeText(getApplicationContext(), "参数为空或错误",
							Toast.LENGTH_SHORT).show();
				} else if (inserTrueOrderBean.getRespCode().equals("047")) {
					Toast.makeText(getApplicationContext(), "用户不存在",
							Toast.LENGTH_SHORT).show();
				} else if (inserTrueOrderBean.getRespCode().equals("054")) {
					Toast.makeText(getApplicationContext(), "资料未完善",
							Toast.LENGTH_SHORT).show();
				} else if (inserTrueOrderBean.getRespCode().equals("088")) {
					Toast.makeText(getApplicationContext(), "有审核中的交易",
							Toast.LENGTH_SHORT).show();
				} else if (inserTrueOrderBean.getRespCode().equals("011")) {
					Toast.makeText(getApplicationContext(), "重复交易",
							Toast.LENGTH_SHORT).show();
				} else if (inserTrueOrderBean.getRespCode().equals("010")) {
					Toast.makeText(getApplicationContext(), "产品编码不存在",
							Toast.LENGTH_SHORT).show();
				} else if (inserTrueOrderBean.getRespCode().equals("007")) {
					Toast.makeText(getApplicationContext(), "还款计划读取异常",
							Toast.LENGTH_SHORT).show();
				} else if (inserTrueOrderBean.getRespCode().equals("000")) {
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(),
							MoneyIndentActivity.class);
					startActivity(intent);
				}
				break;

			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A filter that returns true for every request cancels everything still pending, so no
		// listener runs after the screen is gone.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});

		// Undoes the registration made in onCreate.
		ActivityManage.getInstance().removeActivity(this);
	}

}
