/*
 * Lets a signed-in user pick a borrowing reason and amount, then submit them as a virtual order
 * through a Volley JSON POST. Both inputs are read-only fields that open AppleyDialogActivity, and
 * onActivityResult stores the picked values in cause and money. The server reply is parsed by Gson
 * into inserVirtualOrderBean and passed to the handler. The handler turns the response code into a
 * toast, the success dialog or the fill-in-data dialog. The data dialog walks the user through
 * ValidateController pages and, on return, either resumes that walk or resubmits the order.
 */
package com.lorrinex.staging.money;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.lorrinex.staging.bean.InserVirtualOrderBean;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.bean.QueryUserOrderInfo;
import com.lorrinex.staging.biz.ValidateController;
import com.lorrinex.staging.dialog.AppleyDialogActivity;
import com.lorrinex.staging.dialog.ApplyMoneySubmitDialog;
import com.lorrinex.staging.dialog.OrganizingDataDialog;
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

/**
 * Serves as the click listener for its own views and as the dismiss-only listener for the negative
 * buttons of both dialogs.
 */
public class ApplyActivity extends Activity implements View.OnClickListener,
		ConstantString, DialogInterface.OnClickListener {

	private ImageView lb_mBack;
	private TextView lb_title_content;
	private EditText lb_et_appley_cause;
	private EditText lb_et_appley_money;
	private Button lb_btn_appley_submit;
	/**
	 * Read for the stored order status at submit time, while onCreate and the request read login
	 * phone and token through separate getInstance calls.
	 */
	private SharedPreferencesUtil mSP;
	private RequestQueue requestQueue;
	private Gson gson;

	/**
	 * Empty when no user_number is stored; it is sent as loginPhone and also hashed into sign.
	 */
	private String loginPhone;// 用户名

	/**
	 * Always 0, so both pickers share one request code and onActivityResult tells them apart by
	 * select instead.
	 */
	private int requestCode = 0;

	private QueryUserOrderInfo queryUserOrderInfo;
	private InserVirtualOrderBean inserVirtualOrderBean;

	/**
	 * Message codes for handler; REQUEST_OUT_TIME shares the value 1 with REQUEST_NEXT_PAGE, but
	 * one is a message what and the other a request code, so they never collide.
	 */
	private final int REQUEST_OUT_TIME = 1;// 网络超时
	private final int QUERY_INSER_VIRTUAL_ORDER = 2;

	/**
	 * Created on the main thread with the activity, so toasts and dialogs triggered by network
	 * callbacks are raised through it.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REQUEST_OUT_TIME:
				Toast.makeText(getApplicationContext(), "网络请求超时",
						Toast.LENGTH_SHORT).show();
				break;

			case QUERY_INSER_VIRTUAL_ORDER:

				// Reads the bean that jsonInserVirtualOrder stored just before sending the
				// message; only 000 and 054 open dialogs, listed failure codes show a toast, and
				// any other code does nothing.
				if (inserVirtualOrderBean.getRespCode().equals("054")) {
					showInflateDataDialog();
				} else if (inserVirtualOrderBean.getRespCode().equals("002")) {
					Toast.makeText(getApplicationContext(), "参数异常！", Toast.LENGTH_SHORT).show();
				} else if (inserVirtualOrderBean.getRespCode().equals("047")) {
					Toast.makeText(getApplicationContext(), "用户不存在！", Toast.LENGTH_SHORT).show();
				} else if (inserVirtualOrderBean.getRespCode().equals("088")) {
					Toast.makeText(getApplicationContext(), "有审核中的交易！", Toast.LENGTH_SHORT)
							.show();
				} else if (inserVirtualOrderBean.getRespCode().equals("010")) {
					Toast.makeText(getApplicationContext(), "产品编码不存在！", Toast.LENGTH_SHORT)
							.show();
				} else if (inserVirtualOrderBean.getRespCode().equals("090")) {
					Toast.makeText(getApplicationContext(),
							"您的资料不符合该业务的申请条件！", Toast.LENGTH_SHORT).show();
				} else if (inserVirtualOrderBean.getRespCode().equals("089")) {
					Toast.makeText(getApplicationContext(),
							"抱歉！借点花暂时只面向大学生提供服务！", Toast.LENGTH_SHORT)
							.show();
				} else if (inserVirtualOrderBean.getRespCode().equals("000")) {
					showSuccDialog();

				}
				break;

			}
		}
	};

	ApplyMoneySubmitDialog.Builder1 builder1;
	/**
	 * Only the I-know button reacts, opening MoneyIndentActivity while this screen stays in the
	 * back stack.
	 */
	ApplyMoneySubmitDialog.Builder1.ApplyMoneySubmitDialogListener dialogListener1 = new ApplyMoneySubmitDialog.Builder1.ApplyMoneySubmitDialogListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.lb_btn_iknow:
				Intent intent = new Intent(getApplicationContext(),
						MoneyIndentActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Which picker was opened last: -1 none, 1 reason, 2 amount; onActivityResult uses it to route
	 * results sharing request code 0.
	 */
	private int select = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSP = SharedPreferencesUtil.getInstance(this);
		ActivityManage.getInstance().addActivity(this);
		// Must run before setContentView, because the platform rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_appley);
		initView();
		requestQueue = Volley.newRequestQueue(this);
		gson = new Gson();

		loginPhone = SharedPreferencesUtil.getInstance(this).getStirng(
				"user_number", "");

	}

	private void initView() {
		lb_et_appley_cause = (EditText) findViewById(R.id.lb_et_appley_cause);
		lb_et_appley_money = (EditText) findViewById(R.id.lb_et_appley_money);
		lb_btn_appley_submit = (Button) findViewById(R.id.lb_btn_appley_submit);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_title_content.setText("借点花");
		lb_mBack.setOnClickListener(this);

		lb_et_appley_cause.setOnClickListener(this);
		lb_et_appley_money.setOnClickListener(this);
		lb_btn_appley_submit.setOnClickListener(this);

		// TYPE_NULL plus no focus keeps the soft keyboard away, so a tap only fires onClick and
		// opens the picker.
		lb_et_appley_cause.setInputType(InputType.TYPE_NULL);
		lb_et_appley_money.setInputType(InputType.TYPE_NULL);
		lb_et_appley_cause.setFocusable(false);
		lb_et_appley_money.setFocusable(false);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.lb_et_appley_cause:
			select = 1;
			intent.setClass(this, AppleyDialogActivity.class);
			intent.putExtra("FLAG", "cause");
			startActivityForResult(intent, requestCode);
			break;
		case R.id.lb_et_appley_money:
			select = 2;
			intent.setClass(this, AppleyDialogActivity.class);
			intent.putExtra("FLAG", "money");
			startActivityForResult(intent, requestCode);
			break;
		case R.id.lb_btn_appley_submit:
			// Checks run in order: reason, amount, then the stored order status, where 0 blocks a
			// new order before any network call.
			if (cause == null) {
				Toast.makeText(getApplicationContext(), "请选择借款原因，再提交申请！",
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (money == null) {
				Toast.makeText(getApplicationContext(), "请选择借款金额，再提交申请！",
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (mSP.getStirng("order_tatus", "").equals("0")) {
				Toast.makeText(getApplicationContext(), "有审核中的交易！", Toast.LENGTH_SHORT).show();
				return;
			}
			requestInserVirtualOrder();
			break;
		case R.id.lb_mBack:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * The positive button dismisses and starts the profile walk; the negative button uses this
	 * activity's listener, which only dismisses.
	 */
	protected void showInflateDataDialog() {
		OrganizingDataDialog organizingDataDialog = new OrganizingDataDialog.Builder(
				this).setTitle("").setNegativeButton(this)
				.setPositiveButton("", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						gotoInflateDataNextPage();
					}
				}).create();
		organizingDataDialog.show();
	}
	
	private void gotoInflateDataNextPage() {
		// Asks ValidateController for the next unfinished page among BankCard and MySign; code 0
		// opens it for result, code 1 means all pages are filled, anything else shows errorMsg.
		ValidateController.getInstance(getApplicationContext())
				.requestNextStep(new ValidateController.Callback() {
					@Override
					public void onResult(int code, Class nextAct,
							QueryUserInfoBean userinfo, String errorCode,
							String errorMsg) {
						if (code == 0) {
							Intent intent = new Intent(
									getApplicationContext(),
									nextAct);
							intent.putExtra(
									"is_loop_step", false);
							intent.putExtra(
									"MY_ACTIVITY", true);
							 intent.putExtra(
									 "borrow_money", true);
							startActivityForResult(intent,
			                         REQUEST_NEXT_PAGE);
						}else if (code == 1) {
							Toast.makeText(getApplicationContext(), "信息已经完善", Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT)
									.show();
						}
					}
				}, ValidateController.ValidatePage.BankCard,
						ValidateController.ValidatePage.MySign);
	}
	
	/**
	 * onActivityResult compares against the literals 1, 2 and 3, which equal REQUEST_NEXT_PAGE,
	 * RESULT_END and RESULT_CONTINUE, so changing a value here alone breaks that routing.
	 */
	private static final int REQUEST_NEXT_PAGE = 1;
	
	
	/** 跳转到下个页面后续提交申请 */
	public static final int RESULT_END = 2;
	public static final int RESULT_CONTINUE = 3;

	protected void showSuccDialog() {
		builder1 = new ApplyMoneySubmitDialog.Builder1(this, dialogListener1);
		builder1.setTitle("");
		builder1.setNegativeButton(this);
		builder1.create().show();
	}

	/**
	 * 创建订单
	 */
	private void requestInserVirtualOrder() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("chanType", new SystemUtil(getApplicationContext())
				.getVersionName());
		params.put("entranceID", "11");
		params.put("reqTime", DetectionUtil.getTime());
		// sign is the MD5 of the phone followed by a time string taken from a second getTime call.
		params.put("sign", Md5Utils.md5(loginPhone + DetectionUtil.getTime()));
		params.put("token",
				SharedPreferencesUtil.getInstance(this).getStirng(
						"token", ""));
		params.put("loginPhone", loginPhone);
		params.put("amount", money);
		params.put("reason", cause);
		// the session token is left out of the log
		Map<String, String> loggedParams = new HashMap<String, String>(params);
		loggedParams.remove("token");
		Log.e("DDD", "**" + loggedParams.toString());
		JSONObject jsonObject = new JSONObject(params);
		JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(
				Request.Method.POST,
				ConstantString.getSeverUrl("https://www.lending-gateway.example/gatewayserver/weChatLoan/inserVirtualOrder"),
				jsonObject, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e("DDD", "requestInserVirtualOrder===:"
								+ response.toString());
						jsonInserVirtualOrder(response.toString());

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.v("DDD", error.toString());
						// Other Volley errors are only logged, so the user gets no feedback for
						// them.
						if (error instanceof TimeoutError) {
							handler.sendEmptyMessage(REQUEST_OUT_TIME);
						}
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Accept", "application/json");
				headers.put("Content-Type", "application/json; charset=UTF-8");
				return headers;
			}

			@Override
			public RetryPolicy getRetryPolicy() {
				// 5000 ms timeout with zero retries, so a slow server yields one TimeoutError and
				// one toast, and Volley never posts the order twice.
				RetryPolicy retryPolicy = new DefaultRetryPolicy(5 * 1000, 0,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
				return retryPolicy;
			}
		};
		requestQueue.add(jsonRequest);

	}

	/**
	 * The bean goes into the field before the message is posted, because the handler reads the
	 * field, not the message.
	 */
	protected void jsonInserVirtualOrder(String string) {
		inserVirtualOrderBean = gson.fromJson(string,
				InserVirtualOrderBean.class);
		Log.e("DDD", inserVirtualOrderBean.toString());
		handler.sendEmptyMessage(QUERY_INSER_VIRTUAL_ORDER);
	}

	private String cause;
	private String money;
	private String CAUSE_ABBREVIATION[] = { "", "去购物", "去旅游", "玩游戏", "去唱K", "看电影",
			"请吃饭", "去医院", "去学习", "报驾校", "交男友", "交女友", "其它" };
	/**
	 * Maps picker position to the amount string sent to the server, for example position 2 gives
	 * 3000.
	 */
	private String MONEY_ABBREVIATION[] = { "1000", "2000", "3000", "4000",
			"5000", "6000" };

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 200 is the picker's success result; any other result leaves cause and money unchanged.
		if (0 == requestCode && 200 == resultCode) {

			if (1 == select) {
				// The sent cause is the picked index plus one, for example index 0 sends 1, while
				// the label shows ShowData's entry at the raw index; a missing extra gives 2.
				cause = String.valueOf(1 + data.getIntExtra(
						"APPLY_CAUSE", 1));
				Log.e("onActivityResult", cause);
				lb_et_appley_cause.setText((CharSequence) ShowData.getAppleyCause().get(
						data.getIntExtra("APPLY_CAUSE", 1)));

			} else if (2 == select) {
				// A missing extra falls back to position 1, which sends 2000.
				money = MONEY_ABBREVIATION[data.getIntExtra(
						"APPLY_MONEY", 1)];
				Log.e("onActivityResult", money);
				lb_et_appley_money.setText((CharSequence) ShowData.getAppleyMoney().get(
						data.getIntExtra("APPLY_MONEY", 1)));
			}

		}else if(requestCode == 1){
			// Result 3 resumes the page walk; result 2 resubmits the order with the cause and
			// money already chosen.
			if(resultCode == 3){
				gotoInflateDataNextPage();
			}else if(resultCode == 2){
				requestInserVirtualOrder();
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in onCreate so the manager stops tracking this screen.
		ActivityManage.removeActivity(this);
	}
}
