/*
 * Runs phone-number registration as a chain of Volley POST requests whose results all come back
 * through one Handler. Tapping the code button checks the number locally and asks the server
 * whether it is registered; only on code "004" does it request an SMS code and start a 60-second
 * countdown on that button. Tapping the complete button first sends the entered code for checking.
 * If that reply is not "084" and the code and form pass local checks, the registration request
 * follows, and its code "041" stores the number and opens HomeActivity. Each response parser
 * writes the shared respCode field and then posts a message, so the handler reads whatever code
 * the last parsed reply left there.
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
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.activity.ProtocolActivity;
import com.lorrinex.staging.bean.GainVerificationBean;
import com.lorrinex.staging.bean.RegisterBean;
import com.lorrinex.staging.bean.ShiFouRegisterBean;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.SystemUtil;
import com.lorrinex.staging.utils.TimeCountUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册Activity
 */
public class RegisterActivity extends Activity implements View.OnClickListener,
		ConstantString {

	/**
	 * View references filled in by bindViews; they stay null until onCreate has set the content
	 * view.
	 */
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private EditText lb_user_number;
	private EditText lb_user_password;
	private EditText lb_affirm_password;

	private Button lb_btn_verification_code;
	private EditText lb_inpute_verification_code;

	private Button lb_btn_student;
	private ImageView lb_iv_student;
	private Button lb_btn_society;
	private ImageView lb_iv_society;

	private ImageView lb_read_yes;
	private ImageView lb_read_no;
	private TextView lb_tv_protocol;

	/** 用户身份 1为学生,2为白领 */
	private int userType = 0;

	private Button lb_btn_complete_register;
	
	/** 提交状态，是否同意用户协议(1:同意 0:不同意) */
	private int read = 1;
	
	/** 服务器response状态码 */
	private String respCode = null;

	/**
	 * Message codes for handler, one per reply or event. jsonRegistered also takes REGISTERED and
	 * CHECK_CODE as its flg argument to choose which message to post.
	 */
	private final int QUERY_PHONE_IS_REG = 0x01;
	private final int CHECK_CODE = 0x02;
	private final int REGISTERED = 0x03;
	private final int SEND_DNY_CODE = 0x04;
	private final int REQUEST_OUT_TIME = 0x05;

	/**
	 * Created on the thread that constructs the activity, so its messages run on the UI thread,
	 * where toasts, dialogs and navigation are allowed. Every case reads respCode as left by the
	 * parser that posted the message.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case QUERY_PHONE_IS_REG:
				// Code "004" is the only case that requests an SMS code and starts the button
				// countdown. "005" only toasts that the phone is already registered, and any other
				// code is ignored.
				if (respCode != null) {
					if (respCode.equals("004")) {
						getCode();
						mCurrentTime = System.currentTimeMillis();
						// The countdown is given 60 000 ms in total with a 1 000 ms tick and is
						// bound to the verification button.
						TimeCountUtil timeCountUtil = new TimeCountUtil(RegisterActivity.this, 60 * 1000L, 1000L,
								lb_btn_verification_code);
						timeCountUtil.start();
					} else if (respCode.equals("005")) {
						Toast.makeText(getApplicationContext(), "用户手机已经注册", Toast.LENGTH_SHORT)
								.show();
					}
				}
				break;

			case CHECK_CODE:
				// The server's "084" rejection wins. Only otherwise is the entered code's format
				// checked locally, and then the whole form, before getData sends the registration.
				// Each failing step shows a single toast and stops.
				if ("084".equals(respCode)) {
					Toast.makeText(getApplicationContext(), "验证码校验失败",
				    Toast.LENGTH_SHORT).show();
				} else if (DetectionUtil.isVerification(lb_inpute_verification_code.getText().toString())) {
					if (isInfoCorrect()) {
						getData();
					}
				} else {
					Toast.makeText(getApplicationContext(), "请输入正确的验证码", Toast.LENGTH_SHORT).show();
				}
				break;

			case REGISTERED:
				if (respCode!=null) {
					Log.e("DDD", "*******************");
					selectState();
				}
				break;

			case SEND_DNY_CODE:
				// "082" and "081" get the send-failed and send-succeeded toasts; other codes show
				// nothing.
				if (respCode.equals("082")) {
					Toast.makeText(getApplicationContext(), "验证码发送失败",
							Toast.LENGTH_SHORT).show();
				} else if (respCode.equals("081")) {
					Toast.makeText(getApplicationContext(), "验证码发送成功",
							Toast.LENGTH_SHORT).show();
				}
				break;

			// Posted by the request error listeners only for a TimeoutError, which with the
			// 5-second, no-retry policy arrives after about five seconds.
			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时",
						Toast.LENGTH_SHORT).show();
				break;

			}
		}
	};

	/**
	 * One Volley queue per activity, created in onCreate; every request in this class is added to
	 * it.
	 */
	private RequestQueue requestQueue;
	/**
	 * Holds the latest progress dialog. Only the phone query and the registration show one, and
	 * their listeners dismiss it on both success and error.
	 */
	private ProgressDialog dialog = null;
	private Gson gson = new Gson();

	private long mCurrentTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Registers this activity with ActivityManage; onDestroy removes it again.
		ActivityManage.getInstance().addActivity(this);
		setContentView(R.layout.lb_activity_register);
		requestQueue = Volley.newRequestQueue(this);
		bindViews();
	}

	/**
	 * Must run after setContentView, because findViewById searches the inflated layout. Every
	 * clickable view is routed to onClick through this activity.
	 */
	private void bindViews() {
		lb_read_yes = (ImageView) findViewById(R.id.lb_read_yes);
		lb_read_no = (ImageView) findViewById(R.id.lb_read_no);
		lb_tv_protocol = (TextView) findViewById(R.id.lb_tv_protocol);

		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);

		lb_user_number = (EditText) findViewById(R.id.lb_register_user_number);
		lb_user_password = (EditText) findViewById(R.id.lb_user_password);
		lb_affirm_password = (EditText) findViewById(R.id.lb_affirm_password);
		lb_inpute_verification_code = (EditText) findViewById(R.id.lb_inpute_verification_code);

		lb_btn_verification_code = (Button) findViewById(R.id.lb_btn_verification_code);
		lb_btn_student = (Button) findViewById(R.id.lb_btn_student);
		lb_iv_student = (ImageView) findViewById(R.id.lb_iv_student);
		lb_btn_society = (Button) findViewById(R.id.lb_btn_society);
		lb_iv_society = (ImageView) findViewById(R.id.lb_iv_society);
		lb_btn_complete_register = (Button) findViewById(R.id.lb_btn_complete_register);

		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("注册");

		lb_mBack.setOnClickListener(this);
		lb_btn_verification_code.setOnClickListener(this);
		lb_btn_student.setOnClickListener(this);
		lb_btn_society.setOnClickListener(this);
		lb_btn_complete_register.setOnClickListener(this);
		lb_read_yes.setOnClickListener(this);
		lb_read_no.setOnClickListener(this);
		lb_tv_protocol.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only a number that passes DetectionUtil.isMobileNO starts the registered-check. The SMS
		// code itself is requested later, from the handler.
		case R.id.lb_btn_verification_code:
			if (DetectionUtil
					.isMobileNO(lb_user_number.getText().toString())) {
				getQueryPhoneIsReg();
			} else {
				Toast.makeText(getApplicationContext(), "请输入正确的手机号码",
						Toast.LENGTH_SHORT).show();
			}
			break;
		// The two group buttons exclude each other. Each shows its own check mark, hides the other
		// and sets userType (1 student, 2 white-collar), which getData sends.
		case R.id.lb_btn_student:
			lb_iv_society.setVisibility(View.GONE);
			lb_iv_student.setVisibility(View.VISIBLE);
			userType = 1;
			break;
		case R.id.lb_btn_society:
			lb_iv_society.setVisibility(View.VISIBLE);
			lb_iv_student.setVisibility(View.GONE);
			userType = 2;
			break;
		// The agreement icons toggle. Tapping the visible "yes" icon swaps to "no" and sets read
		// to 0, which makes isInfoCorrect refuse; tapping "no" restores read to 1.
		case R.id.lb_read_yes:
			lb_read_yes.setVisibility(View.GONE);
			lb_read_no.setVisibility(View.VISIBLE);
			read=0;
			break;
		case R.id.lb_read_no:
			lb_read_no.setVisibility(View.GONE);
			lb_read_yes.setVisibility(View.VISIBLE);
			read=1;
			break;
		case R.id.lb_tv_protocol:
			Intent intent = new Intent(getApplicationContext(),ProtocolActivity.class);
			startActivity(intent);
			break;
		// Completing registration begins with the server check of the entered code. The
		// registration request itself is sent only from the handler's CHECK_CODE case.
		case R.id.lb_btn_complete_register:
			getCheckCode();
			break;
		case R.id.lb_mBack:
			finish();
		}
	}

	/**********************************查询手机是否注册************************************************/
	private void getQueryPhoneIsReg() {
		// Stored in the shared field so both listeners can dismiss it.
		dialog= ProgressDialog.show(this, "", "网络请求中...");
		// 参数
		Map<String, String> map = new HashMap<String, String>();
		// chanType carries the app version name from SystemUtil, and the other three requests fill
		// it the same way.
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		// sign is Md5Utils.md5 of the phone number text concatenated with DetectionUtil.getTime().
		// The registration, code-send and code-check requests build it the same way.
		String sign = Md5Utils.md5(lb_user_number.getText().toString()
				+ DetectionUtil.getTime());
		map.put("sign", sign);
		map.put("loginPhone", lb_user_number.getText().toString());
		Log.e("DDD", lb_user_number.getText().toString());
		
		// 请求
		JSONObject jsonObject = new JSONObject(map);
		
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ConstantString.getSeverUrl("http://www.gateway.example/gatewayserver/basic/queryPhoneIsReg"), jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						dialog.dismiss();
						jsonQueryPhoneIsReg(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
						dialog.dismiss();
						// Errors other than timeouts are only logged, so the user sees the dialog
						// close with no message.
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
				// 5 000 ms initial timeout, zero retries and backoff multiplier 1.0: the request
				// is tried once and fails with TimeoutError after about five seconds.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5 * 1000, 0, 1.0f);
				return retryPolicy;
			}
		   };
		requestQueue.add(jsonRequest);
	}
	
	/**
	 * Parses the reply with Gson into ShiFouRegisterBean, copies its code into respCode and leaves
	 * the decision to the handler via QUERY_PHONE_IS_REG.
	 */
	protected void jsonQueryPhoneIsReg(String jsonMsg) {
		ShiFouRegisterBean bean = gson.fromJson(jsonMsg, ShiFouRegisterBean.class);
		Log.e("DDD", bean.getRespCode() + "::" + bean.flg);
		respCode = bean.getRespCode();
		handler.sendEmptyMessage(QUERY_PHONE_IS_REG);
	}
	
	/**********************************查询手机是否注册************************************************/

	private void selectState() {
		// On "041" the phone number is saved under "user_number", HomeActivity is started with the
		// boolean extra REGISTER set to true, and this activity finishes. "042", "043" and "044"
		// toast registration failed, user already exists and blacklisted user; other codes do
		// nothing.
		if ("041".equals(respCode)) {
			// 注册成功跳转主页
			SharedPreferencesUtil.getInstance(this).putStirng(
					"user_number",
					lb_user_number.getText().toString());
			Intent intent = new Intent(getApplicationContext(),
					HomeActivity.class);
			intent.putExtra("REGISTER",true);
			startActivity(intent);
			finish();
		} else if ("042".equals(respCode)) {
			// 注册失败
			Toast.makeText(getApplicationContext(), "注册失败",
					Toast.LENGTH_SHORT).show();
		} else if ("043".equals(respCode)) {
			// 用户已存在
			Toast.makeText(getApplicationContext(), "用户已存在",
					Toast.LENGTH_SHORT).show();
		} else if ("044".equals(respCode)) {
			// 黑名单用户
			Toast.makeText(getApplicationContext(), "黑名单用户",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Checks the form in a fixed order and reports only the first failure: valid phone, password
	 * accepted by DetectionUtil.isPassword, matching confirmation, a chosen group, accepted
	 * agreement. For example, a valid number with password "abc123" and confirmation "abc124"
	 * passes the first two checks, toasts that the passwords differ and returns false.
	 */
	private boolean isInfoCorrect() {
		Boolean result = true;
		String userNumber = lb_user_number.getText().toString();
		String password = lb_user_password.getText().toString();
		String affirmPassword = lb_affirm_password.getText().toString();

		if (!DetectionUtil.isMobileNO(userNumber)) {
			result = false;
			Toast.makeText(getApplicationContext(), "请输入正确的手机号",
					Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isPassword(password)) {
			result = false;
			Toast.makeText(getApplicationContext(), "请使用6-11位数字/英文做为你的登录密码",
					Toast.LENGTH_SHORT).show();
		} else if (!password.equals(affirmPassword)) {
			result = false;
			Toast.makeText(getApplicationContext(), "两次输入密码不一致",
					Toast.LENGTH_SHORT).show();
		} else if (!lb_iv_society.isShown() && !lb_iv_student.isShown()) {
			Toast.makeText(getApplicationContext(), "请选择所属人群",
					Toast.LENGTH_SHORT).show();
			result = false;
		}else if (read==0) {
			result = false;
			Toast.makeText(getApplicationContext(), "请接受《注册服务协议》",	Toast.LENGTH_SHORT).show();
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the addActivity call made in onCreate.
		ActivityManage.getInstance().removeActivity(this);// 销毁activity
	}

	/**
	 * 提交注册信息
	 */
	private void getData() {
		dialog = ProgressDialog.show(this, "注册", "正在注册中...");
		// 参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("loginPhone", lb_user_number.getText().toString());
		// The confirmation field is hashed; isInfoCorrect has already required it to equal the
		// password field.
		map.put("passwd", 
				Md5Utils.md5(lb_affirm_password.getText().toString()));
		// userType is sent as text, "1" or "2" once a group is chosen; its initial value is 0.
		map.put("userType", userType + "");
		String sign = Md5Utils.md5(lb_user_number.getText().toString()
				+ DetectionUtil.getTime());
		map.put("sign", sign);
		// 请求
		JSONObject jsonObject = new JSONObject(map);
		
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ConstantString.getSeverUrl("https://www.gateway.example/gatewayserver/basic/registered"), jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						dialog.dismiss();
						jsonRegistered(response.toString(),REGISTERED);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
						// Every error here shows a generic network-error toast, and a timeout also
						// gets the timeout toast from the handler.
						Toast.makeText(getApplicationContext(), "网络请求出错", Toast.LENGTH_SHORT).show();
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
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}
			@Override
			public RetryPolicy getRetryPolicy() {
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5 * 1000, 0, 1.0f);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);
	}

	/**
	 * Shared parser for the code-check and registration replies. Both are read as RegisterBean and
	 * both store the bean's token under "token" in SharedPreferencesUtil. flg decides whether
	 * CHECK_CODE or REGISTERED is posted, and any other value posts nothing.
	 */
	protected void jsonRegistered(String jsonMsg, int flg) {
		RegisterBean bean = gson.fromJson(jsonMsg, RegisterBean.class);
		Log.e("DDD", bean.getRespCode());
		
		SharedPreferencesUtil.getInstance(this).putStirng("token",bean.getToken());
		respCode = bean.getRespCode();//服务器返回码
		if (flg == REGISTERED) {
			handler.sendEmptyMessage(REGISTERED);
		} else if (flg == CHECK_CODE) {
			handler.sendEmptyMessage(CHECK_CODE);
		}
	}
	
	/**********************************获取验证码************************************************/
	private void getCode() {
		// 参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("loginPhone", lb_user_number.getText().toString());
		String sign = Md5Utils.md5(lb_user_number.getText().toString()
				+ DetectionUtil.getTime());
		map.put("sign", sign);
		// 请求
		JSONObject jsonObject = new JSONObject(map);
		// This request shows no progress dialog; until the SEND_DNY_CODE toast, the countdown
		// started by the handler is its only visible sign.
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ConstantString.getSeverUrl("http://www.gateway.example/gatewayserver/basic/sendDnyCode"), jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						jsonSendDnyCode(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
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
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5 * 1000, 0, 1.0f);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);
	}

	/**
	 * Reads the reply as GainVerificationBean, puts its code in respCode and posts SEND_DNY_CODE.
	 */
	protected void jsonSendDnyCode(String jsonMsg) {
		GainVerificationBean bean = gson.fromJson(jsonMsg, GainVerificationBean.class);
		respCode = bean.getRespCode();
		Log.e("DDD", bean.getRespCode());
		handler.sendEmptyMessage(SEND_DNY_CODE);
	}
	
	/**********************************获取验证码************************************************/
	
	/**********************************校验验证码************************************************/
	private void getCheckCode() {
		// 参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("loginPhone", lb_user_number.getText().toString());
		// dnyCode is the raw text from the code field; its format is checked locally only after
		// this reply arrives.
		map.put("dnyCode", lb_inpute_verification_code.getText().toString());
		String sign = Md5Utils.md5(lb_user_number.getText().toString()
				+ DetectionUtil.getTime());
		map.put("sign", sign);
		// 请求
		JSONObject jsonObject = new JSONObject(map);
		
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ConstantString.getSeverUrl("http://www.gateway.example/gatewayserver/basic/checkCode"), jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The check-code reply goes through the registration parser, tagged
						// CHECK_CODE so the handler takes the code-check branch.
						jsonRegistered(response.toString(), CHECK_CODE);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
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
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5 * 1000, 0, 1.0f);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);
	}
	/**********************************校验验证码************************************************/

}
