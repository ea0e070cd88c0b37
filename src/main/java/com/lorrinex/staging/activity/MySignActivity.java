/*
 * Shows the loan agreement documents a user signs and submits the loan order once the user's
 * verification steps are complete. onCreate asks the server for the agency business type, which it
 * stores in JGM, and each onStart asks for the user's info. Both requests parse their Volley
 * responses with Gson into fields and then post a message to the main-thread handler, which acts
 * on them. Pressing the submit button sets mSubmitOrder and queries user info again. The handler
 * saves the statuses, runs validateUserSignPermission, which may clear the flag and open a
 * verification screen, and sends the order only if the flag is still set.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.bean.QueryAgencyBusinessInfo;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.bean.SaveInfoBean;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.SystemUtil;
import com.lorrinex.staging.utils.UUIDGenerator;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MySignActivity extends Activity implements ConstantString,
		View.OnClickListener {

	/**
	 * Five document rows, each opening one agreement in a web view from onClick.
	 */
	private RelativeLayout lb_mysign_client;
	private RelativeLayout lb_mysign_financial;
	private RelativeLayout lb_mysign_borrow_money;
	private RelativeLayout lb_mysign_repayment;
	private RelativeLayout lb_mysign_third_party;
	private Button lb_mysign_back;
	/**
	 * One queue per activity, created in onCreate; every request still in it is cancelled in
	 * onDestroy.
	 */
	private RequestQueue requestQueue;
	/**
	 * Replaced on every user-info response; the handler reads it, so jsonQueryUserInfo assigns it
	 * before posting QUERY_USER_INFO.
	 */
	private QueryUserInfoBean queryUserInfoBean;

	private Gson gson;

	private SaveInfoBean saveInfoBean;

	/**
	 * Read once in onCreate and then used as a body field and as part of the sign in every
	 * request.
	 */
	private String loginPhone;

	/**
	 * Handler message codes; REQUEST_OUT_TIME is shared by all three requests.
	 */
	private final int QUERY_USER_INFO = 1;
	private final int SAVE_INFO = 2;

	private final int REQUEST_OUT_TIME = 3;

	/**
	 * Created anew by each requestQueryUserInfo call; on success it stays open until the handler
	 * or the order request's callbacks dismiss it.
	 */
	private ProgressDialog dialog;

	/**
	 * Set true only by the submit button; onStart resets it, and validateUserSignPermission clears
	 * it whenever it redirects. The handler sends the order only if it survives validation.
	 */
	private volatile boolean mSubmitOrder;

	private SharedPreferencesUtil mSP;

	private final int QUERY_USER_AGENCY_BUSINESS_TYPES = 4;
	private QueryAgencyBusinessInfo queryAencyBusinessInfo;
	/**
	 * Null until the queryOrgType response arrives; onClick treats null and any value other than
	 * "WZX" the same way.
	 */
	private String JGM;
	private TextView lb_mysign_singoneTv;


	private ImageView lb_mBack;

	private TextView lb_title_content;

	/**
	 * Copies ten status fields into preferences under fixed keys. validateUserSignPermission reads
	 * "user_type" and "bankStatus" back from these keys, so this must run first.
	 */
	protected void saveUserStatusInfo() {
		mSP.putStirng("org_code", queryUserInfoBean.getOrgCode());
		mSP.putStirng("user_type", queryUserInfoBean.getUserType());
		mSP.putStirng("real_name", queryUserInfoBean.getRealName());
		mSP.putStirng("status", queryUserInfoBean.getStatus());
		mSP.putStirng("add_status", queryUserInfoBean.getAddressStatus());
		mSP.putStirng("cer_status", queryUserInfoBean.getCerStatus());
		mSP.putStirng("uni_status", queryUserInfoBean.getUniStatus());
		mSP.putStirng("con_user_status", queryUserInfoBean.getConUserStatus());
		mSP.putStirng("work_info_status",
				queryUserInfoBean.getWorkInfoStatus());
		mSP.putStirng("bankStatus", queryUserInfoBean.getBankStatus());
	}

	/**
	 * Checks run in a fixed order: identity, then work or school info by user type, then contacts,
	 * then other info, then bank card. The first failing check clears mSubmitOrder and opens that
	 * screen. Passing everything leaves the flag as the caller set it.
	 */
	private void validateUserSignPermission() {

		if (queryUserInfoBean.getCerStatus().equals("2")) {// 判断身份证认证状态

			// The user_type value read here was just written from this same bean by
			// saveUserStatusInfo. Types other than "1" and "2" skip this step.
			if (mSP.getStirng("user_type", "").equals("2")) {// 判断工作信息认证状态
				// Work status "2" or "6" falls through to the contacts check. For example, status
				// "3" opens JobAuthenticationActivity and returns.
				if (queryUserInfoBean.getWorkInfoStatus().equals("2")
						|| queryUserInfoBean.getWorkInfoStatus().equals("6")) {

				} else {
					mSubmitOrder = false;
					Intent intentJob = new Intent(
							getApplicationContext(),
							com.lorrinex.staging.activity.JobAuthenticationActivity.class);
					startActivity(intentJob);
					return;
				}
			} else if (mSP.getStirng("user_type", "").equals("1")) {// 判断学籍认证状态
				if (queryUserInfoBean.getUniStatus().equals("2")) {

				} else {
					mSubmitOrder = false;
					Intent intentXueXi = new Intent(
							getApplicationContext(),
							com.lorrinex.staging.activity.XueXiAuthenticationActivity.class);
					startActivity(intentXueXi);
					return;
				}
			}

			// Contacts pass on "2", "6", "4" or "0"; other info below accepts the same four
			// values.
			if (queryUserInfoBean.getConUserStatus().equals("2")
					|| queryUserInfoBean.getConUserStatus().equals("6")
					|| queryUserInfoBean.getConUserStatus().equals("4")
					|| queryUserInfoBean.getConUserStatus().equals("0")) {// 判断联系人认证状态

				if (queryUserInfoBean.getOtherInfoStatus().equals("2")
						|| queryUserInfoBean.getOtherInfoStatus().equals("6")
						|| queryUserInfoBean.getOtherInfoStatus().equals("4")
						|| queryUserInfoBean.getOtherInfoStatus().equals("0")) {// 判断其他信息认证状态

					// Bank status "1" or "3" sends the user to the card screen. Any other value,
					// e.g. "2", leaves mSubmitOrder untouched, so a pending submit goes ahead.
					if (mSP.getStirng("bankStatus", "").equals("1")
							|| mSP.getStirng("bankStatus", "").equals("3")) {// 判断银行卡状态
						mSubmitOrder = false;
						Intent call = new Intent(
								getApplicationContext(),
								com.lorrinex.staging.activity.BankCardActivity.class);
						startActivity(call);
						// This is the only redirect that also closes this screen.
						finish();
					}
				} else {
					mSubmitOrder = false;
					Intent lb_other = new Intent(getApplicationContext(),
							com.lorrinex.staging.activity.OtherInfoActivity.class);
					startActivity(lb_other);
				}
			} else {
				mSubmitOrder = false;
				Intent lb_contact = new Intent(getApplicationContext(),
						com.lorrinex.staging.activity.ContactsActivity.class);
				startActivity(lb_contact);
			}
		} else {
			mSubmitOrder = false;
			Intent lb_rName = new Intent(getApplicationContext(),
					com.lorrinex.staging.activity.IDentityAuthenticationActivity.class);
			startActivity(lb_rName);
		}
	}

	/**
	 * Built with the no-argument constructor on the main thread, so every case below runs on the
	 * UI thread and may touch views and the dialog.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case QUERY_USER_INFO:
				// On success the dialog stays open only when an order is about to be sent; the
				// order request's callbacks dismiss it.
				if (queryUserInfoBean.getRespCode().equals("000")) {

					saveUserStatusInfo();

					validateUserSignPermission();

					// These checks must come after validateUserSignPermission, because validation
					// may clear the flag.
					if (!mSubmitOrder) {
						dialog.dismiss();
					}

					if (mSubmitOrder) {
						requestInstallOrder();
					}
				} else if (queryUserInfoBean.getRespCode().equals("001")) {
					dialog.dismiss();
					Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT)
							.show();
				} else if (queryUserInfoBean.getRespCode().equals("002")) {
					dialog.dismiss();
					Toast.makeText(getApplicationContext(), "参数为空或错误", Toast.LENGTH_SHORT)
							.show();
				} else if (queryUserInfoBean.getRespCode().equals("888")) {
					Toast.makeText(getApplicationContext(), "后台应用异常", Toast.LENGTH_SHORT)
							.show();
					dialog.dismiss();
				} else if (queryUserInfoBean.getRespCode().equals("007")) {
					dialog.dismiss();
					Toast.makeText(getApplicationContext(), "服务器繁忙", Toast.LENGTH_SHORT).show();
				} else {
					dialog.dismiss();
				}

				break;
			case SAVE_INFO:
				// "000" opens the success screen, and "001" and "011" go home; these three finish
				// this activity. Other codes leave the user here with a toast, and "088" shows the
				// server's own message.
				if (saveInfoBean.getRespCode().equals("000")) {
					Intent subSuccess = new Intent(getApplicationContext(),
							com.lorrinex.staging.activity.SubmitSucceedActivity.class);
					startActivity(subSuccess);
					finish();
				} else if (saveInfoBean.getRespCode().equals("001")) {
					Toast.makeText(getApplicationContext(),
							"亲！您的订单提交失败，请稍后再次提交吧！", Toast.LENGTH_SHORT).show();
					Intent goHome = new Intent(
							getApplicationContext(),
							com.lorrinex.staging.ui.home.HomeActivity.class);
					startActivity(goHome);
					finish();
				} else if (saveInfoBean.getRespCode().equals("011")) {
					Log.e("DDD", "*****11212*:" + saveInfoBean.getRespCode());
					Toast.makeText(getApplicationContext(), "订单已经存在，禁止重复提交", Toast.LENGTH_SHORT)
							.show();
					Intent intent = new Intent(
							getApplicationContext(),
							com.lorrinex.staging.ui.home.HomeActivity.class);
					startActivity(intent);
					finish();
				} else if (saveInfoBean.getRespCode().equals("010")) {
					Toast.makeText(getApplicationContext(), "产品编码不存在", Toast.LENGTH_SHORT)
							.show();
				} else if (saveInfoBean.getRespCode().equals("090")) {
					Toast.makeText(getApplicationContext(), "您的资料不符合该业务的申请条件",
							Toast.LENGTH_SHORT).show();
				} else if (saveInfoBean.getRespCode().equals("088")) {
					Toast.makeText(getApplicationContext(),
							saveInfoBean.getRespMesg(), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), "返回码有问题", Toast.LENGTH_SHORT).show();
				}
				break;

			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
				break;
				
			// Only relabels the first document row; onClick reads JGM separately for its titles
			// and target screen.
			case QUERY_USER_AGENCY_BUSINESS_TYPES:
				
				if("WZX".equals(JGM)){
				lb_mysign_singoneTv.setText("一.声明");
				}
				
				break;

			}
		};
	};

	/**
	 * Taken from the "MY_ACTIVITY" extra, default false. It chooses the button label and the back
	 * behaviour, and it is forwarded to the web view.
	 */
	private boolean isFromMyAct;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Preferences must be ready before loginPhone and the request bodies read from them.
		mSP = SharedPreferencesUtil.getInstance(this);

		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_my_sign);

		isFromMyAct = getIntent().getBooleanExtra("MY_ACTIVITY", false);

		ActivityManage.getInstance().addActivity(this);

		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();

		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng(
				"user_number", "");// 获取登录手机号
		

		// Sent before bindViews, but Volley delivers the response on the main thread only after
		// onCreate returns, so the text view is bound by then.
		requestQueryAgencyBusinessTypes();
		
		bindViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Later getIntent calls see the new intent; isFromMyAct keeps the value read in onCreate.
		this.setIntent(intent);

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Each time the screen becomes visible, e.g. after returning from a verification screen,
		// user info is refreshed without submitting. Validation still runs and may redirect again.
		mSubmitOrder = false;
		requestQueryUserInfo();

	}

	private void bindViews() {
		lb_mysign_client = (RelativeLayout) findViewById(R.id.lb_mysign_client);
		lb_mysign_financial = (RelativeLayout) findViewById(R.id.lb_mysign_financial);
		lb_mysign_borrow_money = (RelativeLayout) findViewById(R.id.lb_mysign_borrow_money);
		lb_mysign_repayment = (RelativeLayout) findViewById(R.id.lb_mysign_repayment);
		lb_mysign_third_party = (RelativeLayout) findViewById(R.id.lb_mysign_third_party);
		lb_mysign_back = (Button) findViewById(R.id.lb_mysign_back);
		lb_mysign_singoneTv = (TextView) findViewById(R.id.lb_mysign_singoneTv);

		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);

		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("我的签约");

		// Opened from the "my" screen, the button only goes back; otherwise it submits the order.
		if (isFromMyAct) {
			lb_mysign_back.setText("返回");
		} else {
			lb_mysign_back.setText("确认提交");
		}

		lb_mBack.setOnClickListener(this);

		lb_mysign_client.setOnClickListener(this);
		lb_mysign_financial.setOnClickListener(this);
		lb_mysign_borrow_money.setOnClickListener(this);
		lb_mysign_repayment.setOnClickListener(this);
		lb_mysign_third_party.setOnClickListener(this);
		lb_mysign_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		// XD is the default type, also while the type is unknown.
		if(!"WZX".equals(JGM)){
		// The web view gets the source flag, a title and a relative protocol path.
		Intent web_intent = new Intent();
		web_intent.putExtra("IS_FROM_MYACT", isFromMyAct);
		web_intent.setClass(this, WebViewActivity.class);
		switch (v.getId()) {
		case R.id.lb_mysign_client:
			web_intent.putExtra("TITLE", "客户权益告知书");
			web_intent.putExtra("URL", "/protocol/power.do?");
			startActivity(web_intent);
			break;
		case R.id.lb_mysign_financial:
			web_intent.putExtra("TITLE", "小微金融服务合同");
			web_intent.putExtra("URL", "/protocol/contact.do?");
			startActivity(web_intent);
			break;
		case R.id.lb_mysign_borrow_money:
			web_intent.putExtra("TITLE", "借款协议");
			web_intent.putExtra("URL", "/protocol/browpro.do?");
			startActivity(web_intent);
			break;
		case R.id.lb_mysign_repayment:
			web_intent.putExtra("TITLE", "还款管理说明");
			web_intent.putExtra("URL", "/protocol/repay.do?");
			startActivity(web_intent);
			break;
		case R.id.lb_mysign_third_party:
			web_intent.putExtra("TITLE", "代扣授权协议");
			web_intent.putExtra("URL", "/protocol/open.do?");
			startActivity(web_intent);
			break;

		case R.id.lb_mysign_back:

			if (isFromMyAct) {
				finish();
			} else {
				// The order is not sent here; the handler sends it after the fresh user info
				// passes validation.
				mSubmitOrder = true;
				requestQueryUserInfo();
			}
			break;
			
		case R.id.lb_mBack:
			if (isFromMyAct) {
				finish();
			} else {
				// Opens Home without finishing this activity, unlike the hardware Back key in
				// onKeyDown.
				Intent intent = new Intent(this, HomeActivity.class);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
		
		}else if("WZX".equals(JGM)){
			Intent web_intent = new Intent();
			web_intent.putExtra("IS_FROM_MYACT", isFromMyAct);
			web_intent.setClass(this, WebViewActivity2.class);
			switch (v.getId()) {
			case R.id.lb_mysign_client:
				web_intent.putExtra("TITLE", "声明");
				web_intent.putExtra("URL", "/protocol/power.do?");
				startActivity(web_intent);
				break;
			case R.id.lb_mysign_financial:
				web_intent.putExtra("TITLE", "小微金融服务合同");
				web_intent.putExtra("URL", "/protocol/contact.do?");
				startActivity(web_intent);
				break;
			case R.id.lb_mysign_borrow_money:
				web_intent.putExtra("TITLE", "借款协议");
				web_intent.putExtra("URL", "/protocol/browpro.do?");
				startActivity(web_intent);
				break;
			case R.id.lb_mysign_repayment:
				web_intent.putExtra("TITLE", "还款管理说明");
				web_intent.putExtra("URL", "/protocol/repay.do?");
				startActivity(web_intent);
				break;
			case R.id.lb_mysign_third_party:
				web_intent.putExtra("TITLE", "代扣授权协议");
				web_intent.putExtra("URL", "/protocol/open.do?");
				startActivity(web_intent);
				break;

			case R.id.lb_mysign_back:

				if (isFromMyAct) {
					finish();
				} else {
					mSubmitOrder = true;
					requestQueryUserInfo();
				}
				break;
				
			case R.id.lb_mBack:
				if (isFromMyAct) {
					finish();
				} else {
					Intent intent = new Intent(this, HomeActivity.class);
					startActivity(intent);
				}
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 提交订单
	 */
	private void requestInstallOrder() {

		// Uses the same common fields as the other requests, plus the product code and first
		// amount saved in preferences under "product_code" and "fist_amt".
		Map<String, String> mapSave = new HashMap<String, String>();
		mapSave.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		mapSave.put("entranceID", "11");
		mapSave.put("reqTime", DetectionUtil.getTime());
		// The MD5 input is loginPhone followed by the result of a separate DetectionUtil.getTime
		// call, not the value stored in reqTime.
		mapSave.put(
				"sign",
				Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		String token = mSP.getStirng("token", "");
		mapSave.put("token", token);
		mapSave.put("loginPhone", loginPhone);
		mapSave.put("prodCode", mSP.getStirng("product_code", ""));

		Log.e("www", "::==" + mSP.getStirng("product_code", ""));

		// A fresh id on each call; the server reports an already existing order as "011".
		mapSave.put("orderId", UUIDGenerator.getUUID());
		mapSave.put("firstAmt", mSP.getStirng("fist_amt", ""));

		JSONObject jsonRequest = new JSONObject(mapSave);
		JsonRequest<JSONObject> mJsonRequest = new JsonObjectRequest(
				Request.Method.POST,
				ConstantString.getSeverUrl("http://www.loanhost.example/gatewayserver/order/insloanOrder"),
				jsonRequest, new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						Log.e("DDD", response.toString());
						// Closes the dialog that the QUERY_USER_INFO case left open before
						// submitting.
						dialog.dismiss();
						jsonInstallOrder(response.toString());
					};
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
						dialog.dismiss();
						// Errors other than timeouts only close the dialog and log.
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
					}
				}) {
			public Map<String, String> getHeaders() {
				HashMap<String, String> header = new HashMap<String, String>();

				header.put("Accept", "application/json");
				header.put("Content-Type", "application/json; charset=UTF-8");

				return header;
			};

			@Override
			public RetryPolicy getRetryPolicy() {
				// 5000 ms timeout, 0 retries and backoff 1, so each request makes one attempt and
				// gives a TimeoutError after about five seconds.
				RetryPolicy policy = new DefaultRetryPolicy(5000, 0, 1f);
				return policy;
			};
		};
		requestQueue.add(mJsonRequest);
	}

	protected void jsonInstallOrder(String json) {
		saveInfoBean = gson.fromJson(json, SaveInfoBean.class);
		Log.e("DDD", saveInfoBean.toString());
		handler.sendEmptyMessage(SAVE_INFO);
	}

	private void requestQueryUserInfo() {

		// Shown before the request is queued; error callbacks dismiss it, and on success the
		// handler does.
		dialog = ProgressDialog.show(this, "", "网络请求中...");

		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign",
				Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		String token = SharedPreferencesUtil.getInstance(this).getStirng(
				"token", "");
		map.put("token", token);
		map.put("loginPhone", loginPhone);

		JSONObject jsonRequest = new JSONObject(map);

		JsonRequest<JSONObject> mJsonRequest = new JsonObjectRequest(
				Request.Method.POST,
				ConstantString.getSeverUrl("http://www.loanhost.example/gatewayserver/user/queryUserInfo"),
				jsonRequest, new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						Log.e("DDD", "**VV" + response.toString());
						// The dialog is not dismissed here because the handler may keep it open
						// for the order request.
						jsonQueryUserInfo(response.toString());
					};
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						dialog.dismiss();
						Log.v("DDD", error.toString());
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}

					}
				}) {
			public Map<String, String> getHeaders() {
				HashMap<String, String> header = new HashMap<String, String>();

				header.put("Accept", "application/json");
				header.put("Content-Type", "application/json; charset=UTF-8");

				return header;
			};

			@Override
			public RetryPolicy getRetryPolicy() {
				RetryPolicy policy = new DefaultRetryPolicy(5000, 0, 1f);
				return policy;
			};
		};
		requestQueue.add(mJsonRequest);
	}

	/**
	 * The bean must be assigned before the message, since the handler reads the field.
	 */
	protected void jsonQueryUserInfo(String json) {
		queryUserInfoBean = gson.fromJson(json, QueryUserInfoBean.class);
		handler.sendEmptyMessage(QUERY_USER_INFO);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The filter matches every request, so Volley delivers no callbacks to this destroyed
		// activity.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		ActivityManage.getInstance().removeActivity(this);
	}

	/**
	 * Back is always consumed. From the "my" screen it just finishes; otherwise it opens Home and
	 * finishes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Log.e("DDD", "******11:" + isFromMyAct);

			if (isFromMyAct) {
				finish();
			} else {

				Log.e("DDD", "****11**11:" + isFromMyAct);
				Intent intent = new Intent(this, HomeActivity.class);
				startActivity(intent);
				finish();
			}
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	
	

	/**
	 * No progress dialog is shown; only a timeout reaches the user. recoCode is the org_code saved
	 * by an earlier user-info response, since this runs in onCreate before this activity's own
	 * user-info query returns.
	 */
	private void requestQueryAgencyBusinessTypes() {
		
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign",
				Md5Utils.md5(loginPhone + DetectionUtil.getTime()));

		String token = SharedPreferencesUtil.getInstance(this).getStirng(
				"token", "");
		
		map.put("token", token);
		map.put("recoCode",mSP.getStirng("org_code", ""));
		map.put("loginPhone", loginPhone);

		JSONObject jsonRequest = new JSONObject(map);

		JsonRequest<JSONObject> mJsonRequest = new JsonObjectRequest(
				Request.Method.POST, ConstantString.getSeverUrl("http://www.loanhost.example/gatewayserver/org/queryOrgType"),
				jsonRequest, new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						Log.e("DDD", "requestQueryAgencyBusinessTypes===:"
								+ response.toString());
						jsonQueryAgencyBusinessTypes(response.toString());
					};
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						Log.v("JGM", error.toString());
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
					}
				}) {
			public Map<String, String> getHeaders() {
				HashMap<String, String> header = new HashMap<String, String>();

				header.put("Accept", "application/json");
				header.put("Content-Type", "application/json; charset=UTF-8");

				return header;
			};

			@Override
			public RetryPolicy getRetryPolicy() {
				RetryPolicy policy = new DefaultRetryPolicy(5000, 0, 1f);
				return policy;
			};
		};
		requestQueue.add(mJsonRequest);
	}
	
	
	protected void jsonQueryAgencyBusinessTypes(String json) {
		
		queryAencyBusinessInfo = gson.fromJson(json, QueryAgencyBusinessInfo.class);
		
		Log.e("MySignActivity", String.valueOf(queryAencyBusinessInfo.getAgencyBusinessTypes()));
		
		// Any value is stored as is, including null; only "WZX" changes behaviour in onClick and
		// the handler.
		JGM = queryAencyBusinessInfo.getAgencyBusinessTypes();
		
		handler.sendEmptyMessage(QUERY_USER_AGENCY_BUSINESS_TYPES);
				
	}
	
	

}
