/*
 * Runs a password reset screen: the user enters a phone number, asks for a verification code, then
 * submits that code with a new password typed twice. Each step posts a signed JSON body through
 * one Volley queue. Gson parses the reply into respCode, and a message to handler then picks the
 * next step on the main thread. The order is fixed: a registration lookup must come back before a
 * code is sent, and submit checks the code with the server before the reset request is made. Only
 * a success code from that last request leads to LoginActivity.
 */
package com.lorrinex.staging.login;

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
import android.widget.EditText;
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
import com.lorrinex.staging.bean.GainVerificationBean;
import com.lorrinex.staging.bean.RegisterBean;
import com.lorrinex.staging.bean.ShiFouRegisterBean;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SystemUtil;
import com.lorrinex.staging.utils.TimeCountUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The class is the click listener for the back image, the code button and the submit button, all
 * wired in bindViews.
 */
public class FindActivityPassword extends Activity implements
		View.OnClickListener,ConstantString {

	private EditText lb_user_number, lb_tv_verification_code, lb_et_password,
			lb_et_password2;
	private Button lb_btn_verification_code, lb_btn_affirm_submit;
	/**
	 * One queue per screen, built in onCreate. Every request method adds to it, so it must exist
	 * before any click is handled.
	 */
	private RequestQueue requestQueue;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	
	// 跟踪发送验证码时间
	private long mCurrentTime;
	// 查询手机是否注册接口返回的状态码，决定提交时重新查询还是核对验证码
	private String RESP_CODE_NO;
	// 进度条
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 标题隐藏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The no-title request above has to come before setContentView, because Android rejects
		// window features once content is set.
		setContentView(R.layout.lb_activity_find_password);

		// Registers this screen with ActivityManage; onDestroy removes it again, so the two calls
		// stay paired.
		ActivityManage.getInstance().addActivity(this);
		requestQueue = Volley.newRequestQueue(this);

		// Must follow setContentView, because findViewById searches the layout that call inflated.
		bindViews();
	}

	/**
	 * Looks up the views, shows the back image, sets the title and routes the three tappable views
	 * to onClick.
	 */
	private void bindViews() {
		lb_user_number = (EditText) findViewById(R.id.lb_user_number);
		lb_tv_verification_code = (EditText) findViewById(R.id.lb_tv_verification_code);
		lb_btn_verification_code = (Button) findViewById(R.id.lb_btn_verification_code);
		lb_et_password = (EditText) findViewById(R.id.lb_et_password);
		lb_et_password2 = (EditText) findViewById(R.id.lb_et_password2);
		lb_btn_affirm_submit = (Button) findViewById(R.id.lb_btn_affirm_submit);

		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);

		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("找回密码");

		lb_mBack.setOnClickListener(this);
		lb_btn_affirm_submit.setOnClickListener(this);
		lb_btn_verification_code.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Each case does only local checks and starts a request; the result arrives later through
		// handler.
		switch (v.getId()) {
		case R.id.lb_btn_verification_code:
			// The number's format is checked locally first, so no lookup is sent for a malformed
			// number.
			if (!DetectionUtil.isMobileNO(lb_user_number.getText().toString())) {

				Toast.makeText(getApplicationContext(), "请输入正确的手机号码",
						Toast.LENGTH_SHORT).show();

			} else {
				getQueryPhoneIsReg();
			}
			break;

		case R.id.lb_btn_affirm_submit:
			// Submit first runs every local field check. RESP_CODE_NO then picks the path: null
			// means no lookup has yet returned one of the two handled codes, the unregistered code
			// reruns the lookup, and any other value goes to the server code check.
			if (isInfoCorrect()) {
				if (RESP_CODE_NO == null) {
					Toast.makeText(getApplicationContext(), "亲你还没有获取验证码",
							Toast.LENGTH_SHORT).show();
				} else if (RESP_CODE_NO.equals("004")) {
					// If the number now comes back registered, this path sends a new code and
					// restarts the countdown instead of checking the typed code.
					getQueryPhoneIsReg(); // 验证是否注册
				} else {
					getCheckCode();// 核对验证码
				}
			}
			break;

		case R.id.lb_mBack:
			this.finish();
			break;

		default:
			break;
		}

	}

	/**
	 * 查询手机号是否注册
	 */
	private void getQueryPhoneIsReg() {
		// Posts the phone lookup. jsonQueryPhoneIsReg parses the reply and hands it to handler as
		// QUERY_PHONE_IS_REG. Unlike the other requests, this call shows no progress dialog.
		String url = ConstantString.getSeverUrl("http://www.lender-gateway.example/gatewayserver/basic/queryPhoneIsReg");
		// json参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType",
				new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		// sign=MD5(手机号码 + reqTime)
		map.put("sign", Md5Utils.md5(lb_user_number.getText()
				.toString() + DetectionUtil.getTime()));
		map.put("loginPhone", lb_user_number.getText().toString());
		Log.e("DDD", lb_user_number.getText().toString());
		JSONObject jsonObject = new JSONObject(map);

		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						jsonQueryPhoneIsReg(response.toString());
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
						// Only timeouts reach the user; any other Volley error is logged and the
						// screen stays as it was.
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type",
						"application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {

				// 5000 ms timeout, zero retries and a backoff multiplier of 1.0, so a slow server
				// gives a TimeoutError after a single attempt of about five seconds. The same
				// headers and policy are repeated in every request below.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(
						5000, 0, 1.0f);
				return retryPolicy;
			}
		};

		requestQueue.add(jsonRequest);

	}

	/**
	 * Message codes for handler, which switches on them, so they must stay distinct. CHECK_CODE
	 * and FIND_PASSWORD, declared further down, also serve as the type argument of jsonRegistered.
	 */
	private final int QUERY_PHONE_IS_REG = 1;
	private final int SEND_DNY_CODE = 4;
	private final int REQUEST_OUT_TIME = 5;
	/**
	 * Last response code from any request. The json methods write it, and handler and findState
	 * read it. Each reply overwrites it, so a handler case sees the code from the most recent
	 * parse.
	 */
	private String respCode;
	/**
	 * 查询手机号是否注册结果
	 */
	protected void jsonQueryPhoneIsReg(String response) {
		// Only the response code of the parsed bean is kept. The registered or unregistered
		// decision is left to handler.
		Gson gson = new Gson();
		// 解析手机号注册查询结果
		ShiFouRegisterBean phoneIsReg = gson.fromJson(response,
				ShiFouRegisterBean.class);
		Log.e("DDD",
				phoneIsReg.getRespCode() + "::" + phoneIsReg.flg);
		respCode = phoneIsReg.getRespCode();
		handler.sendEmptyMessage(QUERY_PHONE_IS_REG);
	}

	/**
	 * 发送动态验证码
	 */
	private void requestSendDnyCode() {
		// Sends the code to the phone. It is called from handler only after the lookup returned
		// the registered code. The dialog covers the screen until the reply or the error listener
		// dismisses it.
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		String url = ConstantString.getSeverUrl("http://www.lender-gateway.example/gatewayserver/basic/sendDnyCode");
		// json参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType",
				new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("loginPhone", lb_user_number.getText().toString());
		// sign=MD5(手机号码 + reqTime)
		map.put("sign", Md5Utils.md5(lb_user_number.getText()
				.toString() + DetectionUtil.getTime()));
		JSONObject jsonObject = new JSONObject(map);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						dialog.dismiss();
						jsonSendDnyCode(response.toString());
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
				headers.put("Content-Type",
						"application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {

				RetryPolicy retryPolicy = new DefaultRetryPolicy(
						5000, 0, 1.0f);
				return retryPolicy;
			}
		};

		requestQueue.add(jsonRequest);
	}

	private final int FIND_PASSWORD = 3;

	/**
	 * 发送动态验证码结果
	 */
	protected void jsonSendDnyCode(String response) {
		// The send result goes to handler as SEND_DNY_CODE, which only shows a toast. RESP_CODE_NO
		// is not touched, so submit still follows the lookup's code.
		Gson gson = new Gson();
		// 此处判断是否获取手机验证码成功
		GainVerificationBean gainVerificationBean = gson.fromJson(response,
				GainVerificationBean.class);
		respCode = gainVerificationBean.getRespCode();
		handler.sendEmptyMessage(SEND_DNY_CODE);
	}

	/**
	 * 找回密码
	 */
	private void findState() {
		// Reached only through the FIND_PASSWORD message. Any server code other than the success
		// one shows the failure toast and keeps the form open for another try.
		if (respCode.equals("050")) {
			Toast.makeText(this, "密码找回成功", Toast.LENGTH_SHORT).show();
			// On success the login screen starts and this one finishes, so Back does not return to
			// the reset form.
			Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
			startActivity(intent);
			this.finish();
		} else {
			Toast.makeText(this, "密码找回失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 信息检测
	 */
	private boolean isInfoCorrect() {
		// Checks run in a fixed order and stop at the first failure, so only one toast appears.
		// For example, a valid number with passwords abc123 and abc124, if both pass isPassword,
		// fails the match check and never reaches the code format check.
		Boolean result = true;
		String userNumber = lb_user_number.getText().toString();
		String u_password = lb_et_password.getText().toString();
		String u_password2 = lb_et_password2.getText().toString();
		// 判断用户名
		if (!DetectionUtil.isMobileNO(userNumber)) {
			result = false;
			Toast.makeText(getApplicationContext(), "请输入正确的手机号码",
					Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isPassword(u_password)) {// 判断密码
			result = false;
			Toast.makeText(getApplicationContext(), "请使用6-16位数字/英文做为你的登录密码",
					Toast.LENGTH_SHORT).show();
		} else if (!u_password.equals(u_password2)) {// 判断密码是否一致
			result = false;
			Toast.makeText(getApplicationContext(), "两次输入密码不一致",
					Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isVerification(lb_tv_verification_code
				.getText().toString())) {// 判断验证码是否正确
			result = false;
			Toast.makeText(getApplicationContext(), "请输入正确的验证码",
					Toast.LENGTH_SHORT).show();
		}
		return result;
	}

	/**
	 * 找回密码
	 */
	private void getData() {
		// Sends the reset itself. It is called from handler only after the server check did not
		// return the code-failure code. The new password goes out as the MD5 digest of the first
		// password field, which isInfoCorrect has just matched against the second.
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		String url = ConstantString.getSeverUrl("http://www.lender-gateway.example/gatewayserver/basic/findPassword");
		// json参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType",
				new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("loginPhone", lb_user_number.getText().toString());
		map.put("newPassWord",
				Md5Utils.md5(lb_et_password.getText().toString()));
		// sign=MD5(手机号码 + reqTime)
		map.put("sign", Md5Utils.md5(lb_user_number.getText()
				.toString() + DetectionUtil.getTime()));
		JSONObject jsonObject = new JSONObject(map);

		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						dialog.dismiss();
						// Through handler, FIND_PASSWORD sends the parsed code to findState.
						jsonRegistered(response.toString(), FIND_PASSWORD);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
						dialog.dismiss();
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type",
						"application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {

				RetryPolicy retryPolicy = new DefaultRetryPolicy(
						5000, 0, 1.0f);
				return retryPolicy;
			}
		};

		requestQueue.add(jsonRequest);

	}

	private final int CHECK_CODE = 2;

	/**
	 * type=3 找回密码 2 验证码是否正确
	 */
	protected void jsonRegistered(String response, final int type) {
		// Shared parser for the check-code and reset replies; type selects the handler case that
		// runs next. A type other than CHECK_CODE or FIND_PASSWORD stores respCode but sends no
		// message.
		Gson gson = new Gson();
		// 解析返回结果
		RegisterBean registerBean = gson.fromJson(response, RegisterBean.class);
		Log.e("DDD", registerBean.getRespCode());
		respCode = registerBean.getRespCode();
		if (type == FIND_PASSWORD) {// 找回密码
			handler.sendEmptyMessage(FIND_PASSWORD);
		} else if (type == CHECK_CODE) {
			handler.sendEmptyMessage(CHECK_CODE);
		}

	}

	/**
	 * Created as a field on the main thread, so handleMessage runs there and can show toasts and
	 * dialogs and start activities. Every request outcome passes through this one switch, which
	 * holds the step order.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case QUERY_PHONE_IS_REG:// 查询手机号码状态结果
				/**
				 * 先判断是否注册过，返回
				 */
				if (respCode != null) {
					// A null code leaves RESP_CODE_NO unchanged and sends nothing. Any code other
					// than the two handled here is ignored the same way.
					if (respCode.equals("004")) {// 004未注册 005已注册
						Toast.makeText(getApplicationContext(), "亲你还没有注册",
								Toast.LENGTH_SHORT).show();
						// Storing the unregistered code makes the next submit rerun this lookup
						// instead of checking a code.
						RESP_CODE_NO = respCode;
					} else if (respCode.equals("005")) {// 005已注册
						RESP_CODE_NO = respCode;
						// The countdown starts when the send request is queued, not when it
						// succeeds. TimeCountUtil gets 60000, 1000 and the code button.
						requestSendDnyCode();
						mCurrentTime = System.currentTimeMillis();
						TimeCountUtil timeCountUtil = new TimeCountUtil(
								FindActivityPassword.this, 60000, 1000,
								lb_btn_verification_code);
						timeCountUtil.start();
					}
				}
				break;
			// Only reports the send result; codes other than the two below show nothing.
			case SEND_DNY_CODE:// 发送验证码
				/**
				 * resp_code等于"082"表示发送失败 resp_code等于"081"表示发送成功
				 */
				if (respCode.equals("082")) {
					Toast.makeText(getApplicationContext(), "验证码发送失败",
							Toast.LENGTH_LONG).show();
				} else if (respCode.equals("081")) {
					Toast.makeText(getApplicationContext(), "验证码发送成功",
							Toast.LENGTH_LONG).show();
				}
				break;
			case FIND_PASSWORD:// 找回密码状态结果
				findState();
				break;
			// The code field is checked again because it may have been edited while the request
			// was running. Only the explicit failure code stops the flow here. Any other reply
			// falls through to a full field check and then getData.
			case CHECK_CODE:// 验证码状态结果
				/**
				 * 验证码是否正确
				 */
				if (!DetectionUtil.isVerification(lb_tv_verification_code
						.getText().toString())) {
					Toast.makeText(getApplicationContext(), "请输入正确的验证码",
							Toast.LENGTH_SHORT).show();
				} else if ("084".equals(respCode)) {

					Toast.makeText(getApplicationContext(), "验证码校验失败",
							Toast.LENGTH_SHORT).show();
				} else {
					// Running isInfoCorrect again catches edits to the number or passwords made
					// after submit was tapped.
					if (isInfoCorrect()) {
						getData();
					}
				}
				break;
			// Every error listener sends this, but only for a TimeoutError.
			case REQUEST_OUT_TIME:// 网络请求超时
				Toast.makeText(getApplicationContext(), "网络请求超时...",
						Toast.LENGTH_SHORT).show();
				break;
			}
		};

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}

	/**
	 * 获取验证码
	 */
	private void getCode() {
		// Builds the same sendDnyCode request as requestSendDnyCode and feeds the same
		// jsonSendDnyCode, so a change to that request body belongs in both.
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		String url = ConstantString.getSeverUrl("http://www.lender-gateway.example/gatewayserver/basic/sendDnyCode");
		// json参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType",
				new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("loginPhone", lb_user_number.getText().toString());
		// sign=MD5(手机号码 + reqTime)
		map.put("sign", Md5Utils.md5(lb_user_number.getText()
				.toString() + DetectionUtil.getTime()));
		JSONObject jsonObject = new JSONObject(map);

		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						dialog.dismiss();
						jsonSendDnyCode(response.toString());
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
				headers.put("Content-Type",
						"application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {

				RetryPolicy retryPolicy = new DefaultRetryPolicy(
						5000, 0, 1.0f);
				return retryPolicy;
			}
		};

		requestQueue.add(jsonRequest);

	}

	/**
	 * 验证码核对
	 */
	private void getCheckCode() {
		// Checks the typed code with the server for this number. The reply goes through
		// jsonRegistered as CHECK_CODE, and only that handler case can start getData.
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		String url = ConstantString.getSeverUrl("http://www.lender-gateway.example/gatewayserver/basic/checkCode");
		// json参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType",
				new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("loginPhone", lb_user_number.getText().toString());
		// dnyCode is the one field the other requests lack. It is sent as typed, after
		// isInfoCorrect approved its format.
		map.put("dnyCode", lb_tv_verification_code.getText().toString());
		// sign=MD5(手机号码 + reqTime)
		map.put("sign", Md5Utils.md5(lb_user_number.getText()
				.toString() + DetectionUtil.getTime()));
		JSONObject jsonObject = new JSONObject(map);

		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, url, jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						dialog.dismiss();
						jsonRegistered(response.toString(), CHECK_CODE);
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
				headers.put("Content-Type",
						"application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {

				RetryPolicy retryPolicy = new DefaultRetryPolicy(
						5000, 0, 1.0f);
				return retryPolicy;
			}
		};

		requestQueue.add(jsonRequest);

	}

}
