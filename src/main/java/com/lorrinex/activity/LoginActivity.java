/*
 * Signs a user in with a phone number and password through a chain of background requests that
 * share one progress dialog and the userName, token and passwd fields. The login button checks the
 * input, saves the remember-me choice and starts Login. When Login succeeds it keeps userName and
 * token and starts Useracct, which copies account, pay-password and credit-line data into
 * StagingManager. If SysState holds a user id, DeviceToken then registers it. Whichever step ends
 * the chain closes the dialog, sets result code 20 and finishes, and a failure closes the dialog
 * and shows a notice so the user can retry.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.manager.SysState;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LoginActivity extends BasicActivity {

	private EditText phone, password;
	private ImageView phone_del, password_del;
	private Button login, register;
	private TextView forget_password;
	private CheckBox box;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("登录");
		setContent(R.layout.login_layout);
		setView();
	}

	private void setView() {
		phone = (EditText) findViewById(R.id.login_layout_phone);
		password = (EditText) findViewById(R.id.login_layout_password);
		phone_del = (ImageView) findViewById(R.id.login_layout_phone_del);
		password_del = (ImageView) findViewById(R.id.login_layout_password_del);
		login = (Button) findViewById(R.id.login_layout_login);
		register = (Button) findViewById(R.id.login_layout_register);
		forget_password = (TextView) findViewById(R.id.login_layout_forget_password);
		box = (CheckBox) findViewById(R.id.login_layout_checkBox);

		phone.addTextChangedListener(textWatcher);
		password.addTextChangedListener(textWatcher);
		login.setOnClickListener(clickListener);
		register.setOnClickListener(clickListener);
		phone.setOnClickListener(clickListener);
		password.setOnClickListener(clickListener);
		forget_password.setOnClickListener(clickListener);
		phone_del.setOnClickListener(clickListener);
		password_del.setOnClickListener(clickListener);
		// Fills in the remembered phone number only when one was saved.
		if(!TextUtils.isEmpty(SysState.getMerchantidNumber(getApplicationContext()))){
			phone.setText(SysState.getMerchantidNumber(getApplicationContext()));
		}
		// Restores the checkbox to its saved remember-me state.
		box.setChecked(SysState.getMerchantidNumberState(getApplicationContext()));
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == phone_del) {
				phone.setText("");
			} else if (v == password_del) {
				password.setText("");
			} else if (v == login) {
				if (TextUtils.isEmpty(phone.getText().toString())) {
					notice("手机号不能为空");
				} else if (!Tools.isPhoneNumbervalid(phone.getText().toString())) {
					notice("手机号格式不正确");
				} else if (TextUtils.isEmpty(password.getText().toString())) {
					notice("密码不能为空");
				} else {
					// The typed password is kept so it can be stored in StagingManager after
					// Useracct succeeds, because the request itself carries only the digest.
					passwd = password.getText().toString();
					reqLogin();
					// The remember-me choice is saved when the button is tapped, before the server
					// answers, so a failed login still updates it.
					if(box.isChecked()){
						SysState.saveMerchantidNumber(getApplicationContext(), phone.getText().toString().trim());
					}else{
						SysState.saveMerchantidNumber(getApplicationContext(), "");
					}
					SysState.saveMerchantidNumberState(getApplicationContext(), box.isChecked());
				}
			} else if (v == register) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), RegisterActivity.class);
				startActivity(intent);
				password.setText("");
			} else if (v == forget_password) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), FindPassword.class);
				startActivity(intent);
			}
		}
	};

	/**
	 * One watcher serves both text fields and reads both of them on every change.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each clear icon shows only while its field has text. INVISIBLE keeps the icon's
			// layout space.
			String phone_ed = phone.getText().toString();
			if (!TextUtils.isEmpty(phone_ed)) {
				phone_del.setVisibility(View.VISIBLE);
			} else {
				phone_del.setVisibility(View.INVISIBLE);
			}

			// Spaces are not allowed in the password
			String password_ed = password.getText().toString();
			// Only the first space is removed per call. Editing s calls the watcher again, so the
			// spaces go one at a time. Example: "a b c" becomes "ab c", then "abc".
			int posDot = password_ed.indexOf(" ");
			if (posDot >= 0) {
				s.delete(posDot, posDot + 1);
			}
			if (!TextUtils.isEmpty(password_ed)) {
				password_del.setVisibility(View.VISIBLE);
			} else {
				password_del.setVisibility(View.INVISIBLE);
			}
		}
	};

	class Login extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			// This dialog stays open through Useracct and DeviceToken, and only the step that ends
			// the chain closes it.
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			Object result = MessageTool.SendMessageToServer("login",
					(List<BasicNameValuePair>) arg0[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object object) {
			super.onPostExecute(object);
			if (object == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "Login result received");
					JSONObject json = new JSONObject((String) object);
					// On success the dialog is left open because Useracct runs next.
					if (json.getString("respCode").equals("00") && json.getString("status").equals("1")) {
						userName = json.getString("userName");
						token = json.getString("token");
						reqUseracct();
					} else {
						closeProgressDialog();
						if (json.getString("status").equals("2")) {
							notice("用户不存在");
						} else if (json.getString("status").equals("3")) {
							notice("密码不正确");
						} else if (json.getString("status").equals("4")) {
							notice("系统异常");
						} else if (json.getString("status").equals("5")) {
							notice("密码输入错误太多，请两个小时之后再试");
						} else if (json.getString("status").equals("24")) {
							notice("用户状态异常,请联系客服");
						} else {
							notice("登录失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Shared across the chain. onClick sets passwd, Login sets userName and token, and reqUseracct
	 * and Useracct read them.
	 */
	private String userName = "", token = "",passwd = "";

	class Useracct extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			Object result = MessageTool.SendMessageToServer("useracct",
					(List<BasicNameValuePair>) arg0[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object object) {
			super.onPostExecute(object);
			if (object == null) {
				closeProgressDialog();
				onNetError();
			} else {
				try {
					Tools.debug("NET", "Useracct result:" + object);
					JSONObject json = new JSONObject((String) object);
					// Only respCode is checked at this step. getString throws when a key is
					// missing, and the catch below then closes the dialog, keeping any
					// StagingManager values already set.
					if (json.getString("respCode").equals("00")) {
						StagingManager.setPhone(userName);
						StagingManager.setToken(token);
						StagingManager.setPassword(passwd);
						// Any pwdState other than "1" counts as false.
						if(json.getString("pwdState").equals("1")){
							StagingManager.setPayPwdState(true);
						}else{
							StagingManager.setPayPwdState(false);
						}
						StagingManager.setInfoFins(json.getString("infoFins"));
						// These flags record whether each sub-object is present and not JSON null.
						StagingManager.setSepCredAcct(!json.isNull("sepCredAcct"));
						StagingManager.setFreeCredAcct(!json.isNull("freeCredAcct"));
						if(!json.isNull("sepCredAcct")){
							// getString returns the nested object's text, which is parsed again
							// here.
							JSONObject json1 = new JSONObject(json.getString("sepCredAcct"));
							StagingManager.setCreditLine(json1.getString("creditLine"));
							StagingManager.setAvaiCreditLine(json1.getString("avaiCreditLine"));
						}
						if(!json.isNull("freeCredAcct")){
							JSONObject json1 = new JSONObject(json.getString("freeCredAcct"));
							StagingManager.setFreeCreditLine(json1.getString("creditLine"));
							StagingManager.setFreeAvaiCreditLine(json1.getString("avaiCreditLine"));
						}
						StagingManager.setRecUserCode(json.getString("recUserCode"));
						notice("登录成功");
						// Register the push device token only when one is stored
						if(TextUtils.isEmpty(SysState.getUserId(getApplicationContext()))){
							closeProgressDialog();
							setResult(20);
							finish();
						}else{
							// The stored SysState user id is what gets sent as the device token.
							reqDeviceToken(SysState.getUserId(getApplicationContext()));
						}
					} else {
						closeProgressDialog();
						notice("登录失败");
					}
				} catch (Exception e) {
					closeProgressDialog();
					e.printStackTrace();
				}
			}
		}
	}

	private void reqLogin() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", phone.getText().toString()));
		// The login password is sent as the Md5Utils.md5 result of the typed text.
		list.add(new BasicNameValuePair("passwd", Md5Utils.md5(password.getText().toString())));
		Login login = new Login();
		login.execute(list);
	}

	private void reqUseracct() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", userName));
		list.add(new BasicNameValuePair("token", token));
		Useracct useracct = new Useracct();
		useracct.execute(list);
	}

	class DeviceToken extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Object doInBackground(Object... arg0) {
			Object result = MessageTool.SendMessageToServer("deviceToken",(List<BasicNameValuePair>) arg0[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object object) {
			super.onPostExecute(object);
			// The chain always ends here. The dialog closes and the activity finishes with 20,
			// whether the registration succeeded, failed or could not be parsed.
			closeProgressDialog();
			if (object != null) {
				try {
					Tools.debug("NET", "deviceToken result:" + object);
					JSONObject json = new JSONObject((String) object);
					Tools.debug("NET", "deviceToken返回结果" + json.getString("respCode"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			setResult(20);
			finish();
		}
	}

	private void reqDeviceToken(String deviceToken) {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// Reads the phone number that Useracct just stored, so this request must run after it.
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("deviceToken", deviceToken));
		list.add(new BasicNameValuePair("open", ""));
		DeviceToken token = new DeviceToken();
		token.execute(list);
	}
}
