/*
 * Shows and edits a user's QQ number, email and WeChat ID as one step of a multi-step flow. It
 * reads the current values from the gateway when the screen opens and posts edits back. bindViews
 * starts the fetch. The Volley callback parses the reply with Gson into otherInfoBean and posts
 * GET_OTHER_INFO, and the handler then fills and locks or unlocks the fields. A validated save
 * posts the three fields; the reply lands in saveInfoBean and is routed through SAVE_OTHER_INFO to
 * saveState. The single dialog field holds whichever progress dialog was opened last, and both
 * request callbacks dismiss it.
 */
package com.lorrinex.staging.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import com.lorrinex.staging.bean.OtherInfoBean;
import com.lorrinex.staging.bean.SaveInfoBean;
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

public class OtherInfoActivity extends AbstractPopStepActivity	implements OnClickListener, ConstantString {	
	
	private EditText lb_et_qq;
	private EditText lb_et_mailbox;
	private EditText lb_et_wechat;
	private Button lb_btn_other_save;

	private OtherInfoBean otherInfoBean;
	private ProgressDialog dialog;
	private Gson gson;
	private RequestQueue requestQueue;
	private SaveInfoBean saveInfoBean;
	
	/**
	 * Message codes for handler. GET and SAVE carry no payload: the parsed bean is stored in a
	 * field before the message is sent, so that field must be assigned first.
	 */
	private final int GET_OTHER_INFO = 1;
	private final int SAVE_OTHER_INFO = 2;
	private final int REQUEST_OUT_TIME = 3;
	
	private String loginPhone;
	private boolean next;
	/**
	 * Set from the MY_ACTIVITY intent extra; it picks between save-and-close behaviour and
	 * next-step behaviour, alongside the inherited mBorrowMoney and mIsLoopStep flags.
	 */
	private boolean mIsFromMyAct;
	private SharedPreferencesUtil mSP;
	private ImageView lb_mBack;
	private TextView lb_title_content;

	/**
	 * Created on the UI thread without a looper argument, so it binds to the main looper and runs
	 * setData, saveState and the timeout toast there.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_OTHER_INFO:
				setData();
				break;
			case SAVE_OTHER_INFO:
				saveState();
				break;
			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
				break;	
			default:
				break;
			}
		};
	};

	/**
	 * Branches on the response code parsed into saveInfoBean. 888 and 075 show error toasts and
	 * keep the screen open. 074 is treated as saved and finishes the activity. Any other code is
	 * shown raw in a toast. From MY_ACTIVITY, a successful save shows a toast; when mBorrowMoney
	 * is set, it also clears mIsLoopStep and returns result code 2. Otherwise mIsLoopStep is set
	 * to true before finishing.
	 */
	protected void saveState() {
		if("888".equals(saveInfoBean.getRespCode())){
			Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
		}else if("075".equals(saveInfoBean.getRespCode())){
			Toast.makeText(getApplicationContext(), "其它信息保存失败", Toast.LENGTH_SHORT).show();
		}else if("074".equals(saveInfoBean.getRespCode())){
			if(mIsFromMyAct){
				Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
				if(mBorrowMoney){
					mIsLoopStep=false;
					setResult(2);
				}
				finish();
			}else {
				if(dialog.isShowing()){
					dialog.dismiss();
				}
				mIsLoopStep = true;
				finish();
			}
			
		}else {
			Toast.makeText(getApplicationContext(), "resCode: "+saveInfoBean.getRespCode(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_other_info);
		mSP = SharedPreferencesUtil.getInstance(this);
		mIsFromMyAct = getIntent().getBooleanExtra("MY_ACTIVITY", false);
		ActivityManage.getInstance().addActivity(this);
		requestQueue = Volley.newRequestQueue(OtherInfoActivity.this);
		gson = new Gson();
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");
		bindViews();
	}
	/**
	 * Fills the three fields from otherInfoBean, then uses the status string to decide
	 * editability. Status 2 locks the fields and hides the save button. Status 1 or blank unlocks
	 * them and shows the button. Any other value leaves the state bindViews set, with the button
	 * invisible.
	 */
	protected void setData() {	
		lb_et_qq.setText(otherInfoBean.getQqNo());
		lb_et_mailbox.setText(otherInfoBean.getEmail());
		lb_et_wechat.setText(otherInfoBean.getWeixinNo());
		
		String status = otherInfoBean.getOtherInfoStatus();
		if(status.equals("2")){
			isFocusable(false);
		}else if(status.equals("1") || status.equals("")){
			isFocusable(true);
		}
	}
	/**
	 * The save button is visible exactly when the fields are focusable, whichever way the screen
	 * was opened.
	 */
	private void isFocusable(boolean focus) {
		if(mIsFromMyAct){
			if(focus){
				lb_btn_other_save.setVisibility(Button.VISIBLE);
			}else {
				lb_btn_other_save.setVisibility(Button.INVISIBLE);
			}
		}else {
			if(focus){
				lb_btn_other_save.setVisibility(Button.VISIBLE);
			}else {
				lb_btn_other_save.setVisibility(Button.INVISIBLE);
			}
		}
		
		lb_et_qq.setFocusable(focus);
		lb_et_mailbox.setFocusable(focus);
		lb_et_wechat.setFocusable(focus);
	}
	/**
	 * The save button is hidden before the fetch starts, so it appears only after setData has seen
	 * the status. Because the fetch starts here, the progress dialog is created during onCreate.
	 * The label is 保存 (save) from MY_ACTIVITY and 下一步 (next) otherwise, and mBorrowMoney forces
	 * 下一步 in either case.
	 */
	private void bindViews() {
		lb_et_qq = (EditText) findViewById(R.id.lb_et_qq);
		lb_et_mailbox = (EditText) findViewById(R.id.lb_et_mailbox);
		lb_et_wechat = (EditText) findViewById(R.id.lb_et_wechat);
		lb_btn_other_save = (Button) findViewById(R.id.lb_btn_other_save);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		
		lb_btn_other_save.setVisibility(Button.INVISIBLE);
		requestGetOtherInfo();	
		
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("其它信息");
		if(mIsFromMyAct){
			lb_btn_other_save.setText("保存");
		}else {
			lb_btn_other_save.setText("下一步");
		}
		if(mBorrowMoney){
			lb_btn_other_save.setText("下一步");
		}
		
		lb_mBack.setOnClickListener(this);
		lb_btn_other_save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Save sends only when isInfoCorrect passes. Back clears mIsLoopStep, then either just
		// finishes (MY_ACTIVITY) or opens CourseSelectActivity first, the same path the hardware
		// back key takes in onKeyDown.
		switch (v.getId()) {
		case R.id.lb_btn_other_save:
			if(isInfoCorrect()){
				requestSaveOtherInfo();
			}
			break;
		case R.id.lb_mBack:
			mIsLoopStep = false;
			if(mIsFromMyAct){
				finish();
			}else {
				Intent intent = new Intent(this,CourseSelectActivity.class);
				startActivity(intent);
				finish(); 
			}
			break;
		}
	}
	/**
	 * Posts the edited fields to saveotherInfo, together with the same identity fields that
	 * requestGetOtherInfo sends. The reply reaches saveState through jsonSaveOtherInfo and
	 * SAVE_OTHER_INFO.
	 */
	private void requestSaveOtherInfo() {
		dialog = ProgressDialog.show(OtherInfoActivity.this, "", "正在保存数据...");
		Map<String, String> map = new HashMap<String, String>();	
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		// sign is the MD5 of loginPhone followed by the string from DetectionUtil.getTime; token
		// is read from shared preferences under the key token.
		map.put("sign", Md5Utils.md5(loginPhone+DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		map.put("loginPhone", loginPhone);
		map.put("email", lb_et_mailbox.getText().toString());
		map.put("qq", lb_et_qq.getText().toString());
		map.put("weiXinNo", lb_et_wechat.getText().toString());
		JSONObject obj = new JSONObject(map);
		
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Method.POST, 
				ConstantString.getSeverUrl("http://www.lender.example/gatewayserver/user/saveotherInfo"), 
				obj,
				new Response.Listener<JSONObject>() {
			
			// Runs on the main thread. The dialog is dismissed before parsing, so it closes even
			// if a later step throws.
			@Override
			public void onResponse(JSONObject response) {
				Log.e("DDD", response.toString());
				dialog.dismiss();
				jsonSaveOtherInfo(response.toString());
			}
		}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dialog.dismiss();
						// Only timeouts produce a toast; any other error is only logged, and the
						// screen stays as it was.
						if(error instanceof TimeoutError){
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
						Log.v("DDD", error.toString());
					}
				}){
			public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
		        headers.put("Content-Type", "application/json; charset=UTF-8");
		        return headers;
			}
			
			@Override
			public RetryPolicy getRetryPolicy() {
				// 5000 ms per attempt with 0 retries. A request that gets no answer fails with
				// TimeoutError after about 5 seconds, and the backoff multiplier has nothing to
				// scale.
				DefaultRetryPolicy policy = new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
				return policy;
			}
		};
		requestQueue.add(jsonRequest);
	}
	/**
	 * saveInfoBean is replaced before the message is queued, so saveState reads this reply.
	 */
	protected void jsonSaveOtherInfo(String result) {
		saveInfoBean = gson.fromJson(result, SaveInfoBean.class);
		Log.e("DDD", saveInfoBean.toString());
		handler.sendEmptyMessage(SAVE_OTHER_INFO);
	}
	/**
	 * Same request body as the save call, minus the three user fields. The reply feeds setData
	 * through jsonGetOtherInfo and GET_OTHER_INFO.
	 */
	private void requestGetOtherInfo() {
		dialog = ProgressDialog.show(OtherInfoActivity.this, "", "网络请求中...");	
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign", Md5Utils.md5(loginPhone+DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		map.put("loginPhone", loginPhone);
		JSONObject obj = new JSONObject(map);
		
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Method.POST, 
				ConstantString.getSeverUrl("http://www.lender.example/gatewayserver/user/getOtherInfo"), 
				obj, 
				new Response.Listener<JSONObject>() {
			
			@Override
			public void onResponse(JSONObject response) {
				Log.e("DDD", response.toString());
				dialog.dismiss();
				jsonGetOtherInfo(response.toString());
			}
		}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dialog.dismiss();
						if(error instanceof TimeoutError){
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
						Log.v("DDD", error.toString());
					}
				}){
			public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
		        headers.put("Content-Type", "application/json; charset=UTF-8");
		        return headers;
			}
			@Override
			public RetryPolicy getRetryPolicy() {
				DefaultRetryPolicy policy = new DefaultRetryPolicy(5000,0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
				return policy;
			}
		};	
		requestQueue.add(jsonRequest);
	}
	protected void jsonGetOtherInfo(String result) {
		// Stored in the field before GET_OTHER_INFO is sent, since setData reads it from there.
		otherInfoBean = gson.fromJson(result, OtherInfoBean.class);
		Log.e("DDD", otherInfoBean.toString());
		handler.sendEmptyMessage(GET_OTHER_INFO);
	}
	
	/**
	 * Checks stop at the first failure and show a single toast. QQ must pass isQQ and email must
	 * pass checkEmail. WeChat is checked only when it is non-blank after trimming, so an empty
	 * WeChat field is accepted. For example, a bad QQ number plus a bad email shows only the QQ
	 * message.
	 */
	private boolean isInfoCorrect() {
		Boolean result = true;
		if(!DetectionUtil.isQQ(lb_et_qq.getText().toString().trim())){
			result = false;
			Toast.makeText(OtherInfoActivity.this, "请输入正确的QQ号码", Toast.LENGTH_SHORT).show();
		}else if (!DetectionUtil.checkEmail(lb_et_mailbox.getText().toString().trim())) {
			result = false;
			Toast.makeText(OtherInfoActivity.this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show();
		}else if (!"".equals(lb_et_wechat.getText().toString().trim())) {
			if(!DetectionUtil.isWeChat(lb_et_wechat.getText().toString().trim())){
			result = false;
			Toast.makeText(OtherInfoActivity.this, "请输入正确的微信号", Toast.LENGTH_SHORT).show();
			}
		}
		return result;
	}
	/**
	 * Back is consumed (returns true) and follows the same path as the on-screen back icon; other
	 * keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mIsLoopStep = false;
			if(mIsFromMyAct){
				finish();
			}else {
				Intent intent = new Intent(this, CourseSelectActivity.class);
				startActivity(intent);
				finish();
			}						
		}else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	/**
	 * Unregisters from ActivityManage and closes dialog. onCreate always creates it through
	 * bindViews, so the field is set by the time this runs.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(OtherInfoActivity.this);
		dialog.dismiss();
	}
}
