/*
 * Lets a logged-in user enter a recommendation code and registers it with the server in two steps.
 * A click checks the code's format, then requestQueryRecoCode posts it for lookup.
 * jsonQueryRecoCode parses each JSON reply into the shared respCode field and hands it to the
 * Handler under a message code. Only a lookup reply of "085" stores the code as org_code in
 * SharedPreferencesUtil and triggers requestSaveRecoCode. A save reply of "000" then opens
 * CourseSelectActivity. Both requests send the same signed fields with a single-attempt 5-second
 * policy, and onDestroy cancels everything still queued.
 */
package com.lorrinex.staging.activity;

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
import com.lorrinex.staging.bean.InviteCodeBean;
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

public class InviteCodeActivity extends Activity implements View.OnClickListener,ConstantString{

	private RequestQueue requestQueue;
	private ImageView lb_mBack ;
	private ProgressDialog dialog;
	private TextView lb_title_content;
	private EditText lb_recommend_code;
	private Button lb_btn_affirm_recommendcode;
	private String loginPhone;
	private Gson gson;
	/**
	 * Written by jsonQueryRecoCode just before a message is posted and read by the handler, so it
	 * always holds the most recently parsed reply, whichever request that came from.
	 */
	private String respCode;
	private SharedPreferencesUtil mSP;
	/**
	 * QUERY_RECO_CODE and SAVE_RECO_CODE double as message codes and as the state that tells
	 * jsonQueryRecoCode which request a reply belongs to; REQUEST_OUT_TIME is posted only for a
	 * Volley TimeoutError.
	 */
	private final int QUERY_RECO_CODE = 1;
	private final int SAVE_RECO_CODE = 2;
	private final int REQUEST_OUT_TIME = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_invite_code);
		// One queue per activity instance; onDestroy cancels every request still on it.
		requestQueue = Volley.newRequestQueue(this);
		//创建Gson
		gson = new Gson();	
		// Registered with ActivityManage here and removed again in onDestroy.
		ActivityManage.getInstance().addActivity(this);
		bindViews();
	}

	/**
	 * Second step, reached only from the handler after the lookup returned "085". It re-reads the
	 * EditText at send time, so the saved code is whatever the field holds then, the same text the
	 * handler has just stored as org_code.
	 */
	protected void requestSaveRecoCode() {	

	dialog = ProgressDialog.show(this, "", "正在提交到服务器中...");
	
	Map<String,String> map = new HashMap<String, String>();
	map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
	map.put("entranceID", "11" );
	map.put("reqTime",DetectionUtil.getTime());
	// sign is the MD5 of loginPhone followed by a timestamp from DetectionUtil.getTime(); when
	// loginPhone is empty only the timestamp is hashed.
	map.put("sign", Md5Utils.md5(loginPhone+DetectionUtil.getTime()));
	SharedPreferencesUtil util =SharedPreferencesUtil.getInstance(this);
    SharedPreferencesUtil.getInstance(this).getClass();
	// Token comes from preferences, with an empty string when none is stored.
	map.put("token",  util.getStirng("token",""));
	map.put("loginPhone", loginPhone);
	map.put("recoCode", lb_recommend_code.getText().toString());
	JSONObject jsonObject = new JSONObject(map);	
	JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Method.POST, ConstantString.getSeverUrl("http://www.loan-gateway.example/gatewayserver/org/saveRecoCode"), jsonObject,
		new Response.Listener<JSONObject>(){
		@Override
		public void onResponse(JSONObject jsonObject) {		
		    dialog.dismiss();
		    Log.e("DDD",jsonObject.toString());
		    
		    // Routed with SAVE_RECO_CODE so the handler applies the "000" check instead of the
		    // lookup codes.
		    jsonQueryRecoCode(jsonObject.toString(),SAVE_RECO_CODE);
		}
		}, new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError volleyError) {
			// Only a timeout reaches the user, as a toast; any other error just closes the
			// progress dialog and is logged.
			dialog.dismiss();
			//超时回调
			if(volleyError instanceof TimeoutError)
			handler.sendEmptyMessage(REQUEST_OUT_TIME);
			Log.v("DDD", volleyError.toString());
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
			    // 5000 ms timeout with 0 retries means one attempt: a slow server yields a
			    // TimeoutError after about five seconds rather than a resend.
			    RetryPolicy retryPolicy = new DefaultRetryPolicy(5000,
			        0,
			        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
			    return retryPolicy;}
		};
		requestQueue.add(jsonRequest);
	}

	private void bindViews(){
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_recommend_code = (EditText) findViewById(R.id.lb_recommend_code);
		lb_btn_affirm_recommendcode = (Button) findViewById(R.id.lb_btn_affirm_recommendcode);								
		lb_mBack.setOnClickListener(this);
		lb_title_content.setText("推荐码");
		lb_btn_affirm_recommendcode.setOnClickListener(this);
		SharedPreferencesUtil util =SharedPreferencesUtil.getInstance(this);
	    SharedPreferencesUtil.getInstance(this).getClass();
	    // loginPhone is read once here and reused by both requests; when it is empty only a log
	    // line is written, and requests still go out with an empty phone.
	    loginPhone = util.getStirng("user_number", "");
	    if(loginPhone.equals("")){
	    	Log.e("DDD", "号码为空");
	    }
	}
	



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lb_mBack:
			finish();
			break;
		case R.id.lb_btn_affirm_recommendcode:
			String recommendCode = lb_recommend_code.getText().toString();
			// Nothing is sent unless DetectionUtil.isrecommendCode accepts the text; the toast
			// describes the rule as 6–11 digits or letters.
			if(DetectionUtil.isrecommendCode(recommendCode)){
				requestQueryRecoCode();
			}else {
				Toast.makeText(getApplicationContext(), "输入项，6-11位数字/英文", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * First step: asks the server about the typed code, and the handler decides from the reply's
	 * respCode whether to continue to the save request.
	 */
	private void requestQueryRecoCode() {
		dialog = ProgressDialog.show(this, "", "请求网络中...");
		Map<String,String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11" );
		map.put("reqTime",DetectionUtil.getTime());
		Log.e("DDD","::::"+loginPhone+DetectionUtil.getTime());
		map.put("sign", Md5Utils.md5(loginPhone+DetectionUtil.getTime()));
		SharedPreferencesUtil util =SharedPreferencesUtil.getInstance(this);
	    SharedPreferencesUtil.getInstance(this).getClass();
		map.put("token",  util.getStirng("token",""));
		map.put("recoCode", lb_recommend_code.getText().toString());
		map.put("loginPhone", loginPhone);
		JSONObject jsonObject = new JSONObject(map);	
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Method.POST, ConstantString.getSeverUrl("http://www.loan-gateway.example/gatewayserver/org/queryRecoCode"), jsonObject,
			new Response.Listener<JSONObject>(){
			@Override
			public void onResponse(JSONObject jsonObject) {		
			    dialog.dismiss();
			    Log.e("DDD",jsonObject.toString());	    
			    // Routed with QUERY_RECO_CODE so the handler applies the lookup codes.
			    jsonQueryRecoCode(jsonObject.toString(),QUERY_RECO_CODE);
			}
			}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				dialog.dismiss();
				//超时回调
				if(volleyError instanceof TimeoutError)
				handler.sendEmptyMessage(REQUEST_OUT_TIME);
				Log.v("DDD", volleyError.toString());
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
				    RetryPolicy retryPolicy = new DefaultRetryPolicy(5000,
				        0,
				        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
				    return retryPolicy;}
			};
			requestQueue.add(jsonRequest);
	}

	/**
	 * Gson maps any reply onto InviteCodeBean; only its respCode is kept, then the message
	 * matching state is posted. A state other than the two request codes posts nothing.
	 */
	protected void jsonQueryRecoCode(String response,int state) {
		InviteCodeBean inviteCodeBean = gson.fromJson(response, InviteCodeBean.class);
		respCode = inviteCodeBean.getRespCode();
		if(state == QUERY_RECO_CODE)
		handler.sendEmptyMessage(QUERY_RECO_CODE);
		else if(state == SAVE_RECO_CODE){
		handler.sendEmptyMessage(SAVE_RECO_CODE);
		}
	}

	/**
	 * Created during construction on the main thread, so the no-argument Handler binds to the main
	 * Looper and toasts, preference writes and the follow-up request all run there.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case QUERY_RECO_CODE:
				Log.e("DDD", respCode);
				// "086" shows the unknown-code toast, "085" is the only reply that persists the
				// code and moves on to the save request, and any other value shows a generic
				// data-error toast.
				if(respCode.equals("086")){
					Toast.makeText(getApplicationContext(), "机构码不存在", Toast.LENGTH_SHORT).show();
				}else if(respCode.equals("085")){
					//存组织码  重要
					SharedPreferencesUtil util =SharedPreferencesUtil.getInstance(getApplicationContext());
				    SharedPreferencesUtil.getInstance(getApplicationContext()).getClass();
					util.putStirng("org_code", lb_recommend_code.getText().toString());
					requestSaveRecoCode();
				}else{
					Toast.makeText(getApplicationContext(), "数据异常", Toast.LENGTH_SHORT).show();
				}
				break;
			case SAVE_RECO_CODE:
				
				// Only "000" advances: CourseSelectActivity opens and this screen finishes, so
				// back does not return here.
				if(respCode.equals("000")){
					Intent intent = new Intent(InviteCodeActivity.this,CourseSelectActivity.class);
					startActivity(intent);
					finish();
				}else{
					Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// A filter that accepts every request cancels all pending calls, so Volley delivers no
		// listener callbacks for them after the activity is gone.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		ActivityManage.removeActivity(this);
	}
	
}
