/*
 * Polls the server for the state of a bank-card binding and, once it settles, sends the user on to
 * the next screen. onCreate may jump straight to MySignActivity based on a stored flag. Otherwise
 * it starts mQueryBindBankStatusTask, which posts a Volley request; the reply is parsed by Gson
 * into mBindBankStatusBean and handed to the handler through a QUERY_BIND_BANK_STATUS message. The
 * handler decides whether to keep polling or stop, and startPrevPage picks the return screen from
 * the two intent flags. Every exit path must clear handler callbacks so that no further query
 * fires after the activity is gone.
 */
package com.lorrinex.staging.activity;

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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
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
import com.lorrinex.staging.bean.BindBankStatusBean;
import com.lorrinex.staging.money.DrawMoneyModeActivity;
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

public class BindBankCardActivity extends Activity implements ConstantString {

	protected final static String TAG = BindBankCardActivity.class.getSimpleName();
	private String loginPhone;
	private ImageView backPage;
	private TextView title;
	private RequestQueue requestQueue;
	private Gson gson;
	private ProgressDialog mDialog;
	private SharedPreferencesUtil mSP;

	/**
	 * Counts queries started, not replies received; run() increments it right after sending, so by
	 * the time a reply is handled the count already includes that query.
	 */
	private int mTryTimes; // 查询次数
	private BindBankStatusBean mBindBankStatusBean; // 绑定银行卡状态 JavaBean
	private boolean mIsFromMyAct; // 是否来自 MyActivity
	private boolean mIsFromBorrowMoney; // 是否来自 借款流程

	private final int QUERY_BIND_BANK_STATUS = 1; // 查询绑定银行卡状态
	private final int REQUEST_OUT_TIME = 2;

	/**
	 * Runs on the main thread, so it may touch the dialog and start activities; it reads
	 * mBindBankStatusBean, which jsonGetBindBankStatus assigns just before sending
	 * QUERY_BIND_BANK_STATUS.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == QUERY_BIND_BANK_STATUS) {
				String respCode = mBindBankStatusBean.getRespCode();

				if ("000".equals(respCode)) {
					String bindStatus = mBindBankStatusBean.getAlwaysBankBindStatus();
					// B0 keeps polling until the count passes 5: queries sent at roughly 5, 15,
					// 25, 35, 45 and 55 s leave mTryTimes at 6 when the 55 s reply arrives, and 6
					// > 5 ends the wait.
					if ("B0".equals(bindStatus)) {
						// 绑定中：超过查询次数后放弃
						if (mTryTimes > 5) {
							mDialog.dismiss();
							// Removing the task stops it from reposting itself; without this the
							// 10 s loop would keep sending queries after finish().
							handler.removeCallbacks(mQueryBindBankStatusTask);
							toastMsg(mBindBankStatusBean.getAlwaysBankBindMsg());
							startPrevPage();
							finish();
						}
					} else if ("B1".equals(bindStatus)) {
						mDialog.dismiss();
						handler.removeCallbacks(mQueryBindBankStatusTask);
						if (mIsFromMyAct) {
							startPrevPage();
						} else {
							// 跳转到 MySignActivity
							startActivity(new Intent(getApplicationContext(), MySignActivity.class));
						}
						toastMsg("绑定成功");
						finish();
					} else if ("B2".equals(bindStatus)) {
						mDialog.dismiss();
						handler.removeCallbacks(mQueryBindBankStatusTask);
						toastMsg(mBindBankStatusBean.getAlwaysBankBindMsg());
						startPrevPage();
						finish();
					} else if ("B3".equals(bindStatus)) {
						mDialog.dismiss();
						handler.removeCallbacks(mQueryBindBankStatusTask);
						toastMsg(mBindBankStatusBean.getAlwaysBankBindMsg());
						startPrevPage();
						finish();
					} else {
						toastMsg("绑定银行卡服务异常");
						startPrevPage();
						finish();
					}
				} else {
					handler.removeCallbacks(mQueryBindBankStatusTask);
					toastMsg(mBindBankStatusBean.getAlwaysBankBindMsg());
					startPrevPage();
					finish();
				}
			} else if (msg.what == REQUEST_OUT_TIME) {
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Each run sends one query, then reschedules itself 10 s later, so the loop continues until
	 * something removes it from the handler.
	 */
	private Runnable mQueryBindBankStatusTask = new Runnable() {

		@Override
		public void run() {
			// 查询绑定银行卡状态
			requestGetBindBankStatus();

			mTryTimes++;

			// The next run is scheduled while the reply is still pending; the handler's
			// removeCallbacks on a final status cancels this pending post.
			handler.postDelayed(this, 1000 * 10);

			Log.e(TAG, "Query Bind Bank Status times = " + mTryTimes);
		}
	};

	/**
	 * 返回上一个页面
	 */
	private void startPrevPage() {
		// From the borrow flow it opens DrawMoneyModeActivity; otherwise it opens BankCardActivity
		// and passes the MY_ACTIVITY flag along so that screen knows the same origin.
		if (mIsFromBorrowMoney) {
			startActivity(new Intent(getApplicationContext(), DrawMoneyModeActivity.class));
		} else {
			Intent intent = new Intent(getApplicationContext(), BankCardActivity.class);
			intent.putExtra("MY_ACTIVITY", mIsFromMyAct);
			startActivity(intent);
		}
	}

	/**
	 * 显示 Toast 消息
	 */
	private void toastMsg(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent intent = getIntent();
		mIsFromMyAct = intent.getBooleanExtra("MY_ACTIVITY", false);
		mIsFromBorrowMoney = intent.getBooleanExtra("borrow_money", false);

		// 初始化
		mSP = SharedPreferencesUtil.getInstance(this);
		// The dialog stays up across all polls and is dismissed only on a final status or a
		// request error.
		mDialog = ProgressDialog.show(this, "", "网络请求中...");

		// A stored bankStatus value of "2" skips the binding screen unless the user came from
		// MyActivity; the early return also skips the layout and polling.
		if (!mIsFromMyAct) {
			// 如果绑定状态 bankStatus 等于2，那么直接跳到我的签约页面
			if (mSP.getStirng("bankStatus", "BIND_STATUS").equals("2")) {
				startActivity(new Intent(getApplicationContext(), MySignActivity.class));
				finish();
				return;
			}
		}

		setContentView(R.layout.lb_activity_bindbank_card);
		ActivityManage.getInstance().addActivity(BindBankCardActivity.this);

		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();

		bindViews();

		// 轮询查询绑卡状态，首次延迟 5s，之后每 10s 一次
		handler.postDelayed(mQueryBindBankStatusTask, 1000 * 5);
	}

	private void bindViews() {
		backPage = (ImageView) findViewById(R.id.lb_mBack);
		title = (TextView) findViewById(R.id.lb_title_content);

		backPage.setVisibility(View.VISIBLE);
		title.setText("绑定银行卡");

		// 获取用户登录已经保存的电话号码
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");

		backPage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears both the pending poll and any queued messages so nothing fires after the
				// user leaves for HomeActivity.
				handler.removeCallbacksAndMessages(null);
				Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Builds a JSON POST body in which sign is the MD5 of loginPhone concatenated with the time
	 * string, and token comes from stored preferences, empty if none is stored.
	 */
	private void requestGetBindBankStatus() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		params.put("entranceID", "11");
		params.put("reqTime", DetectionUtil.getTime());
		params.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		params.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token",""));
		params.put("loginPhone", loginPhone);

		JSONObject jsonObject = new JSONObject(params);
		JsonRequest<JSONObject> request = new JsonObjectRequest(Method.POST, ConstantString.getSeverUrl("http://gateway.example/gatewayserver/basic/queryBankBindStatus"),
				jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						// The raw JSON text is passed to Gson, which maps it onto the bean instead
						// of reading it field by field.
						jsonGetBindBankStatus(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
						// Any error ends the activity; only a timeout also posts REQUEST_OUT_TIME
						// to show the toast.
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
						handler.removeCallbacks(mQueryBindBankStatusTask);
						mDialog.dismiss();
						finish();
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
				// One 5 s attempt with zero retries, so a slow server fails the request, and with
				// it the whole activity, after 5 s.
				int socketTimeout = 5000;// 5秒
				RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout,
						0, 1.0f);
				return retryPolicy;
			}

		};
		requestQueue.add(request);
	}

	protected void jsonGetBindBankStatus(final String response) {
		// Replaces the previous reply, so the handler always reads the latest one.
		mBindBankStatusBean = gson.fromJson(response, BindBankStatusBean.class);
		Log.e("DDD", mBindBankStatusBean.toString());
		handler.sendEmptyMessage(QUERY_BIND_BANK_STATUS);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back cancels polling before leaving for BankCardActivity; returning true suppresses the
		// default handling, which would only finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handler.removeCallbacksAndMessages(null);
			Intent intent = new Intent(BindBankCardActivity.this, BankCardActivity.class);
			startActivity(intent);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Final guard that removes any post still pending, for example when finish() came from a
		// path that removed only the task.
		handler.removeCallbacksAndMessages(null);
		ActivityManage.removeActivity(BindBankCardActivity.this);
	}
}
