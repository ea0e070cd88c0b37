/*
 * Shows a student-record form that is filled from a gateway lookup, lets the user edit it and
 * posts the edited values back. The flow is onCreate, then bindViews, then requestGetStuInfo; the
 * Volley reply is parsed by Gson into bean, and a GET_STU_INFO message to the Handler runs
 * setData. setData fills the fields and, through isFocusable, locks or unlocks them according to
 * uniStatus. Education and year are picked in dialog activities and return through
 * onActivityResult. The button runs isInfoCorrect and then requestSaveStuInfo, whose parsed reply
 * reaches saveState through a SAVE_STU_INFO message.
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
import com.lorrinex.staging.R;
import com.lorrinex.staging.bean.SaveInfoBean;
import com.lorrinex.staging.bean.XueXiAuthenticationBean;
import com.lorrinex.staging.dialog.DialogActivity;
import com.lorrinex.staging.dialog.ShowDialogActivity;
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
 * @description: 学信网认证界面
 * 
 */
public class XueXiAuthenticationActivity extends AbstractPopStepActivity
		implements View.OnClickListener, ConstantString {
	private Button lb_btn_xuexi_next;
	private TextView lb_title_content;
	private RequestQueue requestQueue;

	/**
	 * Education and year get no typed input; bindViews makes them open picker activities instead.
	 */
	private EditText lb_et_school_name, lb_et_department_name, lb_et_major,
			lb_et_education, lb_et_year;
	private ImageView lb_mBack;
	private String loginPhone;
	private SharedPreferencesUtil mSP;
	private Gson gson;
	private XueXiAuthenticationBean bean;
	private SaveInfoBean saveInfoBean;
	/**
	 * One ProgressDialog field serves both requests; each request replaces it with a newly shown
	 * dialog, and the listeners and the Handler dismiss it.
	 */
	private ProgressDialog dialog;
	/**
	 * dialog 返回的值 得到学历的真实数值
	 */
	private int xueLiPostion;
	/**
	 * Read from the "MY_ACTIVITY" intent extra, defaulting to false; it changes the button text,
	 * what back does and how a successful save leaves the screen.
	 */
	private boolean mIsFromMyAct;
	/**
	 * Message codes sent to the handler below, so that UI work after a Volley reply goes through
	 * one switch.
	 */
	private final int GET_STU_INFO = 1;
	private final int SAVE_STU_INFO = 2;
	private final int REQUEST_OUT_TIME = 3;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so the
	 * form is updated from that looper. For GET_STU_INFO, response code "065" shows a toast and
	 * skips setData, so the form stays empty and the button stays hidden.
	 */
	private Handler handler = new Handler() {public void handleMessage(
			Message msg) {
		switch (msg.what) {

		case GET_STU_INFO:
			if (bean.getRespCode().equals("065")) {
				Toast.makeText(getApplicationContext(), "错误次数超出限制",
						Toast.LENGTH_SHORT).show();
			} else {
				setData();
			}
			break;
		case SAVE_STU_INFO:
			// The success listener of the save request leaves the dialog open; it is closed here
			// before the result is handled.
			dialog.dismiss();
			saveState();
			break;
		case REQUEST_OUT_TIME:
			Toast.makeText(getApplicationContext(), "网络请求超时",
					Toast.LENGTH_SHORT).show();
			break;
		}
	};
	};
	/**
	 * Both pickers are started with request code 0, and onActivityResult accepts only 0.
	 */
	private int requestCode = 0;
	/**
	 * Index i holds degree code i+1; for example code 3 shows xueLi[2].
	 */
	private String[] xueLi = { "高中", "专科", "本科", "研究生", "博士" };
	/**
	 * Set to 1 before the education picker and to 2 before the year picker, so onActivityResult
	 * knows which field to fill; -1 means no picker has been opened.
	 */
	private int select = -1;
	/**
	 * Chooses a toast by saveInfoBean's response code. Only "068" closes the screen; a code that
	 * is not listed shows nothing, and the dialog has already been dismissed.
	 */
	protected void saveState() {
		if ("888".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(), "服务器异常",
					Toast.LENGTH_SHORT).show();
		} else if ("069".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(), "在校生验证保存失败",
					Toast.LENGTH_SHORT).show();
		} else if ("068".equals(saveInfoBean.getRespCode())) {
			if (mIsFromMyAct) {
				// 主界面跳转过来的
				Toast.makeText(getApplicationContext(), "保存成功",
						Toast.LENGTH_SHORT).show();
				// mIsLoopStep and mBorrowMoney are inherited flags. Result 3 is set only when
				// mBorrowMoney is true.
				mIsLoopStep = false;
				if (mBorrowMoney) {
					this.setResult(3);
				}
				finish();
			} else {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				mIsLoopStep = true;
				 finish(); // 关闭活动页面
			}
		} else if ("062".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(),
					saveInfoBean.getRespMesg() + "", Toast.LENGTH_SHORT).show();
		} else if ("069".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(), "学籍信息保存失败",
					Toast.LENGTH_SHORT).show();
		} else if ("065".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(), saveInfoBean.getRespMesg()
					+ "", Toast.LENGTH_SHORT).show();
		} else if ("047".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(), "用户不存在",
					Toast.LENGTH_SHORT).show();
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSP=SharedPreferencesUtil.getInstance(this);
		mIsFromMyAct = this.getIntent().getBooleanExtra("MY_ACTIVITY", false);
		setContentView(R.layout.lb_activity_xuexi_authentication);
		// Registered here and removed again in onDestroy.
		ActivityManage.getInstance().addActivity(this);
		requestQueue = Volley.newRequestQueue(XueXiAuthenticationActivity.this);
		gson = new Gson();
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng(
				"user_number", "");
		bindViews();
	}

	/**
	 * Degree code 1 is the default until setData or the picker sets a different one.
	 */
	public XueXiAuthenticationActivity() {
		xueLiPostion = 1;// 学历的确定默认为1
	}

	protected void setData() {
		lb_et_school_name.setText(bean.getUniName());// 学院名称
		lb_et_department_name.setText(bean.getUniDepName());// 院系名称
		lb_et_major.setText(bean.getUniProf());// 所学专业
		// uniRec 1高中 2专科 3本科 4研究生 5博士
		if (!bean.getUniRec().equals("")) {
			if (bean.getUniRec().equals("0")) {
				Toast.makeText(getApplicationContext(),
						"下标有问题：" + bean.getUniRec(), Toast.LENGTH_SHORT).show();
			} else {
				xueLiPostion = Integer.parseInt(bean.getUniRec());
				lb_et_education.setText(xueLi[xueLiPostion - 1]);// 学历
			}
		}
		lb_et_year.setText(bean.getInUniDate());// 入学年份
		String uniStatus = bean.getUniStatus();// 学信网状态
		// Statuses "0", "2" and "4" lock the form, and "", "1", "3", "5" and "6" unlock it. Any
		// other value leaves the button as bindViews left it, which is hidden.
		if (uniStatus.equals("0") || uniStatus.equals("2")
				|| uniStatus.equals("4")) {
			isFocusable(false);
		} else if (uniStatus.equals("") || uniStatus.equals("1")
				|| uniStatus.equals("3") || uniStatus.equals("5")
				|| uniStatus.equals("6")) {

			isFocusable(true);
		}

	}

	/**
	 * Both branches set the same visibility: the button shows only when the form is editable. The
	 * focus calls also overwrite the false that bindViews set for education and year.
	 */
	private void isFocusable(boolean focusable) {
		if (mIsFromMyAct) {
			if (focusable) {
				lb_btn_xuexi_next.setVisibility(View.VISIBLE);
			} else {
				lb_btn_xuexi_next.setVisibility(View.INVISIBLE);
			}
		} else {
			if (focusable) {
				lb_btn_xuexi_next.setVisibility(View.VISIBLE);
			} else {
				lb_btn_xuexi_next.setVisibility(View.INVISIBLE);
			}
		}
		lb_et_school_name.setFocusable(focusable);
		lb_et_department_name.setFocusable(focusable);
		lb_et_major.setFocusable(focusable);
		lb_et_education.setFocusable(focusable);
		lb_et_year.setFocusable(focusable);

	}

	private void bindViews() {
		lb_et_school_name = (EditText) findViewById(R.id.lb_et_school_name);
		lb_et_department_name = (EditText) findViewById(R.id.lb_et_department_name);
		lb_et_major = (EditText) findViewById(R.id.lb_et_major);
		lb_et_education = (EditText) findViewById(R.id.lb_et_education);
		lb_et_year = (EditText) findViewById(R.id.lb_et_year);
		lb_btn_xuexi_next = (Button) findViewById(R.id.lb_btn_xuexi_next);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		// 在得到网络请求之前掩藏此按钮
		lb_btn_xuexi_next.setVisibility(View.INVISIBLE);
		// The reply is delivered asynchronously after bindViews returns, so the views and
		// listeners bound below are ready by the time setData uses them.
		requestGetStuInfo();
		// 设置返回键和中间标题内容
		lb_mBack.setVisibility(View.VISIBLE);// 设置后退箭头可见
		lb_title_content.setText("在校生验证");// 设置标题内容为在校生验证

		if (mIsFromMyAct) {
			// 主界面跳转过来的
			lb_btn_xuexi_next.setText("保存");

			// A stored status of "2" hides the save button here; if the key is missing, the
			// default "1" leaves it alone.
			if (mSP.getStirng("uni_status", "1").equals(
					"2")) {
				// 状态为2时隐藏按钮
				lb_btn_xuexi_next.setVisibility(View.INVISIBLE);
			}

		} else {
			lb_btn_xuexi_next.setText("下一步");
		}
		// Checked after the branch above, so when mBorrowMoney is true the button reads "下一步" even
		// when the screen was opened from the main screen.
		if (mBorrowMoney) {
			// 借款过来的
			lb_btn_xuexi_next.setText("下一步");
		}

		lb_mBack.setOnClickListener(this);
		lb_et_education.setOnClickListener(this);
		lb_et_year.setOnClickListener(this);
		lb_btn_xuexi_next.setOnClickListener(this);
		// With TYPE_NULL and no focus, a tap on these fields reaches onClick and opens a picker
		// instead of a keyboard.
		lb_et_education.setInputType(InputType.TYPE_NULL);
		lb_et_year.setInputType(InputType.TYPE_NULL);

		lb_et_education.setFocusable(false);
		lb_et_year.setFocusable(false);

		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng(
				"user_number", "");
		// An empty phone number is only logged; later requests still send it.
		if (loginPhone.equals("")) {
			Log.e("DDD", "号码为空");

		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// No student info yet when its request failed or is still running.
		String uniStatus = bean == null ? "" : bean.getUniStatus();
		switch (v.getId()) {
		case R.id.lb_et_education:
			// Statuses "0", "2" and "4" block both pickers, matching the lock applied in setData.
			if (!(uniStatus.equals("0") || uniStatus.equals("2") || uniStatus
					.equals("4"))) {// 如果查询状态是0 2 4则不进行以下操作
				select = 1;
				intent.putExtra("DIALOG_DATA", xueLi);
				intent.setClass(this, DialogActivity.class);
				startActivityForResult(intent, requestCode);
			}

			break;
		case R.id.lb_et_year:
			if (!(uniStatus.equals("0") || uniStatus.equals("2") || uniStatus
					.equals("4"))) {// 如果查询状态是0 2 4则不进行以下操作
				select = 2;
				intent.putExtra("FLAG", "year");
				intent.setClass(this, ShowDialogActivity.class);
				startActivityForResult(intent, requestCode);
			}
			break;
		case R.id.lb_btn_xuexi_next:
			if (isInfoCorrect()) {// 信息正确请求网络保存信息
				requestSaveStuInfo();
			}
			break;
		// Both exits clear mIsLoopStep; the non-main-screen path first opens CourseSelectActivity.
		case R.id.lb_mBack:
			if (mIsFromMyAct) {
				// mIsFromMyAct：主页面跳转过来的
				mIsLoopStep=false;
				finish();
			} else {
				
				intent.setClass(this, CourseSelectActivity.class);
				startActivity(intent);
				mIsLoopStep=false;
				finish();
			}
			
			
			break;
		default:
			break;
		}

	}

	/**
	 * Loads the stored record. The body carries the app version name, a fixed entranceID of "11",
	 * the time, an MD5 sign of the phone number plus a time string, the saved token and the phone
	 * number.
	 */
	private void requestGetStuInfo() {
		dialog = ProgressDialog.show(XueXiAuthenticationActivity.this, "",
				"网络请求中...");

		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign", Md5Utils.md5(loginPhone
				+ DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng(
				"token", ""));
		map.put("loginPhone", loginPhone);
		JSONObject jsonObject = new JSONObject(map);
		// JsonObjectRequest posts the map as a JSON body; ConstantString.getSeverUrl decides the
		// final address.
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://www.gateway.example/gatewayserver/user/getStuInfo"), jsonObject,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						dialog.dismiss();
						jsonGetStuInfo(response.toString());
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Every failure closes the dialog, but only a TimeoutError produces a
						// user-visible toast; other errors are only logged.
						dialog.dismiss();
						Log.v("DDD", error.toString());

						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
					}

				}) {
			// 添加相关信息到请求头
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> heards = new HashMap<String, String>();
				heards.put("Accept", "application/json");
				heards.put("Content-Type", "application/json; charset=UTF-8");
				return heards;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				// A 5000 ms timeout, 0 retries and a backoff of 1.0 give exactly one attempt.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(
						5000, 0,
						1.0F);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);

	}

	/**
	 * bean must be assigned before the message is sent, because the handler reads it.
	 */
	protected void jsonGetStuInfo(String json) {
		bean = gson.fromJson(json, XueXiAuthenticationBean.class);
		Log.e("DDD", bean.toString());
		handler.sendEmptyMessage(GET_STU_INFO);
	}

	/**
	 * Sends the form with the same signing fields as the lookup plus the five record fields.
	 */
	private void requestSaveStuInfo() {
		dialog = ProgressDialog.show(XueXiAuthenticationActivity.this, "",
				"正在保存中...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign", Md5Utils.md5(loginPhone
				+ DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng(
				"token", ""));
		map.put("loginPhone", loginPhone);
		map.put("schName", lb_et_school_name.getText().toString());
		map.put("colName", lb_et_department_name.getText().toString());
		map.put("majName", lb_et_major.getText().toString());
		// Sends the 1-based code from xueLiPostion, not the label that is displayed.
		map.put("degree", String.valueOf(xueLiPostion));
		// Only the year is picked, so a fixed day is appended; for example "2016" becomes
		// "2016-09-01".
		map.put("joinTime", lb_et_year.getText().toString() + "-09-01");
		// 日志中不输出token
		Map<String, String> logMap = new HashMap<String, String>(map);
		logMap.remove("token");
		Log.e("TAG", logMap.toString());
		JSONObject jsonObject = new JSONObject(map);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://www.gateway.example/gatewayserver/user/saveStuInfo"), jsonObject,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						jsonSaveStuInfo(response.toString());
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
			// 添加相关信息到请求头
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> heards = new HashMap<String, String>();
				heards.put("Accept", "application/json");
				heards.put("Content-Type", "application/json; charset=UTF-8");
				return heards;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				RetryPolicy retryPolicy = new DefaultRetryPolicy(
						5000, 0,
						1.0F);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);

	}

	protected void jsonSaveStuInfo(String json) {
		saveInfoBean = gson.fromJson(json, SaveInfoBean.class);
		Log.e("DDD", saveInfoBean.toString());
		handler.sendEmptyMessage(SAVE_STU_INFO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 200 is the result code the picker activities return. The 0-based "SELECT" index becomes
		// a code; for example index 2 gives code 3, shown as "本科", and a missing extra gives code
		// 1.
		if (requestCode == 0 && resultCode == 200) {
			if (1 == select) {
				xueLiPostion = data.getIntExtra("SELECT", 0) + 1;
				lb_et_education.setText(xueLi[xueLiPostion - 1]);
			} else if (2 == select) {
				lb_et_year.setText(data.getStringExtra("SELECT_STRING"));
			}
		}

	}

	/**
	 * Checks run in order and stop at the first failure, showing one toast. Each name field must
	 * pass isAddress on its raw text and isName on its trimmed text; education and year only need
	 * to be non-empty.
	 */
	private boolean isInfoCorrect() {
		Boolean result = true;
		if (!DetectionUtil.isAddress(lb_et_school_name.getText().toString())) {
			result = false;
			Toast.makeText(XueXiAuthenticationActivity.this, "学院名称不正确,含非法字符",
					Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isName((lb_et_school_name.getText()
				.toString().trim()))) {
			result = false;
			Toast.makeText(XueXiAuthenticationActivity.this,
					"学院名称最少为2个汉字，且不能出现特殊符号。", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isAddress(lb_et_department_name.getText()
				.toString())) {
			result = false;
			Toast.makeText(XueXiAuthenticationActivity.this, "院系名称不正确,含非法字符",
					Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isName((lb_et_department_name.getText()
				.toString().trim()))) {
			result = false;
			Toast.makeText(XueXiAuthenticationActivity.this,
					"院系名称最少为2个汉字，且不能出现特殊符号。", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isAddress(lb_et_major.getText().toString())) {
			result = false;
			Toast.makeText(XueXiAuthenticationActivity.this, "所学专业不正确,含非法字符",
					Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isName((lb_et_major.getText().toString()
				.trim()))) {
			result = false;
			Toast.makeText(XueXiAuthenticationActivity.this,
					"专业名称最少为2个汉字，且不能出现特殊符号", Toast.LENGTH_SHORT).show();

		} else if ("".equals(lb_et_education.getText().toString().trim())) {
			result = false;
			Toast.makeText(XueXiAuthenticationActivity.this, "请选择学历",
					Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_et_year.getText().toString().trim())) {
			result = false;
			Toast.makeText(XueXiAuthenticationActivity.this, "请选择入学年份",
					Toast.LENGTH_SHORT).show();
		}

		return result;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Mirrors the back arrow in onClick and returns true so that back is consumed; other keys
		// go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mIsFromMyAct) {
				// mIsFromMyAct：主页面跳转过来的
				mIsLoopStep=false;
				finish();
			} else {
				Intent intent = new Intent(this, CourseSelectActivity.class);
				startActivity(intent);
				mIsLoopStep=false;
				finish();
			}
			result = true;
		} else {

			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	@Override
	protected void onDestroy() {
		// Removes the entry added in onCreate and closes the shared progress dialog.
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
		dialog.dismiss();
	}

}
