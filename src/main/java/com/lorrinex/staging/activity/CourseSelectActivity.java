/*
 * Shows the products offered by the user's recommending organisation and, once that list loads,
 * refreshes the user's status values in shared preferences. onCreate sets up the Volley queue,
 * Gson and views, and bindViews immediately posts the organisation query. Each response is parsed
 * into a field and handed to the Handler by message code: a "000" organisation reply fills the
 * list and starts the user-info request, and a "000" user reply is saved through
 * saveUserStatusInfo. A timeout on either request posts REQUEST_OUT_TIME for a toast. onDestroy
 * cancels queued requests and pending messages so nothing runs against a finished screen.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.lorrinex.staging.adapter.CourseSelectAdapter;
import com.lorrinex.staging.bean.QueryOrgInfosBean;
import com.lorrinex.staging.bean.QueryOrgInfosBean.OProduct;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.SystemUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CourseSelectActivity extends Activity implements OnClickListener, ConstantString {
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private ListView lb_list;
	private TextView lb_tv_name;
	private QueryUserInfoBean queryUserInfoBean;
	private ProgressDialog dialog;
	private SharedPreferencesUtil mSP;
	/**
	 * Read from the "MY_SIGN" intent extra, false when absent, and passed unchanged to
	 * CourseSelectAdapter.
	 */
	private boolean mySign;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_course_select);
		mSP = SharedPreferencesUtil.getInstance(this);
		mySign = getIntent().getBooleanExtra("MY_SIGN", false);
		ActivityManage.getInstance().addActivity(this);
		// These must exist before bindViews, because bindViews ends by sending the request that
		// needs requestQueue, and its response needs gson.
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();
		data = new ArrayList<OProduct>();
		bindViews();
	}

	// 保存用户的状态信息
	protected void saveUserStatusInfo() {
		// Runs only from the QUERY_USER_INFO branch after a "000" reply, so queryUserInfoBean is
		// already parsed. The org_code stored here is what requestQueryOrgInfos later sends as
		// recoCode.
		mSP.putStirng("org_code", queryUserInfoBean.getOrgCode());
		mSP.putStirng("user_type", queryUserInfoBean.getUserType());
		mSP.putStirng("real_name", queryUserInfoBean.getRealName());
		mSP.putStirng("status", queryUserInfoBean.getStatus());
		mSP.putStirng("add_status", queryUserInfoBean.getAddressStatus());
		mSP.putStirng("cer_status", queryUserInfoBean.getCerStatus());
		mSP.putStirng("uni_status", queryUserInfoBean.getUniStatus());
		mSP.putStirng("con_user_status", queryUserInfoBean.getConUserStatus());
		mSP.putStirng("work_info_status", queryUserInfoBean.getWorkInfoStatus());
		mSP.putStirng("other_info_status", queryUserInfoBean.getOtherInfoStatus());
	}

	private void bindViews() {
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_tv_name = (TextView) findViewById(R.id.lb_tv_name);
		lb_list = (ListView) findViewById(R.id.lb_list);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("项目选择");
		// Must be read before requestQueryOrgInfos below, because both request bodies and their
		// sign use it. A missing key yields an empty string.
		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");

		lb_mBack.setOnClickListener(this);
		lb_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});
		// Starts the chain: organisation info first, then user info only after the organisation
		// reply succeeds.
		requestQueryOrgInfos();

	}

	private void requestQueryOrgInfos() {
		// Each request reassigns this field. The listeners dismiss whichever dialog the field
		// holds when they run.
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		Log.e("DDD", "::"+ SharedPreferencesUtil.getInstance(this).getStirng("org_code", ""));
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("loginPhone", loginPhone);
		// The sign is the MD5 of loginPhone followed by the time string from
		// DetectionUtil.getTime().
		map.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		// Comes from the org_code saved by saveUserStatusInfo on an earlier successful load, and
		// is empty before that.
		map.put("recoCode", SharedPreferencesUtil.getInstance(this).getStirng("org_code", ""));
		JSONObject jsonObject = new JSONObject(map);
		// POSTs the map as a JSON body to the URL built by ConstantString.getSeverUrl.
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, ConstantString.getSeverUrl("http://api.example/gatewayserver/org/queryOrgInfoLoan"), jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				dialog.dismiss();
				Log.e("DDD", "***:" + response.toString());
				// The reply is turned back into a string so Gson can map it onto
				// QueryOrgInfosBean.
				jsonQueryOrgInfos(response.toString());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dialog.dismiss();
				Log.v("DDD", error.toString());
				// Only a timeout gives the user feedback. Any other error just closes the dialog
				// and is logged.
				if (error instanceof TimeoutError) {
					handler.sendEmptyMessage(REQUEST_OUT_TIME);
				}
			}
		}) {

			// 设置请求头
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			// 设置超时与重试策略
			@Override
			public RetryPolicy getRetryPolicy() {
				int socketTimeout = 5000;
				// Uses a 5000 ms socket timeout, 0 retries and a backoff multiplier of 1.0. A
				// stalled request therefore fails once, after about 5 s, and reaches
				// onErrorResponse as a TimeoutError.
				RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
				return policy;
			}

		};
		requestQueue.add(jsonRequest);
	}

	private RequestQueue requestQueue;
	private Gson gson;
	private ArrayList<OProduct> data;
	private CourseSelectAdapter adapter;
	private String loginPhone;

	protected void jsonQueryOrgInfos(String json) {
		// bean and opList are set before the message is sent, because handleMessage reads both.
		bean = gson.fromJson(json, QueryOrgInfosBean.class);
		opList = bean.getOpList();
		Log.e("DDD", bean.getOrgName() + "===>" + opList);
		// The Handler belongs to the main thread, since the activity is built there, so the list
		// and toasts are updated on the UI thread.
		handler.sendEmptyMessage(QUERY_ORG_INFO);
	}

	private QueryOrgInfosBean bean;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lb_mBack:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A filter that accepts everything cancels every request in this queue, so no listener
		// runs after the activity is destroyed.
		requestQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		// A null token removes every pending message, so handleMessage never touches views of a
		// destroyed activity.
		handler.removeCallbacksAndMessages(null);
		ActivityManage.getInstance().removeActivity(this);
	}

	/**
	 * Called only after a "000" organisation reply. The body matches the organisation request
	 * except that it has no recoCode.
	 */
	private void requestQueryUserInfo() {
		dialog = ProgressDialog.show(this, "", "网络请求中...");
		Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(getApplicationContext()).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		map.put("token", SharedPreferencesUtil.getInstance(this).getStirng("token", ""));
		map.put("loginPhone", loginPhone);
		JSONObject jsonObject = new JSONObject(map);
		// Same header, timeout and no-retry setup as the organisation request, with the reply sent
		// to jsonQueryUserInfo.
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, ConstantString.getSeverUrl("http://api.example/gatewayserver/user/queryUserInfo"), jsonObject, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				dialog.dismiss();
				Log.e("DDD", "**VV" + response.toString());
				jsonQueryUserInfo(response.toString());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dialog.dismiss();
				Log.v("DDD", error.toString());
				if (error instanceof TimeoutError) {
					handler.sendEmptyMessage(REQUEST_OUT_TIME);
				}
			}
		}) {

			// 设置请求头
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			// 设置超时与重试策略
			@Override
			public RetryPolicy getRetryPolicy() {
				int socketTimeout = 5000;
				RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1.0f);
				return policy;
			}

		};
		requestQueue.add(jsonRequest);
	}

	protected void jsonQueryUserInfo(String json) {
		// Sets the field before sending the message, since the QUERY_USER_INFO branch reads it.
		queryUserInfoBean = gson.fromJson(json, QueryUserInfoBean.class);
		handler.sendEmptyMessage(QUERY_USER_INFO);
	}

	/**
	 * The codes are 1 for organisation, 2 for user and 3 for timeout. They must stay distinct,
	 * because handleMessage switches on them.
	 */
	private final int QUERY_USER_INFO = 0x2, QUERY_ORG_INFO = 0x1;
	private List<OProduct> opList;
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case QUERY_ORG_INFO:
				if (bean.getRespCode().equals("000")) {
					// 机构信息查询成功后再请求用户信息
					requestQueryUserInfo();
					// With a null product list, the organisation name and the list stay as they
					// were.
					if (opList != null) {
						lb_tv_name.setText(bean.getOrgName());
						Log.e("DDD", "::==" + bean.getRecoCode());
						adapter = new CourseSelectAdapter(CourseSelectActivity.this, opList, mySign);
						lb_list.setAdapter(adapter);
					}
				} else {
					Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
				}
				break;
			case QUERY_USER_INFO:
				// Only "000" saves anything. Codes other than 000, 001, 002 and 888 produce
				// neither a save nor a toast.
				if (queryUserInfoBean.getRespCode().equals("000")) {
					saveUserStatusInfo();
				} else if (queryUserInfoBean.getRespCode().equals("001")) {
					Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
				} else if (queryUserInfoBean.getRespCode().equals("002")) {
					Toast.makeText(getApplicationContext(), "参数为空或错误", Toast.LENGTH_SHORT).show();
				} else if (queryUserInfoBean.getRespCode().equals("888")) {
					Toast.makeText(getApplicationContext(), "后台应用异常", Toast.LENGTH_SHORT).show();
				}
				break;
			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	};
	/**
	 * Declared after its use in the Handler, which Java allows for instance fields referenced
	 * inside methods.
	 */
	private final int REQUEST_OUT_TIME = 0x3;
}
