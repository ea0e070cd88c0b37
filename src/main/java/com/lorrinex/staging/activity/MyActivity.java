/*
 * Shows the "my" tab inside the base screen's frame: the user's name and number, a completion
 * percentage, a check icon per verification item, and entries that open each verification screen.
 * Status strings are kept in preferences through mSP; every onResume posts a user-info request
 * whose response is parsed, posted to the handler, saved back into mSP, and then drawn by
 * showInfoState. showInfoState also runs in onStart and from the preference listener, so icons and
 * percentage always come from stored values, not from the response directly. Back asks to log out
 * instead of closing the screen.
 */
package com.lorrinex.staging.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.android.volley.toolbox.Volley;
import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.bean.BankCardInfoBean;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.bean.QueryUserOrderInfo;
import com.lorrinex.staging.dialog.CustomDialog;
import com.lorrinex.staging.login.LoginActivity;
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

public class MyActivity extends BaseActivity implements ConstantString,
		View.OnClickListener, DialogInterface.OnClickListener {

	private ImageView lb_my_tou_xiang;
	private TextView lb_my_name;
	private TextView lb_my_number;
	private TextView lb_percentage;
	private ImageView lb_iv_select_identity;
	private ImageView lb_iv_select_linkman;
	private ImageView lb_iv_select_other;
	private ImageView lb_ivselect_school;
	private ImageView lb_ivselect_work;
	private RelativeLayout lb_select_identity;
	private RelativeLayout lb_select_school;
	private RelativeLayout lb_select_work;
	private RelativeLayout lb_select_linkman;
	private RelativeLayout lb_select_other;
	private RelativeLayout lb_select_qian_yue;
	private ImageView lb_iv_select_bank_card;

	private RelativeLayout lb_select_bank_card;
	private View view;
	private SharedPreferencesUtil mSP;

	private RequestQueue requestQueue;

	private String loginPhone;
	private Gson gson;
	private QueryUserInfoBean mQueryUserInfoBean;
	private QueryUserOrderInfo mQueryUserOrderInfo;
	/**
	 * Last total from showInfoState; callers copy it into lb_percentage themselves, since
	 * showInfoState never touches that text.
	 */
	private int percentage = 0;

	/**
	 * Recomputes icons and percentage whenever a preference changes, so the values
	 * saveUserStatusInfo writes show up; it is unregistered in onDestroy.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener mSpDataChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

		public void onSharedPreferenceChanged(
				SharedPreferences sharedPreferences, String key) {
			showInfoState();
			lb_percentage.setText(percentage + "%");
		}
	};
	private final int REQUEST_OUT_TIME = 2;
	private final int QUERY_USER_INFO = 3;
	CustomDialog.Builder builder;
	private BankCardInfoBean bankCardInfoBean;
	/**
	 * Receives the parsed response and the timeout notice; QUERY_USER_INFO expects
	 * mQueryUserInfoBean to be set by jsonQueryUserInfo first.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == REQUEST_OUT_TIME) {
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT)
						.show();
			}else if (msg.what == QUERY_USER_INFO) {
				// Only a response code of "000" is saved and drawn; any other code leaves stored
				// state and the screen unchanged.
				if ("000".equals(mQueryUserInfoBean.getRespCode())) {
					saveUserStatusInfo();
					showInfoState();
					lb_percentage.setText(percentage + "%");
				}

			} 
		};
	};

	/**
	 * lb_fl_baseview and the lb_rb_ tab buttons come from the base class; the frame is emptied,
	 * this tab is marked checked, and this layout is added.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManage.getInstance().addActivity(this);
		lb_fl_baseview.removeAllViews();
		lb_rb_my.setChecked(true);
		lb_rb_home.setChecked(false);
		lb_rb_more.setChecked(false);
		view = LayoutInflater.from(this).inflate(R.layout.lb_activity_my, null);

		// mSP has to be set before bindViews, because flushUserType reads it while views are
		// bound.
		mSP = SharedPreferencesUtil.getInstance(this);
		mSP.registerDataChangeListener(mSpDataChangeListener);

		// The phone number is read once here and reused for both the signature and the loginPhone
		// field of every request.
		loginPhone = SharedPreferencesUtil.getInstance(MyActivity.this)
				.getStirng("user_number", "");
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();

		// The layout must be added and inflated before bindViews looks up its children.
		lb_fl_baseview.addView(view);
		bindViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Draws the cached statuses right away, before the network refresh started in onResume
		// returns.
		showInfoState();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, so statuses changed on a verification screen are
		// fetched again.
		requestQueryUserInfo();
	}

	private void requestQueryUserInfo() {
		// Shows a modal progress dialog; both the success and the error listener dismiss it.
		final ProgressDialog dialog = ProgressDialog.show(this, "", "网络请求中...");
		Map<String, String> map = new HashMap<String, String>();
		SystemUtil systemUtil = new SystemUtil(getApplicationContext());
		map.put("chanType", systemUtil.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		// The signature is the MD5 of the phone number followed by the time string, with getTime
		// called again apart from reqTime.
		map.put("sign",
				Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(MyActivity.this)
				.getStirng("token", ""));
		map.put("loginPhone", loginPhone);

		// The string map becomes the JSON body posted to the endpoint built by getSeverUrl.
		JSONObject jsonObject = new JSONObject(map);

		JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST,
				ConstantString.getSeverUrl("https://api.lender.example/gatewayserver/user/queryUserInfo"), jsonObject,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", "**VV" + response.toString());
						// Parses before dismissing the dialog; the drawing itself waits for the
						// handler message.
						jsonQueryUserInfo(response.toString());
						dialog.dismiss();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						dialog.dismiss();
						// Only timeouts produce a toast; other errors are logged and the screen
						// keeps its cached state.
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
				// Five-second timeout, zero retries and a multiplier of 1.0, so a slow server
				// fails after one attempt.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5000, 0, 1.0f);
				return retryPolicy;
			}
		};

		requestQueue.add(objectRequest);
	}


	protected void jsonQueryUserInfo(String json) {
		// Replaces the previous bean each time a response arrives.
		mQueryUserInfoBean = gson.fromJson(json, QueryUserInfoBean.class);
		handler.sendEmptyMessage(QUERY_USER_INFO);
	}

	/**
	 * Copies every status from the bean into preferences under fixed keys; showInfoState,
	 * flushUserType and onClick read those same keys, so renaming one breaks the link.
	 */
	protected void saveUserStatusInfo() {
		if (mQueryUserInfoBean != null) {
			mSP.putStirng("org_code", mQueryUserInfoBean.getOrgCode());
			mSP.putStirng("user_type", mQueryUserInfoBean.getUserType());
			mSP.putStirng("real_name", mQueryUserInfoBean.getRealName());
			mSP.putStirng("status", mQueryUserInfoBean.getStatus());
			mSP.putStirng("add_status", mQueryUserInfoBean.getAddressStatus());
			mSP.putStirng("cer_status", mQueryUserInfoBean.getCerStatus());
			mSP.putStirng("uni_status", mQueryUserInfoBean.getUniStatus());
			mSP.putStirng("con_user_status",
					mQueryUserInfoBean.getConUserStatus());
			mSP.putStirng("bankStatus", mQueryUserInfoBean.getBankStatus());
			mSP.putStirng("work_info_status",
					mQueryUserInfoBean.getWorkInfoStatus());
			mSP.putStirng("other_info_status",
					mQueryUserInfoBean.getOtherInfoStatus());
		}

	}
	
	private void bindViews() {
		lb_my_tou_xiang = (ImageView) view.findViewById(R.id.lb_my_tou_xiang);
		lb_my_name = (TextView) view.findViewById(R.id.lb_my_name);
		lb_my_number = (TextView) view.findViewById(R.id.lb_my_number);
		lb_percentage = (TextView) view.findViewById(R.id.lb_percentage);
		lb_iv_select_identity = (ImageView) view
				.findViewById(R.id.lb_iv_select_identity);
		lb_ivselect_school = (ImageView) view
				.findViewById(R.id.lb_ivselect_school);
		lb_ivselect_work = (ImageView) view.findViewById(R.id.lb_ivselect_work);
		lb_iv_select_linkman = (ImageView) view
				.findViewById(R.id.lb_iv_select_linkman);
		lb_iv_select_bank_card = (ImageView) view
				.findViewById(R.id.lb_iv_select_bank_card);
		lb_iv_select_other = (ImageView) view
				.findViewById(R.id.lb_iv_select_other);
		lb_select_identity = (RelativeLayout) view
				.findViewById(R.id.lb_select_identity);
		lb_select_school = (RelativeLayout) view
				.findViewById(R.id.lb_select_school);
		lb_select_work = (RelativeLayout) view.findViewById(R.id.lb_select_work);
		lb_select_linkman = (RelativeLayout) view
				.findViewById(R.id.lb_select_linkman);
		lb_select_other = (RelativeLayout) view.findViewById(R.id.lb_select_other);
		lb_select_bank_card = (RelativeLayout) view
				.findViewById(R.id.lb_select_bank_card);
		lb_select_qian_yue = (RelativeLayout) view
				.findViewById(R.id.lb_select_qian_yue);

		// lb_title_content is the base class's title text.
		lb_title_content.setText("我的");

		lb_my_tou_xiang.setOnClickListener(this);
		lb_select_identity.setOnClickListener(this);
		lb_select_school.setOnClickListener(this);
		lb_select_work.setOnClickListener(this);
		lb_select_linkman.setOnClickListener(this);
		lb_select_other.setOnClickListener(this);
		lb_select_bank_card.setOnClickListener(this);
		lb_select_qian_yue.setOnClickListener(this);

		// The tab buttons share this activity's onClick with the list entries.
		lb_rb_home.setOnClickListener(this);
		lb_rb_more.setOnClickListener(this);


		lb_my_name.setText(SharedPreferencesUtil.getInstance(MyActivity.this)
				.getStirng("real_name", ""));
		// Falls back to "10086" when no user number is stored.
		lb_my_number.setText(SharedPreferencesUtil.getInstance(MyActivity.this)
				.getStirng("user_number", "10086"));
		flushUserType();

		lb_percentage.setText(percentage + "%");
	}

	/**
	 * A user type of "1" shows the school entry, "2" shows the work entry; any other value only
	 * logs and leaves both visibilities as they were.
	 */
	private void flushUserType() {
		if (mSP.getStirng("user_type", "").equals("1")) {
			lb_select_school.setVisibility(View.VISIBLE);
			lb_select_work.setVisibility(View.GONE);
		} else if(mSP.getStirng("user_type", "").equals("2")) {
			lb_select_school.setVisibility(View.GONE);
			lb_select_work.setVisibility(View.VISIBLE);
		}else {
			Log.e("DDD", "没有用户类型");
		}
	}

	/**
	 * Each of identity, contacts, other info and bank card with status "2" shows its check icon
	 * and adds 20; the fifth 20 comes from school for type "1" or work for type "2", so the
	 * maximum is 100 only when the type is known. Example: cer_status "2", bankStatus "2", user
	 * type "1" with uni_status "0" gives 40.
	 */
	private void showInfoState() {
		flushUserType();
		int per = 0;
		if (mSP.getStirng("cer_status", "").equals("2")) {
			lb_iv_select_identity.setVisibility(View.VISIBLE);
			per += 20;
		} else {
			lb_iv_select_identity.setVisibility(View.GONE);
		}
		if (mSP.getStirng("con_user_status", "").equals("2")) {
			lb_iv_select_linkman.setVisibility(View.VISIBLE);
			per += 20;
		} else {
			lb_iv_select_linkman.setVisibility(View.GONE);
		}
		if (mSP.getStirng("other_info_status", "").equals("2")) {
			lb_iv_select_other.setVisibility(View.VISIBLE);
			per += 20;
		} else {
			lb_iv_select_other.setVisibility(View.GONE);
		}
		if (mSP.getStirng("bankStatus", "").equals("2")) {
			lb_iv_select_bank_card.setVisibility(View.VISIBLE);
			per += 20;
		} else {
			lb_iv_select_bank_card.setVisibility(View.GONE);
		}
		// With no user type, neither the school nor the work icon changes and nothing is added.
		if (mSP.getStirng("user_type", "").equals("1")) {
			if (mSP.getStirng("uni_status", "").equals("2")) {
				lb_ivselect_school.setVisibility(View.VISIBLE);
				per += 20;
			} else {
				lb_ivselect_school.setVisibility(View.GONE);
			}
		} else if(mSP.getStirng("user_type", "").equals("2")) {
			if (mSP.getStirng("work_info_status", "").equals("2")) {
				lb_ivselect_work.setVisibility(View.VISIBLE);
				per += 20;
			} else {
				lb_ivselect_work.setVisibility(View.GONE);
			}
		}
		percentage = per;
	}

	public void onClick(View v) {
		// Every target screen gets the MY_ACTIVITY extra set to true.
		Intent intent = new Intent();
		intent.putExtra("MY_ACTIVITY", true);
		switch (v.getId()) {
		// 打开 首页
		case R.id.lb_rb_home:
			intent.setClass(getApplicationContext(), HomeActivity.class);
			startActivity(intent);
			// Switching tabs disables the transition animation and finishes this screen, so tabs
			// replace one another.
			overridePendingTransition(0, 0);
			finish();
			break;
		// 打开 更多
		case R.id.lb_rb_more:
			intent.setClass(getApplicationContext(), MoreActivity.class);
			startActivity(intent);
			overridePendingTransition(0, 0);
			finish();
			break;
		// 切换头像
		case R.id.lb_my_tou_xiang:
			Toast.makeText(getApplicationContext(), "你点切换头像", Toast.LENGTH_SHORT)
					.show();
			break;
		// 身份认证
		case R.id.lb_select_identity:
			intent.setClass(getApplicationContext(),
					IDentityAuthenticationActivity.class);
			startActivity(intent);
			break;
		// 学校认证
		case R.id.lb_select_school:
			// School verification opens only when identity status is "2"; otherwise a toast asks
			// for identity first.
			if (mSP.getStirng("cer_status", "")
					.equals("2")) {
				intent.setClass(getApplicationContext(),
						XueXiAuthenticationActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "亲请先填写身份信息",
						Toast.LENGTH_SHORT).show();
			}
			break;
		// 工作认证
		case R.id.lb_select_work:
			// Unlike school and bank card, work verification has no identity check.
			intent.setClass(getApplicationContext(),
					JobAuthenticationActivity.class);
			startActivity(intent);
			break;
		// 个人联系人
		case R.id.lb_select_linkman:
			intent.setClass(getApplicationContext(), ContactsActivity.class);
			startActivity(intent);
			break;
		// 其他认证
		case R.id.lb_select_other:
			intent.setClass(getApplicationContext(), OtherInfoActivity.class);
			startActivity(intent);
			break;
		// 银行卡认证
		case R.id.lb_select_bank_card:
			if (mSP.getStirng("cer_status", "")
					.equals("2")) {
				intent.setClass(getApplicationContext(), BankCardActivity.class);
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "亲请先填写身份信息",
						Toast.LENGTH_SHORT).show();
			}
			break;
		// 我电子签约
		case R.id.lb_select_qian_yue:
			// Reads "order_tatus" as spelled: "1" shows a pre-signing notice, "2" opens the
			// signing screen, anything else says there is no signing yet.
			if (mSP.getStirng("order_tatus", "").equals("1")) {
				Toast.makeText(MyActivity.this, "您目前属于预签约状态，审核通过后，才能显示相应内容。", Toast.LENGTH_SHORT).show();
			}else if (mSP.getStirng("order_tatus", "").equals("2")) {
				intent.setClass(getApplicationContext(), MySignActivity.class);
				startActivity(intent);
			}else {
				Toast.makeText(MyActivity.this, "亲您目前还没有签约！", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}


	/**
	 * dialogListener handles the quit button; this activity's DialogInterface onClick handles the
	 * negative button.
	 */
	protected void showQuitDialog() {
		builder = new CustomDialog.Builder(this, dialogListener);
		builder.setTitle("");
		builder.setNegativeButton(this);
		builder.create().show();
	}

	
	/**
	 * Back never leaves directly; it opens the quit dialog and consumes the event.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showQuitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The quit button closes every tracked activity through ActivityManage, then opens the login
	 * screen and finishes this one.
	 */
	CustomDialog.Builder.LeaveMyDialogListener dialogListener = new CustomDialog.Builder.LeaveMyDialogListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			// 退出登录
			case R.id.lb_btn_quit:
				Log.v("DDD", "1111111111111111111111111");
				ActivityManage.getInstance().exit();
				Intent intent = new Intent(getApplicationContext(),
						LoginActivity.class);
				startActivity(intent);
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The negative button only closes the dialog and keeps the user on this screen.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	protected void onDestroy() {
		super.onDestroy();
		// The filter accepts every request, so pending calls are dropped and no response reaches
		// the handler after this point.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		ActivityManage.getInstance().removeActivity(this);
		// Unregistering stops later preference writes from calling showInfoState on a destroyed
		// screen.
		mSP.unregisterDataChangeListener(mSpDataChangeListener);
	}

}
