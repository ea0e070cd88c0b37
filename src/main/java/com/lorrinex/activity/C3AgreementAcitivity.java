/*
 * Collects order details for an installment purchase from the launching Intent and shows five
 * agreement entries that open a detail screen. The user can submit the order once the agreement
 * checkbox is ticked. Submission passes through checks in turn: no stored phone shows a login
 * prompt, certain profile states send the user to the profile screen, an unset pay password sends
 * them to set one, and otherwise a password dialog appears. Confirming that dialog builds the
 * request parameters and runs Instorder, whose reply either finishes this screen with result code
 * 20 or shows a notice.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * The five order fields are read once in onCreate and reused by both the agreement links and the
 * order request.
 */
public class C3AgreementAcitivity extends BasicActivity {

	private CheckBox checkBox;
	private Button submit;

	private LinearLayout ll1;
	private LinearLayout ll2;
	private LinearLayout ll3;
	private LinearLayout ll4;
	private LinearLayout ll5;

	private EditText password;
	private TextView findPay;

	/**
	 * Filled from Intent extras of the same names; an extra that was not supplied stays null.
	 */
	private String prodCode;
	private String memory;
	private String color;
	private String nper;
	private String monthMon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("商品下单");
		setContent(R.layout.agreement_layout);

		checkBox = (CheckBox) findViewById(R.id.agreement_layout_checkBox);
		checkBox.setOnCheckedChangeListener(changeListener);// 可以同CheckBox.OnCheckedChangeListener
		submit = (Button) findViewById(R.id.agreement_layout_submit);
		submit.setOnClickListener(submitClickListener);

		ll1 = (LinearLayout) findViewById(R.id.agreement_layout_ll1);
		ll2 = (LinearLayout) findViewById(R.id.agreement_layout_ll2);
		ll3 = (LinearLayout) findViewById(R.id.agreement_layout_ll3);
		ll4 = (LinearLayout) findViewById(R.id.agreement_layout_ll4);
		ll5 = (LinearLayout) findViewById(R.id.agreement_layout_ll5);
		ll1.setOnClickListener(clickListener);
		ll2.setOnClickListener(clickListener);
		ll3.setOnClickListener(clickListener);
		ll4.setOnClickListener(clickListener);
		ll5.setOnClickListener(clickListener);

		prodCode = getIntent().getStringExtra("prodCode");
		memory = getIntent().getStringExtra("memory");
		color = getIntent().getStringExtra("color");
		nper = getIntent().getStringExtra("nper");
		monthMon = getIntent().getStringExtra("monthMon");
	}

	/**
	 * Shared by ll1 to ll5; it forwards all five order fields plus a fixed "type" value, so the
	 * detail screen gets the same order context whichever entry is tapped.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), AgreementDetailsActivity.class);
			intent.putExtra("type", "PROD10003");

			intent.putExtra("prodCode", prodCode);
			intent.putExtra("memory", memory);
			intent.putExtra("color", color);
			intent.putExtra("nper", nper);
			intent.putExtra("monthMon", monthMon);

			// Identity comparison picks the agreement number 1 to 5; only these five layouts use
			// this listener, so one branch always matches.
			if (v == ll1) {
				intent.putExtra("agreement", 1);
			} else if (v == ll2) {
				intent.putExtra("agreement", 2);
			} else if (v == ll3) {
				intent.putExtra("agreement", 3);
			} else if (v == ll4) {
				intent.putExtra("agreement", 4);
			} else if (v == ll5) {
				intent.putExtra("agreement", 5);
			}
			// The detail screen opens only when getInternet reports a connection; otherwise a
			// network notice is shown and nothing starts.
			if (getInternet()) {
				startActivity(intent);
			} else {
				notice("主人，网络异常，请检查");
			}
		}
	};

	/**
	 * Checks run in order, and the first one that fails shows its dialog and stops; the pay
	 * password dialog is reached only with a stored phone, a passing profile state and a set pay
	 * password.
	 */
	private View.OnClickListener submitClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A null or empty phone from StagingManager counts as not logged in.
			if (TextUtils.isEmpty(StagingManager.getPhone())) {
				showLoginDialog();
			} else {
				// getInfoFins values "1", "6", "3" and "5" each block the order with their own
				// message; any other value lets it proceed.
				if (StagingManager.getInfoFins().equals("1")) {
					showUserresDialog("请完善个人资料并提交审核");
				} else if (StagingManager.getInfoFins().equals("6")) {
					showUserresDialog("请将个人资料提交审核");
				} else if (StagingManager.getInfoFins().equals("3")) {
					showUserresDialog("请完善退回的资料并提交审核");
				} else if (StagingManager.getInfoFins().equals("5")) {
					showUserresDialog("您的资料审核未通过，不能办理分期");
				} else {

					if (!StagingManager.getPayPwdState()) {
						showPayDialog();
					} else {
						showDialog();
					}

				}
			}
		}
	};

	/**
	 * Ties the submit button to the checkbox: unchecking disables the button so
	 * submitClickListener cannot fire, and the background is swapped to match.
	 */
	private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			submit.setEnabled(isChecked);
			if (isChecked) {
				submit.setBackgroundResource(R.drawable.button_submit_style_background);
			} else {
				submit.setBackgroundResource(R.drawable.button_focus_style_shape_false);
			}
		}
	};

	/**
	 * Returns true when wifi is connected, or when both wifi and mobile info exist, wifi is not
	 * connected and mobile is; if wifi info is null the result is false even with mobile
	 * connected.
	 */
	private boolean getInternet() {

		boolean flag = false;

		ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo gprsInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
		NetworkInfo.State gprs = gprsInfo == null ? null : gprsInfo.getState();

		// Example: wifi DISCONNECTED and mobile CONNECTED makes this whole condition false, so the
		// else branch returns true.
		if (wifi == null || gprs == null || NetworkInfo.State.CONNECTED == wifi || NetworkInfo.State.CONNECTED != gprs) {
			// Both present and neither connected gives false; all remaining cases fall to the
			// wifi-only check below.
			if (wifi != null && gprs != null && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != gprs) {
				flag = false;
			} else {
				if (wifi == null || NetworkInfo.State.CONNECTED != wifi) {
					flag = false;
				} else {
					flag = true;
				}
			}
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * Shared prompt for the blocked profile states; the positive button opens UserresActivity and
	 * the negative one only dismisses.
	 */
	private void showUserresDialog(String str) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage(str).setTitle("提示")
				.setPositiveButton("完善", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(C3AgreementAcitivity.this, UserresActivity.class);
						startActivity(intent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}

	/**
	 * 设置支付密码
	 */
	private void showPayDialog() {
		// Shown when getPayPwdState is false; the setting screen is opened with "type" 2.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("支付密码未设置，请先设置支付密码").setTitle("提示")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(C3AgreementAcitivity.this, SetPayPassword.class);
						intent.putExtra("type", 2);
						startActivity(intent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}

	private void showLoginDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("您没登录，请登录").setTitle("提示")
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(), LoginActivity.class);
						startActivity(intent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}

	/**
	 * Inflates a fresh view on each call and stores its password field, so reqInstall3cOrder can
	 * read it after confirmation; the forgot link opens FindPayPasswordActivity.
	 */
	private void showDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View myLoginView = inflater.inflate(R.layout.layout_dialog_pay, null);
		password = (EditText) myLoginView.findViewById(R.id.layout_dialog_pay_password_et);
		findPay = (TextView) myLoginView.findViewById(R.id.layout_dialog_pay_forget_password);
		findPay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), FindPayPasswordActivity.class);
				startActivity(intent);
			}
		});
		Dialog alertDialog = new AlertDialog.Builder(this).setTitle("请输入支付密码")
				.setView(myLoginView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// An empty password shows a notice and sends nothing, and the dialog still
						// closes because the positive button dismisses it.
						if (TextUtils.isEmpty(password.getText().toString())) {
							notice("支付密码不能为空");
						} else {
							reqInstall3cOrder();
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).create();
		alertDialog.show();

	}

	/**
	 * Must run after showDialog, because it reads the password field that showDialog assigns; the
	 * built list goes to Instorder as its single argument.
	 */
	private void reqInstall3cOrder() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		// The typed password is sent as the output of Md5Utils.md5, not as entered.
		list.add(new BasicNameValuePair("payPwd", Md5Utils.md5(password.getText().toString())));
		list.add(new BasicNameValuePair("prodCode", prodCode));
		list.add(new BasicNameValuePair("memory", memory));
		// Color is URL-encoded as UTF-8; if encoding throws, the trace is printed and the color
		// pair is left out of the list.
		try {
			list.add(new BasicNameValuePair("color", URLEncoder.encode(color, "utf-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		list.add(new BasicNameValuePair("nper", nper));
		list.add(new BasicNameValuePair("monthMon", monthMon));
		// Each submission gets a new Tools.getUUID value as its reqId.
		list.add(new BasicNameValuePair("reqId", Tools.getUUID()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));

		Instorder insOrder = new Instorder();
		insOrder.execute(list);
	}

	/**
	 * Runs the request in doInBackground and brackets it with showProgressDialog and
	 * closeProgressDialog on the UI thread.
	 */
	class Instorder extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// params[0] is the list built in reqInstall3cOrder; the raw server reply string is
			// passed unchanged to onPostExecute.
			String result = MessageTool.SendMessageToServer("install3cOrder", (List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			try {
				Tools.debug("NET", "Instorder result:" + result);
				// A reply that is not a JSON object, or that lacks respCode, throws here; the
				// catch below only prints it, so the user sees no notice.
				JSONObject obj = new JSONObject((String) result);
				// Only "00" ends the screen, returning result code 20 to the caller, while every
				// other code keeps it open for another try; "55" calls showLogin instead of a
				// notice, and unlisted codes fall to the generic failure notice.
				if (obj.getString("respCode").equals("00")) {
					setResult(20);
					finish();
				} else if (obj.getString("respCode").equals("05")) {
					notice("对不起，此产品不存在");
				} else if (obj.getString("respCode").equals("06")) {
					notice("对不起，此产品未上架状，敬请期待");
				} else if (obj.getString("respCode").equals("17")) {
					notice("对不起，此产品不存在");
				} else if (obj.getString("respCode").equals("18")) {
					notice("支付密码错误");
				} else if (obj.getString("respCode").equals("19")) {
					notice("资料不完善");
				} else if (obj.getString("respCode").equals("20")) {
					notice("金额错误");
				} else if (obj.getString("respCode").equals("21")) {
					notice("订单编号已经存在,请重新下单");
				} else if (obj.getString("respCode").equals("55")) {
					showLogin();
				} else {
					notice("分期申请失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
