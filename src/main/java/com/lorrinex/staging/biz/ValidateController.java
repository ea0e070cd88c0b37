/*
 * Decides which verification screen the user must open next by posting a signed profile query and
 * walking the returned statuses in a fixed order. Callers register a Callback through
 * requestNextStep; callbacks collect in mWaitingRequestSeek, and a network call starts only when
 * mIsRequesting is false, so callers arriving mid-flight share that call's outcome. onResp picks
 * the screen, and fireRequest posts that one result to every queued callback on the main thread
 * and empties the queue. popNextStep wraps this for the UI, showing a progress popup and then
 * opening the chosen activity or toasting the error. prepare or getInstance must run first,
 * because the instance owns the Context and the Volley queue.
 */
package com.lorrinex.staging.biz;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.lorrinex.staging.activity.BankCardActivity;
import com.lorrinex.staging.activity.ContactsActivity;
import com.lorrinex.staging.activity.IDentityAuthenticationActivity;
import com.lorrinex.staging.activity.JobAuthenticationActivity;
import com.lorrinex.staging.activity.MySignActivity;
import com.lorrinex.staging.activity.OtherInfoActivity;
import com.lorrinex.staging.activity.XueXiAuthenticationActivity;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.utils.DetectionUtil;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.ProgressDialogUtil;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.SystemUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ValidateController implements ConstantString{
	private static final String SHTTP_URL = "https://www.lending.example/gatewayserver/user/queryUserInfo";
	
	/**
	 * Guards mWaitingRequestSeek: both the add in requestNextStep and the iterate-and-clear in
	 * fireRequest hold this lock.
	 */
	private static final Object 			sRequestLock = new Object();
	private static final Object 			INST_LOCK = new Object();
	
	protected static final int				REQUEST_OUT_TIME = 0;
	protected static final int				REQUEST_USER_INFO = 1;
	
	/**
	 * SUCC means nextAct names the screen to open; SUCC_NO_NEXT means every check passed or was
	 * ignored and nextAct is null; failures are reported as -1.
	 */
	public static final int SUCC = 0;
	public static final int SUCC_NO_NEXT = 1;
	
	/**
	 * Volatile so an instance written under INST_LOCK is seen by threads that read it without
	 * taking the lock.
	 */
	private static volatile ValidateController sInst = null;
	
	/**
	 * Set before the request is queued and cleared in fireRequest; while it is true,
	 * requestNextStep only enqueues callbacks.
	 */
	private volatile boolean mIsRequesting;
	private ArrayList<Callback> mWaitingRequestSeek;
	
	/**
	 * Bound to the main looper so callbacks run on the UI thread, where they may start activities
	 * and show toasts.
	 */
	private Handler mHandler;
	private Gson mGson;
	private Context mContext;
	private RequestQueue mRequestQueue;
	
	/**
	 * 为了检测需要检测的页面，会终止流程，返回需要先前进行的页面。
	 * 该接口返回了从哪个页面中会返回
	 */
	public interface Callback{
		/**
		 * On -1, nextAct and userinfo are null and errorCode/errorMsg carry the server's
		 * respCode/respMesg, or "-1" after a network error.
		 */
		public void onResult(int resultCode, Class nextAct, QueryUserInfoBean userinfo, String errorCode, String errorMsg);
	}
	/**
	 * 每一个页面在前进过程中，均会出现用户情况的异常跳转，该常量记录了所有的页面类型
	 *
	 */
	public enum ValidatePage {
		IDentityAuthentication(IDentityAuthenticationActivity.class),
		XueXiAuthentication(XueXiAuthenticationActivity.class),
		JobAuthentication(JobAuthenticationActivity.class),
		Contacts(ContactsActivity.class), 
		OtherInfo(OtherInfoActivity.class), 
		MySign(MySignActivity.class),
		BankCard(BankCardActivity.class);

		private Class mPageClass;

		private ValidatePage(Class pageclass) {
			mPageClass = pageclass;
		}

		public Class getPageClass() {
			return mPageClass;
		}
	}
	/**
	 * Builds the instance only when none exists, so a Context passed on later calls is ignored.
	 */
	public static void prepare(Context cnt) {
		if (sInst == null) {
			synchronized (INST_LOCK) {
				sInst = new ValidateController(cnt);
			}
		}
	}
	/**
	 * The Context argument matters only for the very first call; afterwards the existing instance
	 * is returned unchanged.
	 */
	public static ValidateController getInstance(Context cnt){
		if(sInst == null){
			synchronized (INST_LOCK) {
				prepare(cnt);
				return sInst;
			}
		}else{
			return sInst;
		}
	}
	private ValidateController(Context cnt){
		mContext = cnt;
		mWaitingRequestSeek = new ArrayList<>();
		mRequestQueue = Volley.newRequestQueue(cnt);
		mGson = new Gson();
		mHandler = new Handler(Looper.getMainLooper());
	}
	
	/**
	 * Any result other than SUCC, including SUCC_NO_NEXT, reaches the toast branch with errorMsg
	 * as its text.
	 */
	public void popNextStep(ValidatePage...ignoreValidate){ 
		ProgressDialogUtil.showPopupWindow(mContext, "");
		requestNextStep(new Callback() {
			@Override
			public void onResult(int code, Class nextAct, QueryUserInfoBean userinfo, String errorCode, String errorMsg) {
				ProgressDialogUtil.hidePopupWindow();
				if(code == SUCC){
					Intent intent = new Intent(mContext, nextAct);
					intent.putExtra("is_loop_step", true);
					// NEW_TASK lets startActivity work when mContext is not an Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}else{
					Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
				}
			}
		}, ignoreValidate);
	}
	/**
	 * The contains check keeps one callback object from being queued twice. Only the
	 * ignoreValidate of the call that starts the request is used; lists passed while a request is
	 * in flight are not consulted.
	 */
	public void requestNextStep(Callback cb, ValidatePage...ignoreValidate){
		synchronized (sRequestLock) {
			if(!mWaitingRequestSeek.contains(cb)){
				mWaitingRequestSeek.add(cb);
			}
		}
		if(!mIsRequesting){
			mIsRequesting = true;
			requestUserInfo(ignoreValidate);
		}
	}
	
	/**
	 * Body fields: version name, a fixed entrance id, request time, an MD5 sign over login phone
	 * plus time, and the token and phone from SharedPreferences, which are "" when absent.
	 */
	private void requestUserInfo(final ValidatePage... ignoreValidate) {
		final Map<String, String> map = new HashMap<String, String>();
		map.put("chanType", new SystemUtil(mContext).getVersionName());
		map.put("entranceID", "11");
		map.put("reqTime", DetectionUtil.getTime());
		map.put("sign",
				Md5Utils.md5(getLoginPhotoNumber() + DetectionUtil.getTime()));
		map.put("token", getToken());
		map.put("loginPhone", getLoginPhotoNumber());
		final JSONObject jsonObject = new JSONObject(map);
		
		final JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, ConstantString.getSeverUrl(SHTTP_URL), jsonObject, 
			new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					QueryUserInfoBean userinfo = mGson.fromJson(response.toString(), QueryUserInfoBean.class);
					String errorCode = userinfo.getRespCode();
					String errorMsg = userinfo.getRespMesg();

					onResp(userinfo, errorCode ,errorMsg, ignoreValidate);
				}
			}, new Response.ErrorListener() {
	
				@Override
				public void onErrorResponse(VolleyError error) {
					// Any Volley failure becomes a null bean with code "-1", so onResp always
					// takes its failure branch.
					onResp(null, "-1", "requese error", ignoreValidate);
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
				// 5000 ms timeout, 0 retries, backoff 1.0: the request is tried once and fails
				// after five seconds without a reply.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5 * 1000, 0, 1.0f);
				return retryPolicy;
			}
		};
		mRequestQueue.add(jsonRequest);
	}
	/**
	 * Success needs respCode "000". Example: ignore = [MySign], cerStatus "2", userType "2",
	 * workInfoStatus "3" → MySign skipped, identity passes, non-student so the work check runs,
	 * "3" fails → JobAuthentication.
	 */
	private void onResp(QueryUserInfoBean userinfo, String errorCode, String errorMsg, ValidatePage... ignoreValidate){
		if(userinfo != null && "000".equals(userinfo.getRespCode())){
			String userType = userinfo.getUserType();
			Class nextStepAct = null;
			// Checked first and independent of any status, so unless the caller lists MySign, the
			// result is always MySignActivity.
			if(!hasPage(ignoreValidate, ValidatePage.MySign)){
				nextStepAct = MySignActivity.class;
			}else if(isFail(userinfo.getCerStatus()) && !hasPage(ignoreValidate, ValidatePage.IDentityAuthentication)){
				nextStepAct = ValidatePage.IDentityAuthentication.getPageClass();
			} else{
				// userType "1" gets the school check; any other value, null included, gets the
				// work check.
				if("1".equals(userType)){// 学生
					if(isFail(userinfo.getUniStatus()) && !hasPage(ignoreValidate, ValidatePage.XueXiAuthentication)){
						nextStepAct = ValidatePage.XueXiAuthentication.getPageClass();
					}
				}else{
					if(isFail(userinfo.getWorkInfoStatus()) && !hasPage(ignoreValidate, ValidatePage.JobAuthentication)){
						nextStepAct = ValidatePage.JobAuthentication.getPageClass();
					}
				}
				// Contacts, OtherInfo and BankCard are tried only when the school or work step
				// chose nothing, and the first match wins.
				if(nextStepAct == null){
					if(isFail(userinfo.getConUserStatus()) && !hasPage(ignoreValidate, ValidatePage.Contacts)){
						nextStepAct = ValidatePage.Contacts.getPageClass();
					}else if(isFail(userinfo.getOtherInfoStatus()) && !hasPage(ignoreValidate, ValidatePage.OtherInfo)){
						nextStepAct = ValidatePage.OtherInfo.getPageClass();
					}else if(!hasPage(ignoreValidate, ValidatePage.BankCard) && ("1".equals(userinfo.getBankStatus()) || 
							"3".equals(userinfo.getBankStatus()) || 
							"6".equals(userinfo.getBankStatus()))){
						nextStepAct = ValidatePage.BankCard.getPageClass();
					}
				}
			}
			if(nextStepAct != null){
				fireRequest(SUCC, nextStepAct, userinfo, null, null);
			}else{
				fireRequest(SUCC_NO_NEXT, nextStepAct, userinfo, null, null);
			}
		}else{
			fireRequest(-1, null, null, errorCode, errorMsg);
		}
	}
	/**
	 * Linear scan; a null array or an empty varargs call means nothing is ignored.
	 */
	private static boolean hasPage(ValidatePage[] ignoreValidate, ValidatePage page){
		boolean ret = false;
		if(ignoreValidate != null){
			for(ValidatePage vp : ignoreValidate){
				if(vp.equals(page)){
					return true;
				}
			}
		}
		return ret;
	}
	/**
	 * Only "1" and "3" need the page; null or any other value passes.
	 */
	private boolean isFail(String status){
		return "1".equals(status) || "3".equals(status);
	}
	/**
	 * Each post captures its own callback, so clearing the list afterwards does not stop delivery.
	 * The flag resets before the posted callbacks run, so a callback may call requestNextStep
	 * again and start a fresh request.
	 */
	private void fireRequest(final int resultCode, final Class nextAct, final QueryUserInfoBean userinfo, final String errorCode, final String errorMsg){
		synchronized (sRequestLock) {
			for(final Callback callback : mWaitingRequestSeek){
				final Callback cb = callback;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						cb.onResult(resultCode, nextAct, userinfo, errorCode, errorMsg);
					}
				});
			}
			mIsRequesting = false;
			mWaitingRequestSeek.clear();
		}
	}
	
	private String getToken(){
		return SharedPreferencesUtil.getInstance(mContext).getStirng("token", "");
	}	
	private String getLoginPhotoNumber(){
		return SharedPreferencesUtil.getInstance(mContext).getStirng("user_number", "");
	}
}
