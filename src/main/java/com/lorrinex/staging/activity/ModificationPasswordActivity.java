/*
 * Lets a logged-in user change their password. The confirm button runs isInfoCorrect, and getData
 * is called only when every check passes. getData posts MD5 digests of the old and new passwords
 * together with the stored phone, token and signature. jsonChangePassword parses the reply into
 * the modificationPasswordBean field and posts CHANGE_PASSWORD, and the handler then picks a toast
 * by respCode. Timeouts arrive as REQUEST_OUT_TIME, and pending requests are cancelled in
 * onDestroy.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.lorrinex.staging.bean.ModificationPasswordBean;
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

public class ModificationPasswordActivity  extends Activity implements View.OnClickListener ,ConstantString{
	private RequestQueue requestQueue;

	private ImageView lb_mBack;
	private TextView lb_title_content;
	private EditText lb_et_old_password;
	private EditText  lb_et_password;
	private EditText  lb_et_password2;
	private Button lb_btn_affirm_modification;
	/**
	 * Handler message codes; REQUEST_OUT_TIME is posted only for a Volley TimeoutError.
	 */
	private final int CHANGE_PASSWORD = 1;
	private final int REQUEST_OUT_TIME = 2;
	/**
	 * Written by jsonChangePassword just before CHANGE_PASSWORD is posted and read by the handler,
	 * so it holds the latest parsed reply.
	 */
	private ModificationPasswordBean modificationPasswordBean ;

	private ProgressDialog dialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_modification_password);
		requestQueue = Volley.newRequestQueue(this);
		ActivityManage.getInstance().addActivity(this);
		bindViews();
	}

	private void bindViews() {
		lb_et_old_password = (EditText) findViewById(R.id.lb_et_old_password);
		lb_et_password = (EditText) findViewById(R.id.lb_et_password);
		lb_et_password2 = (EditText) findViewById(R.id.lb_et_password2);
		
		lb_btn_affirm_modification = (Button) findViewById(R.id.lb_btn_affirm_modification);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("修改密码");

		lb_mBack.setOnClickListener(this);
		lb_btn_affirm_modification.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.lb_mBack:
			finish();			
			break;
		case R.id.lb_btn_affirm_modification:
			if(isInfoCorrect()){
				//提交网络，请求
				getData();		
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with one toast: old password
	 * format, new password format (6–16 digits or letters per its toast), then an exact match with
	 * the confirmation. Example: valid old, new "abc123", confirmation "abc124" returns false with
	 * the mismatch toast.
	 */
	private boolean isInfoCorrect() {
		Boolean result = true;
		String oldPassword = lb_et_old_password.getText().toString();
		String password = lb_et_password.getText().toString();
		String affirmPassword = lb_et_password2.getText().toString();
		
		if(DetectionUtil.isPassword(oldPassword)){
			if(DetectionUtil.isPassword(password)){
				if(!password.equals(affirmPassword)){
					result = false;
					Toast.makeText(getApplicationContext(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
				}
			}else{
				result = false;
				Toast.makeText(getApplicationContext(), "请使用6-16位数字/英文做为你的新密码", Toast.LENGTH_SHORT).show();
			}
		}else{
			result = false;
			Toast.makeText(getApplicationContext(), "请输入正确的帐号密码", Toast.LENGTH_SHORT).show();
		}

		return result;
	}

	private void getData() {
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		SharedPreferencesUtil util =SharedPreferencesUtil.getInstance(this);
	    SharedPreferencesUtil.getInstance(this).getClass();
	    // Phone comes from user_number, empty when absent; in that case the sign covers only the
	    // timestamp.
	    String number = util.getStirng("user_number", "");
		Map<String,String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11" );
		map.put("reqTime",DetectionUtil.getTime());
		// sign is the MD5 of the phone followed by a timestamp from DetectionUtil.getTime().
		map.put("sign", Md5Utils.md5(number+DetectionUtil.getTime()));
		map.put("loginPhone", number);
		SharedPreferencesUtil mUtil =SharedPreferencesUtil.getInstance(this);
	    SharedPreferencesUtil.getInstance(this).getClass();
		map.put("token",  mUtil.getStirng("token",""));
		// The payload carries only MD5 digests of both passwords, not the typed text; the
		// confirmation field is not sent, having already been compared locally.
		map.put("newPassWord",Md5Utils.md5(lb_et_password.getText().toString()));
		map.put("oldPassWord",Md5Utils.md5( lb_et_old_password.getText().toString()));
		JSONObject jsonObject = new JSONObject(map);	
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Method.POST, ConstantString.getSeverUrl("http://www.loan-gateway.example/gatewayserver/basic/changePassword"), jsonObject,
			new Response.Listener<JSONObject>(){
			@Override
			public void onResponse(JSONObject jsonObject) {	
			    Log.e("DDD", jsonObject.toString());
			    dialog.dismiss();
			    jsonChangePassword(jsonObject.toString());
			}
			}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Only a TimeoutError produces a toast; other errors just log and close the
				// dialog.
				Log.v("DDD", volleyError.toString());
				dialog.dismiss();
				//超时回调
				if (volleyError instanceof TimeoutError) {
					handler.sendEmptyMessage(REQUEST_OUT_TIME);
				}
			}
			}){
			@Override
			public Map<String, String> getHeaders() {

			HashMap<String,String> headers = new HashMap<String, String>();
			headers.put("Accept", "application/json");
			headers.put("Content-Type", "application/json; charset=UTF-8");
			return headers;

			}
				@Override
				  public RetryPolicy getRetryPolicy() {
				    // 5000 ms timeout with 0 retries: a single attempt, so a slow server gives a
				    // TimeoutError after about five seconds.
				    RetryPolicy retryPolicy = new DefaultRetryPolicy(5000,
				        0,
				        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
				    return retryPolicy;}
			};
			requestQueue.add(jsonRequest);
	}

	/**
	 * Uses a fresh Gson per reply, stores the parsed bean in the field, then posts CHANGE_PASSWORD
	 * so the handler reads it on the main thread.
	 */
	protected void jsonChangePassword(String response) {
		Gson gson = new Gson();
		modificationPasswordBean =  gson.fromJson(response, ModificationPasswordBean.class);
		Log.e("DDD", modificationPasswordBean.toString());
		handler.sendEmptyMessage(CHANGE_PASSWORD);
	}

	/**
	 * Created during construction on the main thread, so the no-argument Handler runs its toasts
	 * and finish() on the main Looper.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what == CHANGE_PASSWORD){
				// "051" shows success and finishes the screen, "052" shows a failure toast and
				// keeps the screen open, and any other code shows the server's own respMesg text.
				if(modificationPasswordBean.getRespCode().equals("051")){
					Toast.makeText(getApplicationContext(), "修改密码成功！！！", Toast.LENGTH_SHORT).show();
					finish();
				}else if(modificationPasswordBean.getRespCode().equals("052")){
					Toast.makeText(getApplicationContext(), "修改密码失败！！！", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(getApplicationContext(), modificationPasswordBean.getRespMesg(), Toast.LENGTH_SHORT).show();
				}
			}
			// A separate if rather than else, but msg.what can equal only one of the two codes, so
			// at most one branch runs.
			if(msg.what == REQUEST_OUT_TIME){
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
			}
		};
	};
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// A filter that accepts every request cancels all pending calls, so no listener runs for
		// them after the activity is destroyed.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		ActivityManage.getInstance();
		ActivityManage.removeActivity(this);
	}
}
