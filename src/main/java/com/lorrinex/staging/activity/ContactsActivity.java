/*
 * Loads, shows, checks and saves three contact entries, each with a name, a relation, a phone
 * number and a work unit. bindViews runs from onCreate and sends a getLinkInfo POST. Gson parses
 * the JSON reply into an OtherContactsInfoBean, and a handler message then runs setData on the
 * main thread to fill the fields and lock or unlock them by the returned status. Relations are
 * picked only through DialogActivity; the chosen index returns in onActivityResult as a numeric
 * code held in three int fields. The save button runs isInfoCorrect and then a saveLinkInfo POST,
 * whose reply saveState uses to decide whether to finish.
 */
package com.lorrinex.staging.activity;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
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
import com.lorrinex.staging.bean.OtherContactsInfoBean;
import com.lorrinex.staging.bean.SaveInfoBean;
import com.lorrinex.staging.dialog.DialogActivity;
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
 * One onClick serves every clickable view, and implementing ConstantString brings its constants
 * into scope.
 */
public class ContactsActivity extends AbstractPopStepActivity implements
		View.OnClickListener, ConstantString {

	/**
	 * Twelve inputs, four per contact in the order name, relation, number, work unit; isFocusable,
	 * requestSaveLinkInfo and isInfoCorrect walk them in the same grouping.
	 */
	private EditText et_contacts_zhixi_name;
	private EditText lb_contacts_relation;
	private EditText lb_contacts_number;
	private EditText lb_contacts_work_unit;
	private EditText lb_contacts_other_name;
	private EditText lb_contacts_other_relation;
	private EditText lb_contacts_other_number;
	private EditText lb_contacts_other_work_unit;
	private EditText lb_contacts_instancy_name;
	private EditText lb_contacts_instancy_relation;
	private EditText lb_contacts_instancy_number;
	private EditText lb_contacts_instancy_work_unit;
	private Button lb_btn_contacts_save;
	/**
	 * Numeric relation codes sent as relShip1, relShip2 and relShip3; each stays 0 until setData
	 * or onActivityResult assigns it.
	 */
	private int contacts_relation;
	private int other_relation;
	private int instancy_relation;
	private RequestQueue requestQueue;
	/**
	 * Stays null until the getLinkInfo reply is parsed, which is why onClick null-checks it before
	 * reading the status.
	 */
	private OtherContactsInfoBean bean;
	/**
	 * Assigned only in jsonSaveLinkInfo, just before SAVE_LINK_INFO is posted, so saveState always
	 * runs after it is set.
	 */
	private SaveInfoBean saveInfoBean;
	/**
	 * One field shared by both requests; each ProgressDialog.show replaces the reference held
	 * here.
	 */
	private ProgressDialog dialog;
	private Gson gson;
	private String loginPhone;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	@SuppressWarnings("unused")
	private SharedPreferencesUtil mSP;
	/**
	 * Read from the "MY_ACTIVITY" extra (default false); it picks the button label, what back does
	 * and which path saveState takes.
	 */
	private boolean mIsFromMyAct;

	/**
	 * Message codes for the handler; the Volley callbacks parse the reply and post one of these so
	 * the UI work runs in handleMessage.
	 */
	private final int GET_LINK_INFO = 1;
	private final int SAVE_LINK_INFO = 2;
	private final int REQUEST_OUT_TIME = 3; // 网络请求超时msg

	/**
	 * Built in a field initializer during construction on the main thread, so its messages run on
	 * the main looper where views may be touched.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_LINK_INFO:
				setData();
				break;
			case SAVE_LINK_INFO:
				saveState();
				break;
			case REQUEST_OUT_TIME: // 请求超时提示
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Index order is the order DialogActivity shows and returns; the last entry of each array is
	 * the option mapped to relation code 7.
	 */
	private final String[] RELATION = { "父母", "配偶", "其它" };
	private final String[] OTHER_RELATION = { "兄弟", "姐妹", "其它" };
	private final String[] INSTANCY_RELATION = { "朋友", "同事", "其它" };
	/**
	 * Always 0 for every picker, so onActivityResult tells the three pickers apart by select
	 * rather than by request code.
	 */
	private int requestCode = 0;

	/**
	 * Only "072" closes the screen: from the info page it toasts, clears mIsLoopStep, sets result
	 * 3 when mBorrowMoney is on and finishes; from the loan flow it sets mIsLoopStep true and
	 * finishes. Every other code only toasts and keeps the form open for another try.
	 */
	protected void saveState() {
		if (saveInfoBean.getRespCode().equals("072")) {
			if (mIsFromMyAct) { // 如果是从个人中心的信息管理页面跳转过来的
				Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
				mIsLoopStep = false;
				if (mBorrowMoney) {
					setResult(3);
				}
				finish();
			} else { // 如果是从借款流程跳转过来的
				mIsLoopStep = true;
				finish();
			}
		} else if (saveInfoBean.getRespCode().equals("073")) {
			Toast.makeText(getApplicationContext(), "联系人信息保存失败", Toast.LENGTH_SHORT).show();
		} else if ("888".equals(saveInfoBean.getRespCode())) {
			Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getApplicationContext(),
					"resCode: " + saveInfoBean.getRespCode(), Toast.LENGTH_SHORT).show();
		}
	}

	// 当前选择的哪个选项，用来给下拉框结果做判断：
	// 1代表直系联系人下拉
	// 2代表其它联系人下拉
	// 3代表紧急联系人下拉
	private int select = -1;

	/**
	 * The order matters: requestWindowFeature must come before setContentView, and mIsFromMyAct
	 * and loginPhone must be set before bindViews, because bindViews uses the first for the button
	 * label and sends a request signed with the second.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mIsFromMyAct = getIntent().getBooleanExtra("MY_ACTIVITY", false);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		mSP = SharedPreferencesUtil.getInstance(this);
		setContentView(R.layout.lb_activity_contacts);
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
		ActivityManage.getInstance().addActivity(this);
		// Read before bindViews because requestGetLinkInfo, called from there, puts loginPhone in
		// the body and the sign.
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");
		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// 接口返回的关系值与中文对应：1-父母、2-配偶、3-兄弟、4-姐妹、5-朋友、6-同事、7-其它
	protected void setData() {
		// Copies each contact from bean and turns each relation string into a code and a label. An
		// empty string leaves the label blank, and Integer.parseInt throws on text that is not a
		// number.
		et_contacts_zhixi_name.setText(bean.getConName1());
		String conRel1 = bean.getConRel1();
		if (!conRel1.equals("")) {
			// For "0" the code only toasts; contacts_relation keeps its old value and the label
			// stays empty.
			if (conRel1.equals("0")) {
				Toast.makeText(getApplicationContext(),
						"重新填写资料或注册就可解决：" + Integer.parseInt(conRel1), Toast.LENGTH_SHORT).show();
			} else {
				contacts_relation = Integer.parseInt(conRel1);
				// Worked mapping: code 1 gives RELATION[0], 2 gives RELATION[1], and 7 gives
				// RELATION[7-5] = RELATION[2]. Codes 3 to 6 are only logged, leaving the label
				// empty so isInfoCorrect rejects the form until a relation is picked.
				if (contacts_relation == 1 || contacts_relation == 2) {
					lb_contacts_relation
							.setText(RELATION[contacts_relation - 1]);
				} else if (contacts_relation == 7) {
					lb_contacts_relation
							.setText(RELATION[contacts_relation - 5]);
				} else {
					Log.e("TAG", "contacts_relation:" + contacts_relation);
				}
			}
		}
		lb_contacts_number.setText(bean.getConPhone1());
		lb_contacts_work_unit.setText(bean.getConWorkAddr());

		lb_contacts_other_name.setText(bean.getConName2());
		String conRel2 = bean.getConRel2();
		Log.e("EEE", "DDD" + bean.getConRel2());
		if (!conRel2.equals("")) {
			if (conRel2.equals("0")) {
				Toast.makeText(getApplicationContext(),
						"重新填写资料或注册就可解决：" + Integer.parseInt(conRel2), Toast.LENGTH_SHORT)
						.show();
			} else {
				other_relation = Integer.parseInt(conRel2);
				// Code 3 gives OTHER_RELATION[0], 4 gives [1], and 7 gives [7-5] = [2]; any other
				// code is only logged.
				if (other_relation == 3 || other_relation == 4) {
					lb_contacts_other_relation
							.setText(OTHER_RELATION[other_relation - 3]);
				} else if (other_relation == 7) {
					lb_contacts_other_relation
							.setText(OTHER_RELATION[other_relation - 5]);
				} else {
					Log.e("TAG", "other_relation:" + other_relation);
				}
			}
		}
		lb_contacts_other_number.setText(bean.getConPhone2());
		lb_contacts_other_work_unit.setText(bean.getConWorkAddr2());

		lb_contacts_instancy_name.setText(bean.getConName3());
		String conRel3 = bean.getConRel3();
		// This group has no separate "0" branch: "0" parses to 0, falls into the log branch and
		// leaves the label empty.
		if (!conRel3.equals("")) {
			instancy_relation = Integer.parseInt(conRel3);
			// The codes 5, 6 and 7 map straight onto indexes 0, 1 and 2 by subtracting 5, since
			// this array's last entry already matches code 7.
			if (instancy_relation == 5 || instancy_relation == 6
					|| instancy_relation == 7) {
				lb_contacts_instancy_relation
						.setText(INSTANCY_RELATION[instancy_relation - 5]);
			} else {
				Log.e("TAG", "instancy_relation:" + instancy_relation);
			}
		}
		lb_contacts_instancy_number.setText(bean.getConPhone3());
		lb_contacts_instancy_work_unit.setText(bean.getConWorkAddr3());

		// "0", "2" and "4" lock every field and hide save; "1", "3", "5", "6" or empty unlock
		// them. Any other value changes nothing, so save stays invisible as bindViews left it.
		String conUserStatus = bean.getConUserStatus();
		if (conUserStatus.equals("0") || conUserStatus.equals("2") || conUserStatus.equals("4")) {
			isFocusable(false);
		} else if (conUserStatus.equals("1") || conUserStatus.equals("3") || conUserStatus.equals("5") ||conUserStatus.equals("6")
				|| "".equals(conUserStatus)) {
			isFocusable(true);
		}
	}

	/**
	 * Both mIsFromMyAct branches act alike: save is VISIBLE when f is true and INVISIBLE (still
	 * taking layout space) otherwise. Then all twelve inputs, relation fields included, get the
	 * same focusable flag.
	 */
	private void isFocusable(boolean f) {
		if (mIsFromMyAct) {
			if (f) {
				lb_btn_contacts_save.setVisibility(View.VISIBLE);
			} else {
				lb_btn_contacts_save.setVisibility(View.INVISIBLE);
			}
		}else{
			if (f) {
				lb_btn_contacts_save.setVisibility(View.VISIBLE);
			} else {
				lb_btn_contacts_save.setVisibility(View.INVISIBLE);
			}
		}
		et_contacts_zhixi_name.setFocusable(f);
		lb_contacts_relation.setFocusable(f);
		lb_contacts_number.setFocusable(f);
		lb_contacts_work_unit.setFocusable(f);
		lb_contacts_other_name.setFocusable(f);
		lb_contacts_other_relation.setFocusable(f);
		lb_contacts_other_number.setFocusable(f);
		lb_contacts_other_work_unit.setFocusable(f);
		lb_contacts_instancy_name.setFocusable(f);
		lb_contacts_instancy_relation.setFocusable(f);
		lb_contacts_instancy_number.setFocusable(f);
		lb_contacts_instancy_work_unit.setFocusable(f);
	}

	private void bindViews() {
		et_contacts_zhixi_name = (EditText) findViewById(R.id.et_contacts_zhixi_name);
		lb_contacts_relation = (EditText) findViewById(R.id.lb_contacts_relation);
		lb_contacts_number = (EditText) findViewById(R.id.lb_contacts_number);
		lb_contacts_work_unit = (EditText) findViewById(R.id.lb_contacts_work_unit);
		lb_contacts_other_name = (EditText) findViewById(R.id.lb_contacts_other_name);
		lb_contacts_other_relation = (EditText) findViewById(R.id.lb_contacts_other_relation);
		lb_contacts_other_number = (EditText) findViewById(R.id.lb_contacts_other_number);
		lb_contacts_other_work_unit = (EditText) findViewById(R.id.lb_contacts_other_work_unit);
		lb_contacts_instancy_name = (EditText) findViewById(R.id.lb_contacts_instancy_name);
		lb_contacts_instancy_relation = (EditText) findViewById(R.id.lb_contacts_instancy_relation);
		lb_contacts_instancy_number = (EditText) findViewById(R.id.lb_contacts_instancy_number);
		lb_contacts_instancy_work_unit = (EditText) findViewById(R.id.lb_contacts_instancy_work_unit);
		lb_btn_contacts_save = (Button) findViewById(R.id.lb_btn_contacts_save);
		// Hidden until setData has read the status, so nothing can be saved before the stored data
		// arrives.
		lb_btn_contacts_save.setVisibility(View.INVISIBLE);

		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);

		et_contacts_zhixi_name.requestFocus();
		et_contacts_zhixi_name.clearFocus();

		// Sent before the listeners are attached, but Volley delivers the reply on the main thread
		// after bindViews returns, so all views are ready by then.
		requestGetLinkInfo();

		// 关系输入框只能通过下拉选择
		lb_contacts_relation.setInputType(InputType.TYPE_NULL);
		lb_contacts_other_relation.setInputType(InputType.TYPE_NULL);
		lb_contacts_instancy_relation.setInputType(InputType.TYPE_NULL);
		// Without focus the first tap goes straight to onClick, which opens the picker, instead of
		// only focusing the field.
		lb_contacts_relation.setFocusable(false);
		lb_contacts_other_relation.setFocusable(false);
		lb_contacts_instancy_relation.setFocusable(false);

		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("联系人");
		if (mIsFromMyAct) {
			lb_btn_contacts_save.setText("保存");
		} else {
			lb_btn_contacts_save.setText("下一步");
		}
		
		// The mBorrowMoney check runs last, so it sets the next-step label even when the screen
		// was opened from the info page.
		if (mBorrowMoney) {
			lb_btn_contacts_save.setText("下一步");
		}
		// Only the first name field is made focusable here; the rest keep their layout settings
		// until setData calls isFocusable.
		et_contacts_zhixi_name.setFocusable(true);

		lb_mBack.setOnClickListener(this);
		lb_contacts_relation.setOnClickListener(this);
		lb_contacts_other_relation.setOnClickListener(this);
		lb_contacts_instancy_relation.setOnClickListener(this);
		lb_btn_contacts_save.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Before the reply arrives the status counts as empty, which lets the pickers open.
		String conUserStatus = bean != null ? bean.getConUserStatus() : "";
		switch (v.getId()) {
		case R.id.lb_contacts_relation:
			// Matches the lock in setData: for statuses "0", "2" and "4" a tap on a relation field
			// does nothing.
			if (!conUserStatus.equals("0") && !conUserStatus.equals("2") && !conUserStatus.equals("4")) {
				// 表示直系联系人的下拉被点击
				select = 1;
				intent.setClass(this, DialogActivity.class);
				intent.putExtra("DIALOG_DATA", RELATION);
				// select records which picker was opened, because all three share request code 0
				// and the result does not say which one it was.
				startActivityForResult(intent, requestCode);
			}
			break;

		case R.id.lb_contacts_other_relation:
			if (!conUserStatus.equals("0") && !conUserStatus.equals("2") && !conUserStatus.equals("4")) {
				// 表示其它联系人的下拉被点击
				select = 2;
				intent.setClass(this, DialogActivity.class);
				intent.putExtra("DIALOG_DATA", OTHER_RELATION);
				startActivityForResult(intent, requestCode);
			}
			break;
		case R.id.lb_contacts_instancy_relation:
			if (!conUserStatus.equals("0") && !conUserStatus.equals("2") && !conUserStatus.equals("4")) {
				// 表示紧急联系人下拉被点击
				select = 3;
				intent.setClass(this, DialogActivity.class);
				intent.putExtra("DIALOG_DATA", INSTANCY_RELATION);
				startActivityForResult(intent, requestCode);
			}
			break;
		case R.id.lb_btn_contacts_save:
			// The save request is sent only when every check passes; on failure isInfoCorrect has
			// already shown its toast.
			boolean isInfoCorrect = isInfoCorrect();
			if (isInfoCorrect) {
				requestSaveLinkInfo();
			}
			break;

		case R.id.lb_mBack:
			// From the info page back just finishes; from the loan flow it opens
			// CourseSelectActivity first. Both clear mIsLoopStep.
			if (mIsFromMyAct) { // 如果是从个人中心的信息管理页面跳转过来的
				mIsLoopStep = false;
				finish();
			} else { // 如果是从借款流程跳转过来的
				 intent = new Intent(this, CourseSelectActivity.class);
				 startActivity(intent);
				 mIsLoopStep = false;
				 finish();
			}
			break;
		}
	}

	/**
	 * Builds a flat map of strings, sends it as JSON and passes the reply to jsonSaveLinkInfo. The
	 * int relation codes become strings through + "".
	 */
	private void requestSaveLinkInfo() {
		dialog = ProgressDialog.show(this, "", "正在保存中...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		// reqTime and sign each call DetectionUtil.getTime separately, and the sign is the MD5 of
		// loginPhone followed by that time.
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign",
				Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		// The token is read from shared preferences and is "" if none is stored.
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng(
				"token", ""));
		map.put("loginPhone", loginPhone);
		map.put("relShip1", contacts_relation + ""); // 关系1
		map.put("phone1", lb_contacts_number.getText().toString());
		map.put("name1", et_contacts_zhixi_name.getText().toString());
		map.put("workAddr1", lb_contacts_work_unit.getText().toString());

		map.put("relShip2", other_relation + "");
		map.put("phone2", lb_contacts_other_number.getText().toString());
		map.put("name2", lb_contacts_other_name.getText().toString());
		map.put("workAddr2", lb_contacts_other_work_unit.getText().toString());

		map.put("relShip3", instancy_relation + "");
		map.put("phone3", lb_contacts_instancy_number.getText().toString());
		map.put("name3", lb_contacts_instancy_name.getText().toString());
		map.put("workAddr3", lb_contacts_instancy_work_unit.getText()
				.toString());

		JSONObject jsonObject = new JSONObject(map);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ConstantString.getSeverUrl("https://www.lender.example/gatewayserver/user/saveLinkInfo"), jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The progress dialog is closed before parsing so it goes away even if
						// parsing then throws.
						dialog.dismiss();
						Log.e("DDD", response.toString());
						jsonSaveLinkInfo(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only a timeout gets a user message, through REQUEST_OUT_TIME; other save
						// errors are only logged.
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
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			// 设置请求超时
			@Override
			public RetryPolicy getRetryPolicy() {
				// A 5000 ms timeout, 0 retries and a backoff multiplier of 1.0 give a single
				// attempt; after 5 s Volley reports a TimeoutError, which the error listener turns
				// into the timeout toast.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);//设置请求5秒
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);
	}

	protected void jsonSaveLinkInfo(String json) {
		// Gson fills SaveInfoBean from the reply; the handler message defers saveState to the main
		// looper.
		saveInfoBean = gson.fromJson(json, SaveInfoBean.class);
		Log.e("DDD", saveInfoBean.toString());
		handler.sendEmptyMessage(SAVE_LINK_INFO);
	}

	/**
	 * Sends the same signed header fields as the save request but no contact data, and passes the
	 * reply to jsonGetLinkInfo.
	 */
	private void requestGetLinkInfo() {
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign",
				Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng(
				"token", ""));
		map.put("loginPhone", loginPhone);
		JSONObject jsonObject = new JSONObject(map);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST, ConstantString.getSeverUrl("https://www.lender.example/gatewayserver/user/getLinkInfo"), jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						dialog.dismiss();
						Log.e("DDD", response.toString());
						jsonGetLinkInfo(response.toString());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dialog.dismiss();
						Log.v("DDD", error.toString());
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						} else {
							// Unlike the save request, any non-timeout failure here toasts a
							// generic network-failure message.
							Toast.makeText(getApplicationContext(), "网络请求失败", Toast.LENGTH_SHORT).show();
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

			// 设置请求超时
			@Override
			public RetryPolicy getRetryPolicy() {
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);//设置请求5秒
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);
	}

	protected void jsonGetLinkInfo(String json) {
		// Replaces bean, which also changes what onClick reads as the status.
		bean = gson.fromJson(json, OtherContactsInfoBean.class);
		Log.e("DDD", bean.getConName1() + "==" + bean.getConUserStatus());
		handler.sendEmptyMessage(GET_LINK_INFO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without a result Intent nothing changes, so the relation and its label keep their
		// previous values.
		if (data != null) {
			// 获取需要返回的数据
			int postion = data.getIntExtra("SELECT", -1);
			// Acts only on request code 0 with result code 200; any other result is ignored.
			if (requestCode == 0 && 200 == resultCode) {

				// Worked mapping: position 0 gives code 1 and RELATION[0], 1 gives 2 and
				// RELATION[1], and 2 is changed to 7, shown as RELATION[7-5] = RELATION[2].
				if (1 == select) {
					// 表示是直系联系人
					contacts_relation = postion + 1;
					if (postion == 2) {
						contacts_relation = 7;
						lb_contacts_relation.setText(RELATION[contacts_relation - 5]);
					} else {
						lb_contacts_relation.setText(RELATION[contacts_relation - 1]);
					}
				} else if (2 == select) {
					// 其它联系人被选中
					other_relation = postion + 3;
					// Position 0 gives 3 and OTHER_RELATION[0], 1 gives 4 and [1], and 2 is
					// changed to 7, shown as OTHER_RELATION[2].
					if (postion == 2) {
						other_relation = 7;
						lb_contacts_other_relation.setText(OTHER_RELATION[other_relation - 5]);
					} else {
						lb_contacts_other_relation.setText(OTHER_RELATION[other_relation - 3]);
					}

				} else if (3 == select) {
					// 紧急联系人被点击
					instancy_relation = postion + 5;
					// No special case is needed here: position 2 plus 5 is already 7, and
					// subtracting 5 gives the label index back.
					lb_contacts_instancy_relation.setText(INSTANCY_RELATION[instancy_relation - 5]);
				}
			}
		}
	}

	/**
	 * 判断用户输入信息是否正确
	 * @return boolean
	 */
	private boolean isInfoCorrect() {
		// Trimmed copies used by the duplicate checks below; the chain of checks reads the fields
		// again itself.
		String zhixi_name = et_contacts_zhixi_name.getText().toString().trim();//直系姓名
		String other_name = lb_contacts_other_name.getText().toString().trim();//其他姓名
		String instancy_name = lb_contacts_instancy_name.getText().toString().trim();//紧急姓名
		String contacts_number = lb_contacts_number.getText().toString().trim();//直系号码
		String other_number = lb_contacts_other_number.getText().toString().trim();//其他号码
		String instancy_number = lb_contacts_instancy_number.getText().toString()
				.trim();//紧急号码
		// The else-if chain stops at the first failing field and toasts only that one message, in
		// field order from the first contact to the third.
		Boolean result = true;
		if (!DetectionUtil.isName(et_contacts_zhixi_name.getText().toString()
				.trim())) {
			result = false;
			Toast.makeText(this, "输入有误，直系联系人姓名最少为2个字，最多为10个汉字", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_contacts_relation.getText().toString().trim())) {
			result = false;
			Toast.makeText(this, "请选择与该直系人的关系", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isMobileNO(lb_contacts_number.getText()
				.toString().trim())) {
			result = false;
			Toast.makeText(this, "直联系人号码有误，请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isName(lb_contacts_work_unit.getText()
				.toString().trim())) {
			result = false;
			Toast.makeText(this, "直系人单位有误，请输入时最少为2个汉字，且不能有特殊字符。", Toast.LENGTH_SHORT)
					.show();
		} else if (!DetectionUtil.isName(lb_contacts_other_name.getText()
				.toString().trim())) {
			result = false;
			Toast.makeText(this, "输入有误，其它人姓名最少为2个字，最多为10个汉字", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_contacts_other_relation.getText().toString()
				.trim())) {
			result = false;
			Toast.makeText(this, "请选择与其它人的关系", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isMobileNO(lb_contacts_other_number.getText()
				.toString().trim())) {
			result = false;
			Toast.makeText(this, "其它人号码有误，请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isName(lb_contacts_other_work_unit.getText()
				.toString().trim())) {
			result = false;
			Toast.makeText(this, "其它人单位有误，请输入时最少为2个汉字，且不能有特殊字符。", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isName(lb_contacts_instancy_name.getText()
				.toString().trim())) {
			result = false;
			Toast.makeText(this, "输入有误，紧急人姓名最少为2个字，最多为10个汉字", Toast.LENGTH_SHORT).show();
		} else if ("".equals(lb_contacts_instancy_relation.getText().toString()
				.trim())) {
			result = false;
			Toast.makeText(this, "请选择与紧急人的关系", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isMobileNO(lb_contacts_instancy_number
				.getText().toString().trim())) {
			result = false;
			Toast.makeText(this, "紧急人号码有误，请输入正确的手机号码", Toast.LENGTH_SHORT).show();
		} else if (!DetectionUtil.isName(lb_contacts_instancy_work_unit
				.getText().toString().trim())) {
			result = false;
			Toast.makeText(this, "紧急人单位有误，请输入时最少为2个汉字，且不能有特殊字符。", Toast.LENGTH_SHORT)
					.show();
		} 

		// This runs whatever the chain decided, so two toasts can appear together. For example, an
		// invalid first name plus two equal names shows both messages.
		if(zhixi_name.equals(other_name)||zhixi_name.equals(instancy_name)||other_name.equals(instancy_name)){
			Toast.makeText(this,"亲，姓名重复了，请重新提交。", Toast.LENGTH_SHORT).show();
			result = false;
		}
		// The phone duplicate check also runs on its own; any two equal trimmed numbers make the
		// result false.
		if(contacts_number.equals(other_number)||contacts_number.equals(instancy_number)||other_number.equals(instancy_number)){
			Toast.makeText(this, "亲，号码重复了，请重新提交。", Toast.LENGTH_SHORT).show();
			result = false;
		}
		return result;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the lb_mBack branch, but clears mIsLoopStep before either branch and returns
		// true so the default back handling is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mIsLoopStep = false;
			if (mIsFromMyAct) { // 如果是从个人中心的信息管理页面跳转过来的
				finish();
			} else { // 如果是从借款流程跳转过来的
				Intent intent = new Intent(this, CourseSelectActivity.class);
				startActivity(intent);
				finish();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the addActivity call in onCreate.
		ActivityManage.getInstance().removeActivity(this);
		// Closes any progress dialog still showing so its window does not outlive the activity.
		dialog.dismiss();
	}

}
