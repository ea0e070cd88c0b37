/*
 * Shows the user's bank card (card number, bank and opening location), lets the user change it
 * through pickers and submits it to the server. Creating the screen fetches the stored card, and
 * every start posts a user-info query whose bank status decides whether the fields can be edited
 * and the save button is shown. Each of the three Volley requests parses its JSON into a bean
 * field and then posts a message to the handler, which reads that bean to update the views. The
 * bean must therefore be set before its message is sent. Picker results come back through
 * onActivityResult, and the select field records which picker was opened.
 */
package com.lorrinex.staging.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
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
import com.lorrinex.staging.dialog.CityPickerDialogActivity;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bean.BankCardInfoBean;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.bean.SaveInfoBean;
import com.lorrinex.staging.dialog.ShowDialogActivity;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.ShowData;
import com.lorrinex.staging.utils.SystemUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class BankCardActivity extends Activity implements View.OnClickListener,ConstantString {
	/**
	 * Second progress dialog, created anew on every save request; the save callbacks dismiss it
	 * along with mDialog.
	 */
	private ProgressDialog dialog = null;
	/**
	 * Message codes for the handler; they must stay distinct because handleMessage switches on
	 * them.
	 */
	private final int GET_BANK_CARD_INFO = 1;
	private final int SAVE_BANK_CARD_INFO = 2;
	private final int REQUEST_OUT_TIME = 3;
	private final static int QUERY_USER_INFO = 4;
	private EditText lb_bank_card_number,lb_bank_suoshu_bank,lb_bank_kaihu_address;
	private Button lb_btn_bank_save;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private RequestQueue requestQueue;
	private Gson gson;
	private BankCardInfoBean bankCardInfoBean;
	private SaveInfoBean saveInfoBean;
	/**
	 * bank holds the bank code that is sent as bankName; provice and city come either from
	 * splitString on the server's location or from the city picker.
	 */
	private String provice,city,bank,loginPhone;
	/**
	 * Both pickers are started with this same code, 0, so onActivityResult uses select to tell
	 * their results apart.
	 */
	private int requestCode = 0;
	/**
	 * -1 means no picker has been opened, 1 means the bank picker and 2 means the city picker.
	 */
	private int select = -1;
	private boolean mIsFromMyAct;
	private boolean mIsFromBorrowMoney;
	/**
	 * Null until the user-info query answers; onClick compares it with constant.equals, so null
	 * simply leaves the pickers open.
	 */
	private String mLastFlushBankStatus;
	private ProgressDialog mDialog;
	private SharedPreferencesUtil mSP;
	
	/**
	 * Indexed by the bank picker's SELECT_STRING, the same index used on ShowData.getBankName(),
	 * so both lists must keep the same order.
	 */
	private String[]  BANK_ABBREVIATION = {
			"BOC",
			"ICBC",
			"CMB",
			"CCB",
			"PSBC",
			"CMBC",
			"CIB",
			"CEB"};
	private QueryUserInfoBean queryUserInfoBean;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    mSP = SharedPreferencesUtil.getInstance(this);
		// Showing and then dismissing creates the dialog once, so later code only calls show() and
		// dismiss() on this one instance.
		mDialog = ProgressDialog.show(this, "", "网络请求中...");
		mDialog.dismiss();
		Intent intent = getIntent();
		mIsFromMyAct = intent.getBooleanExtra("MY_ACTIVITY", false);
		mIsFromBorrowMoney = intent.getBooleanExtra("borrow_money", false);
		setContentView(R.layout.lb_activity_bank_card);
		ActivityManage.getInstance().addActivity(this);
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
		// Must be read before bindViews, because bindViews starts requestGetBankInfo, which puts
		// loginPhone in the body and the sign.
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");
		bindViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();	
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_BANK_CARD_INFO:
				setBankCardInfo();
				break;
			case SAVE_BANK_CARD_INFO:
				saveState();
				break;
			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
				break;
			case QUERY_USER_INFO:
				// queryUserInfoBean was assigned in jsonQueryUserInfo just before this message was
				// posted.
				setBindBankStatus(queryUserInfoBean.getBankStatus());
				break;
			default:
				break;
			}
		}
	};
	
	protected void saveState() {
		// Code "076" opens BindBankCardActivity, passes both entry flags on and closes this
		// screen; "077", "888" and "047" only toast, and any other code does nothing.
		if(saveInfoBean.getRespCode().equals("076")){
			Intent intent = new Intent(getApplicationContext(),BindBankCardActivity.class);
			intent.putExtra("MY_ACTIVITY", mIsFromMyAct);
			intent.putExtra("borrow_money", mIsFromBorrowMoney);
			startActivity(intent);
			finish();
		}else if(saveInfoBean.getRespCode().equals("077")){
			Toast.makeText(getApplicationContext(), "银行卡信息保存失败", Toast.LENGTH_SHORT).show();
		}else if("888".equals(saveInfoBean.getRespCode())){
			Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
		}else if("047".equals(saveInfoBean.getRespCode())){
			Toast.makeText(getApplicationContext(), "resCode: "+saveInfoBean.getRespCode(), Toast.LENGTH_SHORT).show();
		}
		
	}

	protected void setBankCardInfo() {
		lb_bank_card_number.setText(bankCardInfoBean.getCardNo());
		lb_bank_suoshu_bank.setText((bankCardInfoBean.getBankName()));
		bank = bankCardInfoBean.getBankNo();
	    lb_bank_kaihu_address.setText(bankCardInfoBean.getBanklocation());
	    // Derives provice and city from the stored location, so a save without reopening the city
	    // picker still sends them.
	    splitString(bankCardInfoBean.getBanklocation());
	}
	
	private void setBindBankStatus(String bankStatus) {
		// Kept so onClick can block the pickers without waiting for another query.
		mLastFlushBankStatus = bankStatus;
		// 保存当前最新的绑卡状态
		SharedPreferencesUtil.getInstance(this).putStirng("bankStatus", bankStatus);
		// 根据绑卡状态决定是否允许编辑
		if (bankStatus.equals("2")
		 || bankStatus.equals("4")|| bankStatus.equals("0")) {
			isFocusable(false);
 		}else if (bankStatus.equals("") || bankStatus.equals("3") 
				|| bankStatus.equals("5") || bankStatus.equals("1") 
				|| bankStatus.equals("6")){
			isFocusable(true);
		}
	}
	
	/**
	 * Both branches give the same result: the save button is visible exactly when focusable is
	 * true, whichever screen opened this one.
	 */
	private void isFocusable(boolean focusable) {
        if (mIsFromMyAct){
        	if (focusable) {
        		lb_btn_bank_save.setVisibility(View.VISIBLE);
    		}else {
    			lb_btn_bank_save.setVisibility(View.GONE);
    		}
		}else {
			if (focusable) {
				lb_btn_bank_save.setVisibility(View.VISIBLE);
			}else {
				lb_btn_bank_save.setVisibility(View.GONE);
			}
		}
		lb_bank_card_number.setFocusable(focusable);
		// The bank and address fields keep InputType.TYPE_NULL from bindViews, so even when
		// focusable they get no keyboard and change only through the pickers.
		lb_bank_suoshu_bank.setFocusable(focusable);
		lb_bank_kaihu_address.setFocusable(focusable);
	}

	/**
	 * Splits on the first marker found; for example, "广东省深圳市" gives provice "广东省" and city "深圳市",
	 * and "北京市朝阳区" gives "北京市" and "朝阳区市". When the text has neither marker, both fields stay
	 * unchanged.
	 */
	private void splitString(String str) {
		if (str == null) {
			return;
		}
    	if(str.contains("省")){
    	String[] spilit = str.split("省");
    	provice = spilit[0] + "省";
    	// split drops trailing empty pieces, so "广东省" yields one element and city keeps its
    	// previous value.
    	if(spilit.length >=2){
    		city = spilit[1].trim();
    	}
    	}else if(str.contains("市")){
    		String[] spilit = str.split("市");
    		provice = spilit[0] + "市";
    		if(spilit.length >=2){
    			city = spilit[1].trim()+"市";
    		}
    	}
	}
	
	/**
	 * 初始化控件
	 */
	private void bindViews() {
		lb_bank_card_number = (EditText) findViewById(R.id.lb_bank_card_number);
		lb_bank_suoshu_bank = (EditText) findViewById(R.id.lb_bank_suoshu_bank);
		lb_bank_kaihu_address = (EditText) findViewById(R.id.lb_bank_kaihu_address);
		lb_btn_bank_save = (Button) findViewById(R.id.lb_btn_bank_save);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		// Sent before the rest of the view setup, but its response is delivered asynchronously, so
		// the views below are configured before setBankCardInfo runs.
		requestGetBankInfo();
		lb_bank_suoshu_bank.setInputType(InputType.TYPE_NULL);
		lb_bank_kaihu_address.setInputType(InputType.TYPE_NULL);
		lb_bank_suoshu_bank.setFocusable(false);
		lb_bank_kaihu_address.setFocusable(false);
		// Stays INVISIBLE until the bank status arrives and isFocusable shows or hides it.
		lb_btn_bank_save.setVisibility(View.INVISIBLE);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("银行卡");
		if (mIsFromMyAct) {
			lb_btn_bank_save.setText("保存");
		}else {
			lb_btn_bank_save.setText("下一步");
		}
		lb_mBack.setOnClickListener(this);
		lb_bank_suoshu_bank.setOnClickListener(this);
		lb_bank_kaihu_address.setOnClickListener(this);
		lb_btn_bank_save.setOnClickListener(this);
	}

	/**
	 * 获取银行信息
	 */
	private void requestGetBankInfo() {
		// mDialog is shared by all three requests, so whichever callback finishes first dismisses
		// it for all of them.
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		// The sign is the MD5 of loginPhone followed by the request time.
		map.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		map.put("loginPhone", loginPhone);
		// Only a copy without the token is logged.
		Map<String, String> logMap = new HashMap<String, String>(map);
		logMap.remove("token");
		Log.e("TAG", "map:"+logMap.toString());
		
		JSONObject jsonObject = new JSONObject(map);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://www.loanapp.example/gatewayserver/user/getbankInfo"), jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						mDialog.dismiss();
						Log.e("TAG", "get:"+response.toString());
						jsonGetBankInfo(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						mDialog.dismiss();
						Log.v("DDD", error.toString());
					}
				}){
			@Override
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				// Five-second timeout with no retries, so a slow server fails fast.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);
				return retryPolicy;
			}

			@Override
			public void deliverError(VolleyError error) {
				// Timeouts also post REQUEST_OUT_TIME so the user sees a toast; super still calls
				// the ErrorListener, which dismisses the dialog.
				if (error instanceof TimeoutError) {
					handler.sendEmptyMessage(REQUEST_OUT_TIME);
				}
				super.deliverError(error);
			}
		};
		requestQueue.add(jsonRequest);
	}

	/**
	 * Json 数据解析
	 * 
	 * @param info
	 */
	protected void jsonGetBankInfo(String info) {
		bankCardInfoBean = gson.fromJson(info, BankCardInfoBean.class);
		Log.e("test---", bankCardInfoBean.toString());
		handler.sendEmptyMessage(GET_BANK_CARD_INFO);
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// Back from the "my" screen just closes this one; from any other entry it opens
		// CourseSelectActivity, the same as onKeyDown.
		case R.id.lb_mBack:
			if (mIsFromMyAct) {
				finish();
			}else {
				intent = new Intent(getApplicationContext(),CourseSelectActivity.class);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.lb_btn_bank_save:
			if (isInfoCorrect()){
			   requestSaveBankInfo();
			}
			break;
		case R.id.lb_bank_kaihu_address:
			// Only statuses "2" and "4" block this picker; status "0" makes the field unfocusable,
			// but tapping it still opens the picker.
			if (("2".equals(mLastFlushBankStatus)
					 || "4".equals(mLastFlushBankStatus))) {
				return;
			}
			select = 2;
			intent.setClass(this, CityPickerDialogActivity.class);
			startActivityForResult(intent, requestCode);
			break;
		case R.id.lb_bank_suoshu_bank:
			if (("2".equals(mLastFlushBankStatus) 
					|| "4".equals(mLastFlushBankStatus))) {
				return;
			}
			select = 1;
			intent.setClass(this, ShowDialogActivity.class);
			intent.putExtra("FLAG", "bank");
			startActivityForResult(intent, requestCode);
			break;
		default:
			break;
		}	
	}
	
	/**
	 * 提交银行信息
	 */
	private void requestSaveBankInfo() {
		// Each save creates a new ProgressDialog, which replaces the previous reference in dialog.
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		map.put("loginPhone", loginPhone);
		map.put("cardNo", lb_bank_card_number.getText().toString());
		map.put("bankName", bank);
		map.put("cardProv", provice);
		map.put("cardCity", city);
		Map<String, String> logMap = new HashMap<String, String>(map);
		logMap.remove("token");
		Log.e("TAG", "map:"+logMap.toString());
		
		JSONObject jsonObject = new JSONObject(map);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://www.loanapp.example/gatewayserver/user/saveBankInfo"), jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						mDialog.dismiss();
						dialog.dismiss();
						Log.e("TAG", "save:"+response.toString());
						jsonSaveBankInfo(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						mDialog.dismiss();
						dialog.dismiss();
						Log.v("DDD", error.toString());
					
					}
				}){
			@Override
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);
				return retryPolicy;
			}

			@Override
			public void deliverError(VolleyError error) {
				if (error instanceof TimeoutError) {
					handler.sendEmptyMessage(REQUEST_OUT_TIME);
				}
				super.deliverError(error);
			}
		};
		requestQueue.add(jsonRequest);
	}
	
	protected void jsonSaveBankInfo(String info) {
		saveInfoBean = gson.fromJson(info, SaveInfoBean.class);
		Log.e("TAG", saveInfoBean.toString());
		handler.sendEmptyMessage(SAVE_BANK_CARD_INFO);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only requestCode 0 with resultCode 200 is handled; any other result, such as backing out
		// of a picker, leaves the fields unchanged.
		if (requestCode == 0) {
			if (200 == resultCode) {
				if (1 == select) {
					// A missing extra defaults to index 1, which gives "ICBC" and the second bank
					// name; for example, an index of 2 gives "CMB".
					bank = BANK_ABBREVIATION[data.getIntExtra("SELECT_STRING", 1)];
					lb_bank_suoshu_bank.setText((ShowData.getBankName().get(data.getIntExtra("SELECT_STRING", 1))));
				}else if (2 == select) {
					provice = data.getStringExtra("PROVICE");
					city = data.getStringExtra("CITY");
					// Joined without a separator, e.g. "广东省" + "深圳市" gives "广东省深圳市", which
					// splitString can split back.
					lb_bank_kaihu_address.setText(provice+city);
				}
			}
		}
	}
	/**
	 * 判断输入框内容是否正确
	 */
	private boolean isInfoCorrect() {
		// Checks run in order and stop at the first failure, so only one toast shows.
		Boolean result = true;
		if (!DetectionUtil.isBankCard(lb_bank_card_number.getText().toString().trim())) {
			result =  false;
			Toast.makeText(this, "请输入16-19位的银行卡号码", Toast.LENGTH_SHORT).show();
		}else if ("".equals(lb_bank_suoshu_bank.getText().toString().trim())) {
			result = false;
			Toast.makeText(this, "请选择所属银行", Toast.LENGTH_SHORT).show();
		}else if ("".equals(lb_bank_kaihu_address.getText().toString().trim())) {
			result = false;
			Toast.makeText(this, "请选择银行开户地", Toast.LENGTH_SHORT).show();
		}
		return result;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handled fully here and returns true, so the default back behaviour never
		// runs on top of it.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mIsFromMyAct) {
				finish();
			}else {
				Intent intent = new Intent(getApplicationContext(),CourseSelectActivity.class);
				startActivity(intent);
				finish();
			}	
		}else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including the return from a picker, so the lock state is fetched
		// again each time the screen becomes visible.
		requestQueryUserInfo();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.removeActivity(this);
		// Dismissed so the dialog's window does not outlive the activity.
		mDialog.dismiss();
	}
	
	/**
	 * 根据用户信息查询请求获取的绑卡信息
	 */
	private void requestQueryUserInfo() {
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		map.put("loginPhone", loginPhone);
		JSONObject jsonObject = new JSONObject(map);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://www.loanapp.example/gatewayserver/user/queryUserInfo"), jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						mDialog.dismiss();
						Log.e("DDD", "**VV"+ response.toString());
						jsonQueryUserInfo(response.toString());						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						mDialog.dismiss();
						Log.v("DDD", error.toString());
					}
				}){
			@Override
			public Map<String, String> getHeaders() {
				HashMap<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);
				return retryPolicy;
			}

			@Override
			public void deliverError(VolleyError error) {
				if (error instanceof TimeoutError) {
					handler.sendEmptyMessage(REQUEST_OUT_TIME);
				}
				super.deliverError(error);
			}
		};
		requestQueue.add(jsonRequest);
	}
	
	protected void jsonQueryUserInfo(String info) {
		queryUserInfoBean = gson.fromJson(info, QueryUserInfoBean.class);
		handler.sendEmptyMessage(QUERY_USER_INFO);
	}
}
