/*
 * Drives an identity-verification form. On creation it fetches the user's saved identity record
 * and fills the fields. On save it validates the input, asks the server whether the ID number is
 * already bound, and only on code "079" posts the full record. Each Volley callback parses its
 * JSON with Gson into a bean field and then posts a message to the main-thread handler, which
 * reads that bean, so the bean is always set before its message is handled. The single dialog
 * field holds whichever progress dialog was opened last, and the two area fields share the select
 * and isAddress state with onActivityResult.
 */
package com.lorrinex.staging.activity;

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
import com.lorrinex.staging.bean.IDentityAuthenticationBean;
import com.lorrinex.staging.bean.IsExistCreNoBean;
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

/**
 * 身份验证 
 */
public class IDentityAuthenticationActivity extends AbstractPopStepActivity implements View.OnClickListener, ConstantString {
	// 地址选择请求码
	private int requestCode = 0;

	// Handler 消息类型
	private final int IS_EXIST_CRE_NO = 1;
	/**
	 * Message codes for the handler. Case 1 and case 4 in handleMessage match IS_EXIST_CRE_NO and
	 * REQUEST_OUT_TIME by literal value, so these numbers must stay as they are.
	 */
	private final int GET_INDE_INFO = 2;
	private final int SAVE_INDE_INFO = 3;
	private final int REQUEST_OUT_TIME = 4;
	// loading
	private ProgressDialog dialog;

	// 视图
	private EditText lb_et_name, lb_et_IDCardNo, lb_et_certificate_area, lb_et_dwell_area, lb_certificate_address,
			lb_et_specific_address;
	private Button lb_btn_save;
	private ImageView lb_mBack;
	private TextView lb_title_content;

	// JAVA web POJO类
	private IDentityAuthenticationBean bean;
	/**
	 * Each of these is assigned by its json... callback just before the matching handler message
	 * is sent, and is read only on the handler path.
	 */
	private SaveInfoBean saveInfoBean;
	private IsExistCreNoBean isExistCreNoBean;

	private RequestQueue requestQueue;
	private Gson gson;
	/**
	 * loginPhone is read once in onCreate from the stored "user_number". IDCard is set only by
	 * transitionLetter, which runs only when isInfoCorrect passes, so it holds the normalized
	 * number used by the save request.
	 */
	private String loginPhone,IDCard;

	private SharedPreferencesUtil mSP;
	/**
	 * True when the starting intent carried MY_ACTIVITY=true. It decides the save button label,
	 * what a successful save does and what back does.
	 */
	private boolean mIsFromMyAct;

	/**
	 * Created on the main thread, so messages posted from the network callbacks are handled there.
	 * Every case reads a bean that was set just before the message was sent.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// isExistCreNo接口数据回调成功,解析Json数据
				dialog.dismiss();
				// Only "079" continues to the save request, which opens its own progress dialog.
				// "078", "002" and any other code stop with a toast and leave the form as it is.
				if (isExistCreNoBean.getRespCode().equals("078")) {
					dialog.dismiss();
					Toast.makeText(getApplicationContext(), "您所填写的身份信息已被其他账号绑定", Toast.LENGTH_SHORT).show();
				} else if (isExistCreNoBean.getRespCode().equals("079")) {
					requestSaveIdeInfo();
				} else if (isExistCreNoBean.getRespCode().equals("002")) {
					dialog.dismiss();
					Toast.makeText(getApplicationContext(), "参数为空或参数错误", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
				}
				break;
			// On "065" a toast is shown and the fields stay empty. Any other code fills the form
			// from bean.
			case GET_INDE_INFO:
				// getIndeInfo接口数据回调成功,解析Json数据
				if (bean.getRespCode().equals("065")) {
					Toast.makeText(getApplicationContext(), "错误次数超出限制", Toast.LENGTH_SHORT).show();
				} else {
					setData();// 绑定数据
				}
				break;
			case SAVE_INDE_INFO:
				// saveIndeInfo接口数据回调成功,解析Json数据
				saveState();
				break;
			// Timeouts from any of the three requests end here. The case falls into default, which
			// does nothing more.
			case 4:
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
			default:
				break;
			}
		};
	};

	/**
	 * 解析saveInfoBean并跳转
	 */
	protected void saveState() {
		// Each known response code gets a toast. "066" is the only code that finishes the screen,
		// and a code not listed here does nothing at all.
		if (saveInfoBean.getRespCode().equals("064")) {
			Toast.makeText(getApplicationContext(), saveInfoBean.getRespMesg() + "", Toast.LENGTH_SHORT).show();
		} else if (saveInfoBean.getRespCode().equals("066")) {
			// Opened from MY_ACTIVITY: confirm with a toast, clear mIsLoopStep, and return result
			// code 3 before finishing when mBorrowMoney is set. Otherwise set mIsLoopStep to true
			// and finish without a toast.
			if (mIsFromMyAct) {
				Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
				mIsLoopStep = false;
				if (mBorrowMoney) {
					setResult(3);
				}
				finish();
			  } else {
				Log.e("DDD", mSP.getStirng("user_type", ""));
				mIsLoopStep = true;
				finish();
			}
		} else if (saveInfoBean.getRespCode().equals("067")) {
			Toast.makeText(getApplicationContext(), "身份信息保存失败", Toast.LENGTH_SHORT).show();
		} else if ("888".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(),"服务器异常",Toast.LENGTH_SHORT).show();
		}else if("065".equals(saveInfoBean.getRespCode())){
			Toast.makeText(getApplicationContext(),saveInfoBean.getRespMesg()+"",Toast.LENGTH_SHORT).show();
		}else if("044".equals(saveInfoBean.getRespCode())){
			Toast.makeText(getApplicationContext(),saveInfoBean.respMesg+"",Toast.LENGTH_SHORT).show();
		}else if("047".equals(saveInfoBean.getRespCode())){
			Toast.makeText(getApplicationContext(),"用户不存在 ",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSP = SharedPreferencesUtil.getInstance(IDentityAuthenticationActivity.this);
		// Read before bindViews, because bindViews uses it to label and hide the save button.
		mIsFromMyAct = getIntent().getBooleanExtra("MY_ACTIVITY", false);
		setContentView(R.layout.lb_activity_identity_authentication);
		// One queue per screen, shared by all three requests.
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
		ActivityManage.getInstance().addActivity(this);
		loginPhone = SharedPreferencesUtil.getInstance(IDentityAuthenticationActivity.this).getStirng("user_number", "");
		// bindViews also starts the first request, so loginPhone, requestQueue and gson must
		// already be set.
		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isResult is only logged; nothing else depends on it.
		boolean isResult = getIntent().getBooleanExtra("NEXT", false);
		Log.e("TAG", "resume+:::::::::" + isResult + mSP.getStirng("cer_status", "CER_STATUS"));
	}

	/**
	 * 绑定数据
	 */
	protected void setData() {
		String cerStatus = bean.getCerStatus();
		lb_et_name.setText(bean.getIdName());
		lb_et_IDCardNo.setText(bean.getIdNum());
		lb_et_certificate_area.setText(bean.getLocationiden());
		lb_certificate_address.setText(bean.getLocationidenDetail());
		lb_et_dwell_area.setText(bean.getNowResidence());
		lb_et_specific_address.setText(bean.getNowResidenceDetail());

		// Status "2" locks the form and hides save. "1", empty, "3" and "6" unlock it. Any other
		// status leaves the button hidden as bindViews set it and leaves focus unchanged.
		if (cerStatus.equals("2")) {
			isFocusable(false);
		} else if (cerStatus.equals("1") || cerStatus.equals("") || cerStatus.equals("3")
				|| cerStatus.equals("6")) {
			isFocusable(true);
		}
	}

	/**
	 * 输入框是否可写
	 * 
	 * @param b
	 */
	private void isFocusable(Boolean b) {
		// The save button is shown when b is true and hidden otherwise. mIsFromMyAct does not
		// change the outcome.
		Log.e("TAG", mIsFromMyAct + "::" + b);
		if (mIsFromMyAct) {
			if (b) {
				lb_btn_save.setVisibility(View.VISIBLE);
			} else {
				lb_btn_save.setVisibility(View.INVISIBLE);
			}
		} else {
			if (b) {
				lb_btn_save.setVisibility(View.VISIBLE);
			} else {
				lb_btn_save.setVisibility(View.INVISIBLE);
			}
		}

		// All six inputs follow b, including the two area fields. Those still take no keyboard
		// input because bindViews gave them TYPE_NULL, and they open the picker on click.
		lb_et_name.setFocusable(b);
		lb_et_IDCardNo.setFocusable(b);
		lb_et_certificate_area.setFocusable(b);
		lb_certificate_address.setFocusable(b);
		lb_et_dwell_area.setFocusable(b);
		lb_et_specific_address.setFocusable(b);
	}

	private void bindViews() {
		lb_et_name = (EditText) findViewById(R.id.lb_et_name);
		lb_et_IDCardNo = (EditText) findViewById(R.id.lb_et_IDCardNo);
		lb_et_certificate_area = (EditText) findViewById(R.id.lb_et_certificate_area);
		lb_certificate_address = (EditText) findViewById(R.id.lb_certificate_address);
		lb_et_dwell_area = (EditText) findViewById(R.id.lb_et_dwell_area);
		lb_et_specific_address = (EditText) findViewById(R.id.lb_et_specific_address);
		// The area fields are filled only by the city picker, so they get no keyboard and start
		// without focus.
		lb_et_certificate_area.setInputType(InputType.TYPE_NULL);
		lb_et_dwell_area.setInputType(InputType.TYPE_NULL);
		lb_et_certificate_area.setFocusable(false);
		lb_et_dwell_area.setFocusable(false);

		lb_btn_save = (Button) findViewById(R.id.lb_btn_save);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		// 显示数据
		requestIndeInfo();

		// The save button starts hidden and appears only after setData calls isFocusable(true).
		// The request above is asynchronous, so this line runs before any response arrives.
		lb_btn_save.setVisibility(View.INVISIBLE);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("身份验证");

		// The label is "保存" when mIsFromMyAct and "下一步" otherwise. mBorrowMoney forces "下一步" even
		// from MY_ACTIVITY. A stored "cer_status" of "2" also hides the button here; it defaults
		// to "1" when absent.
		if (mIsFromMyAct) {
			lb_btn_save.setText("保存");
			if (mSP.getStirng("cer_status", "1").equals("2")) {
				lb_btn_save.setVisibility(View.INVISIBLE);
			}
		} else {
			lb_btn_save.setText("下一步");
		}	
		
		if(mBorrowMoney){
			lb_btn_save.setText("下一步");
		}

		lb_et_certificate_area.setOnClickListener(this);
		lb_et_dwell_area.setOnClickListener(this);
		lb_btn_save.setOnClickListener(this);
		lb_mBack.setOnClickListener(this);
	}

	/**
	 * Records which area field opened the picker (1 = certificate area, 2 = dwell area, -1 = none
	 * yet), so onActivityResult knows which field to write.
	 */
	private int select = -1;
	/**
	 * Counts picker openings across both area fields. Clicks one and two open the picker and raise
	 * it to 1 and then 2. The third click only resets it to 0, and the cycle repeats.
	 */
	private int isAddress = 0;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		// Before getIndeInfo has answered, bean is null and cerStatus is empty, so the area fields
		// still open the picker.
		String cerStatus = bean == null ? "" : bean.getCerStatus();
		switch (v.getId()) {
		case R.id.lb_et_certificate_area:
			if (!cerStatus.equals("2")) {
				select = 1;
				if (isAddress == 2) {
					isAddress = 0;
				} else {
					intent.setClass(this, CityPickerDialogActivity.class);
					startActivityForResult(intent, requestCode);
					isAddress++;
				}
			}
			break;
		case R.id.lb_btn_save:
			// isInfoCorrect also sets IDCard, so the save request that may follow has the
			// normalized number.
			if (isInfoCorrect()) {
				requestIsExistCreNo();
			}
			break;
		case R.id.lb_et_dwell_area:
			if (!cerStatus.equals("2")) {
				select = 2;
				if (isAddress == 2) {
					isAddress = 0;
				} else {
					intent.setClass(this, CityPickerDialogActivity.class);
					startActivityForResult(intent, requestCode);
					isAddress++;
				}
			}
			break;
		case R.id.lb_mBack:
			// The title-bar back icon does the same as the hardware back key in onKeyDown.
			if (mIsFromMyAct) {
				mIsLoopStep = false;
				finish();
			}else{
				intent = new Intent(this, CourseSelectActivity.class);
				startActivity(intent);
				mIsLoopStep = false;
				finish();
			}		
			break;
		default:
			break;
		}

	}

	private String mProvice;
	private String mCity;
	private String mDistrict;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Get data form the intent which start for result
		if (data != null) {
			mProvice = data.getStringExtra("PROVICE");
			mCity = data.getStringExtra("CITY");
			mDistrict = data.getStringExtra("DISTRICT");
			// requestCode 0 is the value passed to startActivityForResult, and only result code
			// 200 writes text. The three parts are joined with no separator, e.g. "A", "B" and "C"
			// give "ABC".
			if (requestCode == 0 && resultCode == 200) {
				Log.v("EEE", mProvice + mCity + mDistrict);
				if (1 == select) {
					lb_et_certificate_area.setText(mProvice + mCity + mDistrict);
				} else if (2 == select) {
					lb_et_dwell_area.setText(mProvice + mCity + mDistrict);
				}
			}
		}
	}

	/**
	 * 保存请求
	 */
	private void requestSaveIdeInfo() {
		// Reassigns the shared dialog field. The handler's case 1 dismissed the previous dialog
		// just before this call.
		dialog = ProgressDialog.show(this, "", "正在保存中...");
		// 系统固定参数
		Map<String, String> params = new HashMap<String, String>();
		// 添加参数，可变参数
		params.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		// The first five fields are the same in all three requests. sign is an MD5 of loginPhone
		// followed by a time string from DetectionUtil.getTime().
		params.put("entranceID", "11");
		params.put("reqTime", DetectionUtil.getTime());
		params.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		params.put("token", SharedPreferencesUtil.getInstance(IDentityAuthenticationActivity.this).getStirng("token", ""));
		params.put("loginPhone", loginPhone);

		// 自定义参数
		params.put("idName", lb_et_name.getText().toString());
		// Uses IDCard rather than the raw field text, so a final "x" is sent as "X".
		// requestIsExistCreNo sends the field text as typed.
		params.put("idNum",IDCard);
		params.put("addr", lb_et_dwell_area.getText().toString());
		params.put("addrDetail", lb_et_specific_address.getText().toString());
		params.put("locationiden", lb_et_certificate_area.getText().toString());
		params.put("locationidenDetail", lb_certificate_address.getText().toString());

		// The map becomes the JSON request body, with every value a string.
		JSONObject jsonObject = new JSONObject(params);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://gateway.example/gatewayserver/user/saveIdeInfo"), jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						dialog.dismiss();

						Log.e("DDD", jsonObject.toString());
						dialog.dismiss();
						jsonSaveIdeInfo(jsonObject.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						dialog.dismiss();
						Log.v("DDD", volleyError.toString());
						if (volleyError instanceof TimeoutError) handler.sendEmptyMessage(REQUEST_OUT_TIME);
					}
				}) {

			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<String, String>();
				// 添加请求正文格式
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				// A 5000 ms timeout, zero retries and a backoff multiplier of 1.0 mean one attempt
				// only. A timeout reaches the error listener as TimeoutError, which the handler
				// turns into a toast.
				DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0F);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);
	}

	/**
	 * 保存回调
	 * 
	 * @param jsonString
	 */
	protected void jsonSaveIdeInfo(String jsonString) {
		// Parsed in the Volley response listener, then handed to the handler, which calls
		// saveState.
		saveInfoBean = gson.fromJson(jsonString, SaveInfoBean.class);
		Log.e("DDD", saveInfoBean.toString());
		handler.sendEmptyMessage(SAVE_INDE_INFO);
	}

	/**
	 * 将身份证号末位的x转换为大写X
	 */
	private void transitionLetter(){
		// Trims the text and replaces a final x or X with X. For example, "12345x" gives IDCard
		// "12345X" and "12345" gives "12345". Empty text leaves IDCard unchanged.
		String strString = lb_et_IDCardNo.getText().toString();
		if(strString==null || strString.equals("")){
			
		}else{
			char lastStr = strString.trim().charAt(strString.length()-1);
		if(lastStr=='X' || lastStr=='x'){
			IDCard=strString.trim().substring(0,strString.trim().length()-1)+"X";
		}else{
			IDCard=strString.trim();
		}
		Log.e("DDD",IDCard+"=="+lastStr);
		}
	}
	/**
	 * Asks the server whether the typed ID number is already bound. The success listener leaves
	 * the dialog open, and the handler's case 1 dismisses it after reading the code.
	 */
	private void requestIsExistCreNo() {
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		// 系统固定参数
		Map<String, String> params = new HashMap<String, String>();
		// 添加参数，可变参数
		params.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		params.put("entranceID", "11");
		params.put("reqTime", DetectionUtil.getTime());
		params.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		params.put("token", SharedPreferencesUtil.getInstance(IDentityAuthenticationActivity.this).getStirng("token", ""));
		params.put("idNum", lb_et_IDCardNo.getText().toString());
		params.put("loginPhone", loginPhone);

		JSONObject jsonObject = new JSONObject(params);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://gateway.example/gatewayserver/basic/queryIsExistCreNo"), jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						Log.e("DDD", jsonObject.toString());
						jsonIsExistCreNo(jsonObject.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Log.v("DDD", volleyError.toString());
						if (volleyError instanceof TimeoutError) handler.sendEmptyMessage(REQUEST_OUT_TIME);
						dialog.dismiss();
					}
				}) {

			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<String, String>();
				// 添加请求正文格式
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0F);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);
	}

	/**
	 * 验证身份证回调
	 * 
	 * @param jsonString
	 */
	protected void jsonIsExistCreNo(String jsonString) {
		// The handler's case 1 reads isExistCreNoBean, so it is assigned before the message is
		// sent.
		isExistCreNoBean = gson.fromJson(jsonString, IsExistCreNoBean.class);
		handler.sendEmptyMessage(IS_EXIST_CRE_NO);
	}

	/**
	 * 获取信息
	 */
	private void requestIndeInfo() {
		// Called from bindViews on every creation. Its response fills the form through
		// jsonGetIndeInfo and setData.
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		// 系统固定参数
		Map<String, String> params = new HashMap<String, String>();
		// 添加参数，可变参数
		params.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		params.put("entranceID", "11");
		params.put("reqTime", DetectionUtil.getTime());
		params.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		params.put("token", SharedPreferencesUtil.getInstance(IDentityAuthenticationActivity.this).getStirng("token", ""));
		params.put("loginPhone", loginPhone);
		JSONObject jsonObject = new JSONObject(params);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://gateway.example/gatewayserver/user/getIndeInfo"), jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						Log.e("DDD", jsonObject.toString());
						dialog.dismiss();
						jsonGetIndeInfo(jsonObject.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Log.v("DDD", volleyError.toString());
						if (volleyError instanceof TimeoutError) handler.sendEmptyMessage(REQUEST_OUT_TIME);
						dialog.dismiss();
					}
				}) {

			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<String, String>();
				// 添加请求正文格式
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0F);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);
	}

	/**
	 * 获取请求回调
	 * 
	 * @param jsonString
	 */
	protected void jsonGetIndeInfo(String jsonString) {
		// bean is also read by onClick, which blocks the area picker when the status is "2".
		bean = gson.fromJson(jsonString, IDentityAuthenticationBean.class);
		handler.sendEmptyMessage(GET_INDE_INFO);
	}

	/**
	 * 身份验证信息是否有误
	 * 
	 * @return
	 */
	private boolean isInfoCorrect() {
		// Checks run in order and stop at the first failure, each with its own toast. Only when
		// all pass does transitionLetter run, so IDCard is set only for accepted input.
		boolean isRight = true;
		// The name is checked for allowed characters first, then for length on the trimmed text.
		// Each address is checked for emptiness before its format.
		if (!DetectionUtil.isNameChina(lb_et_name.getText().toString())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "姓名格式不正确,输入的姓名含非法字符", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isName(lb_et_name.getText().toString().trim())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "姓名最少2个字，最多为10个字", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isIDCheck(lb_et_IDCardNo.getText().toString())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "身份证格式不正确,输入的身份证含非法字符", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isCorrectID(lb_et_IDCardNo.getText().toString().trim())
				|| lb_et_name.getText().toString().trim() == null) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "您输入的身份证号码有误", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_et_certificate_area.getText().toString().trim())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "请选择证件地区", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_certificate_address.getText().toString().trim())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "请输入证件地址", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isAddress(lb_certificate_address.getText().toString())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "证件地址格式不正确,输入的地址含非法字符", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_et_dwell_area.getText().toString().trim())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "请选择居住地区", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_et_specific_address.getText().toString().trim())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "请输入家庭所在地", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isAddress(lb_et_specific_address.getText().toString())) {
			isRight = false;
			Toast.makeText(IDentityAuthenticationActivity.this, "家庭所在地格式不正确,输入的地址含非法字符", Toast.LENGTH_SHORT).show();
		}else{
			transitionLetter();
		}

		return isRight;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key. From MY_ACTIVITY it just finishes; otherwise it opens
		// CourseSelectActivity first. mIsLoopStep is cleared either way.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mIsFromMyAct) {
				mIsLoopStep = false;
				finish();
			}else{
				Intent intent = new Intent(this, CourseSelectActivity.class);
				startActivity(intent);
				mIsLoopStep = false;
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses whichever progress dialog was opened last, since a request may still be
		// pending when the screen closes.
		ActivityManage.getInstance().removeActivity(this);
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
