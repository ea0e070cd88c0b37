/*
 * Loads, shows and saves the user's work information as one step of a multi-step flow. On create
 * it binds the form and POSTs a getWorkInfo request through Volley. The JSON reply is parsed with
 * Gson into JobAuthenticationBean and passed through the Handler to setData, which fills the form
 * and enables or locks it according to workIndication and workInfoStatus. Picker fields open
 * dialog activities, and onActivityResult stores their choices as 1-based codes. The bottom button
 * validates the form, POSTs saveWorkInfo, and routes the reply through the Handler to saveState,
 * which finishes the screen on "070".
 */
package com.lorrinex.staging.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bean.JobAuthenticationBean;
import com.lorrinex.staging.bean.SaveInfoBean;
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

public class JobAuthenticationActivity extends AbstractPopStepActivity implements
		OnClickListener,ConstantString {
	private Toast toast;
	private String loginPhone;
	private EditText lb_et_unit_name;
	private EditText lb_et_area_code;
	private EditText lb_et_zuoji_number;
	private EditText lb_et_unit_address;
	private EditText lb_et_job_post;
	private EditText lb_et_job_year;
	private EditText lb_et_dates_employed;
	private EditText lb_et_lob_xueli;
	private EditText lb_et_job_income;
	private Button lb_btn_job_next;
	/**
	 * Read from the "MY_ACTIVITY" extra. It picks the button text ("保存" or "下一步"), decides whether
	 * a successful save shows a toast, and decides where back navigation goes.
	 */
	private boolean mIsFromMyAct = false;
	/**
	 * Set only in setData, true only when the server's workIndication is "1". It decides which
	 * fields are validated and is sent back unchanged as workIndication "1" or "0".
	 */
	private boolean mHasJob;//有无工作

	// 服务器返回独有的信息
	private String areaNumber; // 区号
	/**
	 * Both fields are filled only by splitString from the server's workPhone, and stay null until
	 * a phone containing a hyphen arrives.
	 */
	private String number; // 座机号

	private ProgressDialog dialog;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	/**
	 * What codes for the Handler: each network callback posts one of these, so the UI work runs in
	 * handleMessage instead of inside the Volley listener.
	 */
	private final int GET_WORK_INFO = 1;
	private final int SAVE_WORK_INFO = 2;
	private final int REQUEST_OUT_TIME = 3;
	private Gson gson;
	private JobAuthenticationBean jobAuthenticationBean;
	private SaveInfoBean saveInfoBean;
	private RequestQueue requestQueue;
	/**
	 * Created without an explicit Looper while the activity is constructed, so messages are
	 * handled on the main thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_WORK_INFO:
				setData();
				break;
			case SAVE_WORK_INFO:
				saveState();
				break;
			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	// 工作年限
	private final String[] JOB_YEAR = { "半年", "一年", "两年", "三年以上" };
	/**
	 * 1-based index into JOB_YEAR, with 0 meaning nothing chosen, and sent as workLong. For
	 * example, choosing row 2 "两年" stores 3.
	 */
	private int jobYear = 0;

	// 学历
	private final String[] XUE_XI = { "高中", "专科", "本科", "研究生", "博士" };
	/**
	 * 1-based index into XUE_XI, sent as "uinRec". 0 means nothing chosen.
	 */
	private int xueXi = 0;
	// 月收入
	private final String[] INCOME = { "小于2000元/月", "2001~3000元/月",
			"3001~4000元/月", "4001~5000元/月", "5000元/月以上" };
	/**
	 * 1-based index into INCOME, sent as monthIncome. 0 means nothing chosen.
	 */
	private int income = 0;
	/**
	 * Never changed, so every picker is started with request code 0, and onActivityResult accepts
	 * only 0.
	 */
	private int requestCode = 0;

	/**
	 * Remembers which picker was opened last (1 year, 2 start date, 3 education, 4 income),
	 * because all pickers share one request code. It is -1 until a picker opens.
	 */
	private int select = -1;
	private boolean isShow = false;
	private SharedPreferencesUtil mSP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIsFromMyAct = getIntent().getBooleanExtra("MY_ACTIVITY", false);
		mSP = SharedPreferencesUtil.getInstance(this);

		// Must come before setContentView; requesting a window feature after the content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		setContentView(R.layout.lb_activity_job_info);
		ActivityManage.getInstance().addActivity(this);

		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
		// Empty string when no number is stored. It feeds both the sign and the loginPhone request
		// field.
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");
		// Besides finding the views, this also starts the work-info fetch.
		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Runs on the main thread after a save reply, and branches on respCode. Only "070" finishes
	 * the screen. It sets mIsLoopStep, inherited from AbstractPopStepActivity, to true in the step
	 * flow and false when opened from MY_ACTIVITY. "888", "071" and any other code only show a
	 * toast and leave the form open so it can be sent again.
	 */
	protected void saveState() {
		if ("888".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT)
					.show();
		} else if ("071".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(), "工作信息保存失败", Toast.LENGTH_SHORT)
					.show();
		} else if ("070".equals(saveInfoBean.getRespCode())) {
			if (mIsFromMyAct) {
				Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT)
						.show();
				mIsLoopStep = false;
			}else {
				mIsLoopStep = true;
			}
			finish();
		} else {
			Toast.makeText(getApplicationContext(),
					"resCode: " + saveInfoBean.getRespCode(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Runs after the fetch reply. With a job, statuses "0", "2" and "4" lock the form, while "1",
	 * "3", "5", "6" and "" unlock it. Any other status skips setHasJobVisiableView, so the button
	 * keeps the GONE state set in bindViews. Without a job, the form is always locked.
	 */
	protected void setData() {
		mHasJob = "1".equals(jobAuthenticationBean.workIndication);
		String workInfoStatus = jobAuthenticationBean.getWorkInfoStatus();
		
		
		if (mHasJob) {
			if (workInfoStatus.equals("0") || workInfoStatus.equals("2")
					|| workInfoStatus.equals("4")) {
				setHasJobVisiableView(false);
			} else if (workInfoStatus.equals("1") || workInfoStatus.equals("3")
					|| workInfoStatus.equals("5") || workInfoStatus.equals("6")
					|| workInfoStatus.equals("")) {
				setHasJobVisiableView(true);
			}
		} else {
			setHasJobVisiableView(false);
		}

		if (mHasJob) {
			lb_et_unit_name.setText(jobAuthenticationBean.getWorkName());
			// Must run before the next two lines, because it writes areaNumber and number, which
			// they read.
			this.splitString(jobAuthenticationBean.getWorkPhone());
			lb_et_area_code.setText(areaNumber);
			lb_et_zuoji_number.setText(number);
			lb_et_unit_address.setText(jobAuthenticationBean.getWorkAddr());
			lb_et_job_post.setText(jobAuthenticationBean.getWorkPos());
			// The server sends a 1-based code expected in 1..4. "0" is reported by toast and left
			// unselected, while "" leaves the field untouched. For example, "3" shows JOB_YEAR[2]
			// "两年" and sets jobYear to 3.
			String workLong = jobAuthenticationBean.getWorkLong();
			if (!"".equals(workLong)) {
				if (workLong.equals("0")) {
					Toast.makeText(getApplicationContext(), "工作下标有问题：" + workLong,
							Toast.LENGTH_SHORT).show();
				} else {
					lb_et_job_year.setText(JOB_YEAR[Integer.parseInt(workLong) - 1]);
					jobYear = Integer.parseInt(workLong);
				}
			}
			lb_et_dates_employed.setText(jobAuthenticationBean.getWorkStartDate());
			// Same 1-based scheme as workLong, over the five XUE_XI entries.
			String workDegree = jobAuthenticationBean.getWorkDegree();
			if (!"".equals(workDegree)) {
				if (workDegree.equals("0")) {
					Toast.makeText(getApplicationContext(), "学历下标有问题：" + workDegree,
							Toast.LENGTH_SHORT).show();
				} else {
					lb_et_lob_xueli
							.setText(XUE_XI[Integer.parseInt(workDegree) - 1]);
					xueXi = Integer.parseInt(workDegree);
				}
			}
			// Same 1-based scheme, over the five INCOME entries.
			String monthIncome = jobAuthenticationBean.getMonthIncome();
			if (!"".equals(monthIncome)) {
				if (monthIncome.equals("0")) {
					Toast.makeText(getApplicationContext(),
							"月收入下标有问题：" + monthIncome, Toast.LENGTH_SHORT)
							.show();
				} else {
					lb_et_job_income.setText(INCOME[Integer.parseInt(monthIncome) - 1]);
					income = Integer.parseInt(monthIncome);
				}
			}
		} else {
			// With no job, only work years and education are restored. These are also the only two
			// fields isInfoCorrect demands when mHasJob is false.
			String workLong = jobAuthenticationBean.getWorkLong();
			if (!"".equals(workLong)) {
				if (workLong.equals("0")) {
					Toast.makeText(getApplicationContext(), "工作下标有问题：" + workLong,
							Toast.LENGTH_SHORT).show();
				} else {
					lb_et_job_year.setText(JOB_YEAR[Integer.parseInt(workLong) - 1]);
					jobYear = Integer.parseInt(workLong);
				}
			}
			String workDegree = jobAuthenticationBean.getWorkDegree();
			if (!"".equals(workDegree)) {
				if (workDegree.equals("0")) {
					Toast.makeText(getApplicationContext(), "学历下标有问题：" + workDegree,
							Toast.LENGTH_SHORT).show();
				} else {
					lb_et_lob_xueli.setText(XUE_XI[Integer.parseInt(workDegree) - 1]);
					xueXi = Integer.parseInt(workDegree);
				}
			}
		}
	}

	/**
	 * @function: 得到区号和座机号
	 * 
	 * 
	 */
	private void splitString(String str) {
		// Splits only when a hyphen is present: "010-12345678" gives area "010" and number
		// "12345678". Parts after a second hyphen are ignored. Without a hyphen, both fields keep
		// their previous values.
		if (str.contains("-")) {
			String[] split = str.split("-");
			areaNumber = split[0];
			number = split[1];
		}
	}

	/**
	 * @Description: 设置是否拥有工作时布局改变
	 * @param status 是否拥有工作，有为true，没有为false
	 */
	private void setHasJobVisiableView(boolean status) {
		// The button is shown first and may be hidden again at the end of this method for locked
		// statuses.
		lb_btn_job_next.setVisibility(View.VISIBLE);
		if (mIsFromMyAct) {
			lb_btn_job_next.setText("保存");
		}else {
			lb_btn_job_next.setText("下一步");
		}
		// Enabled state follows status for every field, but only name, address and position also
		// get their text colour switched.
		lb_et_unit_name.setEnabled(status);
		lb_et_unit_name.setTextColor(status ? Color.BLACK : Color.GRAY);
		lb_et_area_code.setEnabled(status);
		lb_et_zuoji_number.setEnabled(status);
		lb_et_unit_address.setEnabled(status);
		lb_et_unit_address.setTextColor(status ? Color.BLACK : Color.GRAY);
		lb_et_job_post.setEnabled(status);
		lb_et_job_post.setTextColor(status ? Color.BLACK : Color.GRAY);
		lb_et_job_year.setEnabled(status);
		lb_et_dates_employed.setEnabled(status);
		lb_et_lob_xueli.setEnabled(status);
		lb_et_job_income.setEnabled(status);
		
		String workInfoStatus = null;
		if (jobAuthenticationBean != null) {
			workInfoStatus = jobAuthenticationBean.getWorkInfoStatus();
		}
		// Statuses "0", "2" and "4" hide the button even when status is true, so a record in those
		// states cannot be sent again from here.
		if (workInfoStatus.equals("0") || workInfoStatus.equals("2")
				|| workInfoStatus.equals("4")) {
			lb_btn_job_next.setVisibility(View.GONE);
		}
	}

	private void bindViews() {
		lb_et_unit_name = (EditText) findViewById(R.id.lb_et_unit_name);
		lb_et_area_code = (EditText) findViewById(R.id.lb_et_area_code);
		lb_et_zuoji_number = (EditText) findViewById(R.id.lb_et_zuoji_number);
		lb_et_unit_address = (EditText) findViewById(R.id.lb_et_unit_address);
		lb_et_job_post = (EditText) findViewById(R.id.lb_et_job_post);
		lb_et_job_year = (EditText) findViewById(R.id.lb_et_job_year);
		lb_et_dates_employed = (EditText) findViewById(R.id.lb_et_dates_employed);
		lb_et_lob_xueli = (EditText) findViewById(R.id.lb_et_lob_xueli);
		lb_et_job_income = (EditText) findViewById(R.id.lb_et_job_income);
		lb_btn_job_next = (Button) findViewById(R.id.lb_btn_job_next);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);

		// 设置初始化属性
		lb_btn_job_next.setVisibility(View.GONE);

		// Started before the listeners below are attached. The reply is delivered on a later
		// main-loop pass, so the setup is done by then.
		requestGetWorkInfo();

		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("工作信息");
		if (mIsFromMyAct) {
			lb_btn_job_next.setText("保存");
		}else {
			lb_btn_job_next.setText("下一步");
		}
		lb_mBack.setOnClickListener(this);
		lb_et_job_year.setOnClickListener(this);
		lb_et_dates_employed.setOnClickListener(this);
		lb_et_lob_xueli.setOnClickListener(this);
		lb_et_job_income.setOnClickListener(this);
		lb_btn_job_next.setOnClickListener(this);

		// 禁止弹出键盘
		lb_et_dates_employed.setInputType(InputType.TYPE_NULL);
		lb_et_lob_xueli.setInputType(InputType.TYPE_NULL);
		lb_et_job_income.setInputType(InputType.TYPE_NULL);
		lb_et_job_year.setInputType(InputType.TYPE_NULL);
		lb_et_dates_employed.setFocusable(false);
		lb_et_lob_xueli.setFocusable(false);
		lb_et_job_income.setFocusable(false);
		lb_et_job_year.setFocusable(false);

	}

	/**
	 * Shows a blocking progress dialog, and builds a JSON body from the common fields the save
	 * request also sends. Sign is the MD5 of loginPhone followed by the time string.
	 */
	private void requestGetWorkInfo() {
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		params.put("entranceID", "11");
		params.put("reqTime", DetectionUtil.getTime());
		params.put("sign", Md5Utils.md5("" + loginPhone + DetectionUtil.getTime()));
		params.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token",""));
		params.put("loginPhone", loginPhone);

		// Every value is a String, so the body is a flat JSON object of string fields.
		JSONObject jsonObject = new JSONObject(params);
		JsonRequest<JSONObject> jRequest = new JsonObjectRequest(
				Method.POST, ConstantString.getSeverUrl("http://www.loan-service.example/gatewayserver/user/getWorkInfo"), jsonObject,
				new Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// Both listeners dismiss the dialog first, so it closes whether the
						// request succeeds or fails.
						dialog.dismiss();
						Log.e("DDD", "VV:" + response.toString());
						jsonGetWorkInfo(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dialog.dismiss();
						// Only timeouts reach the user, as a toast through the Handler. Other
						// errors are only logged.
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
						Log.v("DDD", error.toString());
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
				// 5000 ms timeout, 0 retries, backoff 1.0: one single attempt, after which a slow
				// server yields TimeoutError.
				RetryPolicy mRetryPolicy = new DefaultRetryPolicy(5 * 1000, 0, 1.0f);
				return mRetryPolicy;
			}
		};
		requestQueue.add(jRequest);
	}

	protected void jsonGetWorkInfo(String result) {
		// Gson maps the reply fields by name. setData later reads workIndication directly and the
		// rest through getters.
		jobAuthenticationBean = gson.fromJson(result, JobAuthenticationBean.class);
		Log.e("DDD", "111:" + jobAuthenticationBean.toString());
		handler.sendEmptyMessage(GET_WORK_INFO);
	}

	@Override
	public void onClick(View v) {
		// A shared Intent reused by the picker cases. The back case builds its own Intent instead.
		Intent intent = new Intent();
		String workInfoStatus = "";
		if (jobAuthenticationBean != null) {
			workInfoStatus = jobAuthenticationBean.getWorkInfoStatus();
		}
		switch (v.getId()) {
		case R.id.lb_et_job_year:
			// Locked statuses make the tap do nothing. Before the fetch reply, workInfoStatus is
			// "", so pickers can already open.
			if (workInfoStatus.equals("0") || workInfoStatus.equals("2")
					|| workInfoStatus.equals("4")) {

			} else {
				select = 1;
				intent.setClass(this, DialogActivity.class);
				intent.putExtra("DIALOG_DATA", JOB_YEAR);
				// Every picker uses the same requestCode 0, and select tells onActivityResult
				// which field to update.
				startActivityForResult(intent, requestCode);
			}
			break;
		case R.id.lb_et_dates_employed:
			if (workInfoStatus.equals("0") || workInfoStatus.equals("2")
					|| workInfoStatus.equals("4")) {

			} else {
				select = 2;
				intent.setClass(this, ShowDialogActivity.class);
				// The date picker returns SELECT_STRING and MON, which onActivityResult joins into
				// the start date text.
				intent.putExtra("FLAG", "year");
				intent.putExtra("MON_DAY", true);// 月日
				startActivityForResult(intent, requestCode);
			}
			break;
		case R.id.lb_et_lob_xueli:
			if (workInfoStatus.equals("0") || workInfoStatus.equals("2")
					|| workInfoStatus.equals("4")) {

			} else {
				select = 3;
				intent.setClass(this, DialogActivity.class);
				intent.putExtra("DIALOG_DATA", XUE_XI);
				startActivityForResult(intent, requestCode);
			}
			break;
		case R.id.lb_et_job_income:
			if (workInfoStatus.equals("0") || workInfoStatus.equals("2")
					|| workInfoStatus.equals("4")) {
			} else {
				select = 4;
				intent.setClass(this, DialogActivity.class);
				intent.putExtra("DIALOG_DATA", INCOME);
				startActivityForResult(intent, requestCode);
			}
			break;

		case R.id.lb_btn_job_next:
			// The request is sent only when every check passes. On failure, isInfoCorrect has
			// already shown the reason.
			if (this.isInfoCorrect()) {
				this.requestSaveWorkInfo();
			}
			break;
		case R.id.lb_mBack:
			// Same handling as the hardware back key in onKeyDown.
			if(mIsFromMyAct){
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

	/**
	 * Sends the common fields plus the form. Text fields are sent as typed, and pickers are sent
	 * as their 1-based codes, with 0 if never chosen.
	 */
	private void requestSaveWorkInfo() {
		dialog = ProgressDialog.show(this, "", "正在保存数据...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		params.put("entranceID", "11");
		params.put("reqTime", DetectionUtil.getTime());
		params.put("sign", Md5Utils.md5("" + loginPhone + DetectionUtil.getTime()));
		params.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token",""));
		params.put("loginPhone", loginPhone);
		params.put("workAddrName", lb_et_unit_name.getText().toString());
		// The reverse of splitString: area "010" and number "12345678" become "010-12345678", and
		// two empty fields give "-".
		params.put("workPhone", lb_et_area_code.getText().toString() + "-" + lb_et_zuoji_number.getText().toString());
		params.put("workAddr", lb_et_unit_address.getText().toString());
		params.put("workPos", lb_et_job_post.getText().toString());
		params.put("workLong", jobYear + "");
		// Appends a day so that a picked year-month such as YYYY-MM is sent as YYYY-MM-01.
		params.put("workStartDate", lb_et_dates_employed.getText().toString() + "-01");
		params.put("uinRec", xueXi + "");
		params.put("monthIncome", income + "");
		// The user never changes this flag on this screen; the server's value from the fetch is
		// sent back as is.
		params.put("workIndication", hasJob() ? "1" : "0");

		JSONObject jsonObject = new JSONObject(params);
		JsonRequest<JSONObject> jRequest = new JsonObjectRequest(Method.POST,
				ConstantString.getSeverUrl("http://www.loan-service.example/gatewayserver/user/saveWorkInfo"), jsonObject,
				new Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						dialog.dismiss();
						Log.e("DDD", response.toString());
						jsonSaveWorkInfo(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dialog.dismiss();
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
						Log.v("DDD", error.toString());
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
				RetryPolicy mRetryPolicy = new DefaultRetryPolicy(5 * 1000, 0,
						1.0f);
				return mRetryPolicy;
			}
		};
		requestQueue.add(jRequest);
	}

	private boolean hasJob() {
		return mHasJob;
	}

	protected void jsonSaveWorkInfo(String result) {
		// Parsed into SaveInfoBean, and then saveState reads respCode from it on the main thread.
		saveInfoBean = gson.fromJson(result, SaveInfoBean.class);
		Log.e("DDD", saveInfoBean.toString());
		handler.sendEmptyMessage(SAVE_WORK_INFO);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			int postion = data.getIntExtra("SELECT", -1);
			if (requestCode == 0 && 200 == resultCode) {

				if (1 == select) {
					jobYear = postion + 1;
					lb_et_job_year.setText(JOB_YEAR[postion]);
				} else if (2 == select) {
					// The start date is kept only as text, joined from SELECT_STRING and MON. The
					// save request reads it back from the field.
					String mon = data.getStringExtra("MON");
					Log.e("DDD", "mon:" + mon);
					lb_et_dates_employed.setText(data.getStringExtra("SELECT_STRING") + "-" + mon);
				} else if (3 == select) {
					xueXi = postion + 1;
					lb_et_lob_xueli.setText(XUE_XI[postion]);
				} else if (4 == select) {
					income = postion + 1;
					lb_et_job_income.setText(INCOME[postion]);
				}
			}
		}
	}

	/**
	 * @Description: 判断输入信息是否正确
	 * @return false为不正确，true为正确
	 */
	@SuppressLint("ShowToast")
	private boolean isInfoCorrect() {
		// Checks run in a fixed order and stop at the first failure, so only one toast appears.
		// Without a job, only work years and education are required. Name, address and position
		// are checked only for non-empty trimmed text. The area code and phone number rules live
		// in DetectionUtil.
		Boolean result = true;
		boolean hasJob = this.hasJob();
		if ((hasJob) && "".equals(lb_et_unit_name.getText().toString().trim())) {
			result = false;
			Toast.makeText(this, "单位名称最少为2个汉字，且不能出现特殊符号", Toast.LENGTH_SHORT).show();
		} else if ((hasJob)
				&& !DetectionUtil.isAreaNumber(lb_et_area_code.getText()
						.toString().trim())) {
			result = false;
			Toast.makeText(this, "请输入3-5位数字号码", Toast.LENGTH_SHORT).show();
		} else if ((hasJob)
				&& !DetectionUtil.isNumber(lb_et_zuoji_number.getText()
						.toString().trim())) {
			result = false;
			if (null != toast) {
				toast.cancel();
			}
			toast = new Toast(getApplicationContext());
			Toast.makeText(this, "请输入7-8位数字号码", Toast.LENGTH_SHORT).show();
		} else if ((hasJob)
				&& "".equals(lb_et_unit_address.getText().toString().trim())) {
			result = false;
			Toast.makeText(this, "最少为2个汉字，请输入详细的单位地址",
					Toast.LENGTH_SHORT).show();
		} else if ((hasJob)
				&& "".equals(lb_et_job_post.getText().toString().trim())) {
			result = false;
			Toast.makeText(this, "工作职位最少为2个汉字，且不能出现特殊符号", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_et_job_year.getText().toString())) {
			result = false;
			Toast.makeText(this, "请选择工作年限", Toast.LENGTH_SHORT).show();
		} else if ((hasJob)
				&& "".equals(lb_et_dates_employed.getText().toString())) {
			result = false;
			Toast.makeText(this, "请选择入职时间", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_et_lob_xueli.getText().toString())) {
			result = false;
			Toast.makeText(this, "请选择你的学历", Toast.LENGTH_SHORT).show();
		} else if ((hasJob) && "".equals(lb_et_job_income.getText().toString())) {
			result = false;
			Toast.makeText(this, "请选择你的收入", Toast.LENGTH_SHORT).show();
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the key by returning true, so the default back handling does not run after this
		// own navigation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mIsFromMyAct){
				mIsLoopStep = false;
				finish();
			}else{
				// Outside the MY_ACTIVITY entry, back leaves the flow by opening
				// CourseSelectActivity, and clears mIsLoopStep before finishing.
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
		// Unregisters from ActivityManage. The dialog is always created in onCreate through
		// requestGetWorkInfo, and dismissing it keeps a still-showing progress dialog from
		// outliving this window.
		ActivityManage.getInstance().removeActivity(this);
		dialog.dismiss();
	}
}
