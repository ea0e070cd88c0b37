/*
 * Runs a password-recovery screen that talks to the server in four steps. When the phone field
 * holds 11 characters that pass Tools.isPhoneNumbervalid, a user check runs; if it succeeds, code
 * entry and the get-code button are enabled. A successful code send starts a one-second countdown
 * on handler that keeps the button disabled until it ends. Typing a 4-character code triggers
 * server verification. Submit validates every field locally, then sends the phone, the code and an
 * MD5 of the new password. The seconds counter and pending handler message 0 are shared state:
 * Usercheck reads the message to avoid re-enabling the button mid-countdown.
 */
package com.lorrinex.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.event.GetCodeEvent;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class FindPassword extends BasicActivity {
	private Button get_code;
	private Button submit;
	private TextView not_get_code;
	private EditText phone;
	private EditText code;
	private EditText new_password;
	private EditText new_password_ok;
	private ImageView phone_del;
	private ImageView new_password_del;
	private ImageView new_password_ok_del;
	/**
	 * Countdown value shown on the get-code button; handler decrements it once per tick and resets
	 * it to 59 when it reaches 0, so one countdown shows 59 down to 1 and finishes on the sixtieth
	 * tick.
	 */
	private int seconds = 59;
	/**
	 * Used both as the delay before the first tick after a successful send and as the gap between
	 * later ticks.
	 */
	private static final long FIND_PASSWORD_DELAY_MILLIS = 1000;

	/**
	 * One listener serves every clickable view and picks the branch by comparing the clicked
	 * view's reference against each field.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view == get_code) {
				if (TextUtils.isEmpty(phone.getText().toString())) {
					notice("手机号不能为空");
				} else {
					if (!Tools.isPhoneNumbervalid(phone.getText().toString())) {
						notice("手机号格式不符合");
					} else {
						// The button is disabled before the request so repeated taps cannot queue
						// several sends; enableGetCode restores it on failure, and the handler
						// restores it when the countdown ends.
						get_code.setEnabled(false);
						get_code.setFocusable(false);
						get_code.setBackgroundResource(R.drawable.get_code_style_shape_false);
						reqDyncode();
					}
				}

			} else if (view == submit) // 确认
			{
				// Checks run in a fixed order and stop at the first failure with a notice; only
				// when phone, code, both passwords, length and match all pass is reqFindpwd
				// called.
				if (TextUtils.isEmpty(phone.getText().toString())) {
					notice("手机号不能为空");
				} else {
					if (!Tools.isPhoneNumbervalid(phone.getText().toString())) {
						notice("手机号格式不符合");
					} else {
						if (TextUtils.isEmpty(code.getText().toString())) {
							notice("验证码不能为空");
						} else {
							if (TextUtils.isEmpty(new_password.getText()
									.toString())) {
								notice("密码不能为空");
							} else {
								if (TextUtils.isEmpty(new_password_ok.getText()
										.toString())) {
									notice("确认密码不能为空");
								} else {
									// The minimum length is checked on the first password only;
									// the match check below then covers the confirmation, so
									// "12345" is rejected here while "123456" passes.
									if (new_password.getText().toString()
											.length() < 6) {
										notice("密码长度有点短");
									} else {
										if (!new_password_ok.getText()
												.toString()
												.equals(new_password.getText()
														.toString())) {
											notice("两次密码输入不一致");
										} else {
											reqFindpwd();
										}

									}
								}
							}
						}
					}
				}

			} else if (view == not_get_code) { // 收不到验证码
				// This link starts disabled in onCreate and is enabled only when a countdown
				// completes, so this branch is reachable only after at least one code send.
				if (TextUtils.isEmpty(phone.getText().toString())) {
					notice("手机号不能为空");
				} else {
					if (!Tools.isPhoneNumbervalid(phone.getText().toString())) {
						notice("手机号格式不符合");
					} else {
						reqCall(phone.getText().toString());
					}
				}

			} else if (view == phone_del) {
				phone.setText("");
			} else if (view == new_password_del) {
				new_password.setText("");
			} else if (view == new_password_ok_del) {
				new_password_ok.setText("");
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("找回密码");
		setContent(R.layout.find_password_layout);
		get_code = (Button) findViewById(R.id.find_password_layout_get_code);
		// The get-code button, the not-get-code link and the code field all start disabled;
		// Usercheck and the countdown handler are what enable them.
		get_code.setEnabled(false);
		get_code.setBackgroundResource(R.drawable.get_code_style_shape_false);
		get_code.setTextColor(getResources().getColor(R.color.grey8));
		submit = (Button) findViewById(R.id.find_password_layout_submit);
		not_get_code = (TextView) findViewById(R.id.find_password_layout_not_get_code);
		not_get_code.setEnabled(false);
		not_get_code.setTextColor(getApplicationContext().getResources()
				.getColor(R.color.grey8));
		phone = (EditText) findViewById(R.id.find_password_layout_phone);
		code = (EditText) findViewById(R.id.find_password_layout_code);
		code.setEnabled(false);
		new_password = (EditText) findViewById(R.id.find_password_layout_new_password);
		new_password_ok = (EditText) findViewById(R.id.find_password_layout_new_password_ok);
		phone_del = (ImageView) findViewById(R.id.find_password_layout_phone_del);
		new_password_del = (ImageView) findViewById(R.id.find_password_layout_new_password_del);
		new_password_ok_del = (ImageView) findViewById(R.id.find_password_layout_new_password_ok_del);
		// 获取验证码
		get_code.setOnClickListener(clickListener);
		// 提交
		submit.setOnClickListener(clickListener);
		// 接不到验证码
		not_get_code.setOnClickListener(clickListener);
		// 手机的清除按钮
		phone_del.setOnClickListener(clickListener);
		// 新密码清除按钮
		new_password_del.setOnClickListener(clickListener);
		// 确认密码
		new_password_ok_del.setOnClickListener(clickListener);
		code.addTextChangedListener(textWatcher);
		phone.addTextChangedListener(phoneWatcher);
		new_password.addTextChangedListener(textInputWatcher);
		new_password_ok.addTextChangedListener(textInputWatcher);

		// Text delivered through this callback goes into the code field, so textWatcher fires and
		// verifies the code if it is exactly 4 characters long.
		getCodeListener(new GetCodeEvent() {
			@Override
			public void getCode(String codes) {
				code.setText(codes);
			}
		});

	}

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

			String code_ed = code.getText().toString();
			// Verification fires whenever the text is exactly 4 characters after an edit, so
			// deleting a fifth character back to 4 sends another verify request.
			if (code_ed.length() == 4) {
				reqVerdyn();

			}

		}

	};

	private void reqUsercheck() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userName", phone.getText().toString()));
		Usercheck usercheck = new Usercheck();
		usercheck.execute(params);

	}

	private void reqDyncode() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("phone", phone.getText().toString()));
		// refNum is always sent empty from this screen, here and in reqVerdyn.
		params.add(new BasicNameValuePair("refNum", ""));
		Dyncode dyncode = new Dyncode();
		dyncode.execute(params);

	}

	/**
	 * Restores the active look of the get-code button after a failed send; it does not touch the
	 * countdown or seconds.
	 */
	private void enableGetCode() {
		get_code.setEnabled(true);
		get_code.setFocusable(true);
		get_code.setBackgroundResource(R.drawable.get_code_style_shape_true);
		get_code.setTextColor(getResources().getColor(R.color.red0));
	}

	private void reqVerdyn() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("phone", phone.getText().toString()));
		params.add(new BasicNameValuePair("dynCode", code.getText().toString()));
		params.add(new BasicNameValuePair("refNum", ""));
		Verdyn dyncode = new Verdyn();
		dyncode.execute(params);
	}

	private void reqFindpwd() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userName", phone.getText().toString()));
		// The code is read from the field at submit time, independent of whether Verdyn reported
		// it correct.
		params.add(new BasicNameValuePair("dynCode", code.getText().toString()));
		params.add(new BasicNameValuePair("idNum", ""));
		// Only the MD5 digest from Md5Utils goes into the request, never the typed password; idNum
		// is sent empty.
		params.add(new BasicNameValuePair("passwd", Md5Utils.md5(new_password
				.getText().toString())));
		Findpwd findpwd = new Findpwd();
		findpwd.execute(params);
	}

	private TextWatcher textInputWatcher = new TextWatcher() {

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

			String new_passwordStr = new_password.getText().toString();
			int posDot = new_passwordStr.indexOf(" ");
			if (posDot >= 0) {
				s.delete(posDot, posDot + 1);
			}
			// Each clear icon is visible only while its own field is non-empty; both fields are
			// re-read on every edit because this watcher is shared by the two password fields.
			if (new_passwordStr.length() > 0) {
				new_password_del.setVisibility(View.VISIBLE);
			} else {
				new_password_del.setVisibility(View.INVISIBLE);
			}

			String new_password_okStr = new_password_ok.getText().toString();
			int posDot2 = new_password_okStr.indexOf(" ");
			if (posDot2 >= 0) {
				s.delete(posDot2, posDot2 + 1);
			}
			if (new_password_okStr.length() > 0) {
				new_password_ok_del.setVisibility(View.VISIBLE);
			} else {
				new_password_ok_del.setVisibility(View.INVISIBLE);
			}
		}

	};

	// 手机监听
	private TextWatcher phoneWatcher = new TextWatcher() {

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
			String phoneStr = phone.getText().toString();
			if (phoneStr.length() > 0) {
				phone_del.setVisibility(View.VISIBLE);
			} else {
				phone_del.setVisibility(View.INVISIBLE);
			}
			// The length test runs before the format check, and any code typed for an earlier
			// number is cleared before asking the server whether this one is registered.
			if (phoneStr.length() == 11 && Tools.isPhoneNumbervalid(phoneStr)) {
				code.setText("");
				reqUsercheck();
			}
		}
	};

	/***
	 * 获取验证码
	 * 
	 */

	class Dyncode extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("验证码获取中");
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The endpoint name selects the server action; the parameter list built in reqDyncode
			// arrives as params[0].
			String result = MessageTool.SendMessageToServer("dyncode",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();

			try {
				JSONObject jsonObject = new JSONObject((String) result);

				// A send counts as successful only when respCode is "00" and status is "1";
				// success schedules the first countdown tick one second later instead of
				// re-enabling the button.
				if (jsonObject.getString("respCode").equals("00")
						&& jsonObject.getString("status").equals("1")) // 短信下发成功
				{
					notice("发送成功");
					handler.sendEmptyMessageDelayed(0,
							FIND_PASSWORD_DELAY_MILLIS);
				} else {
					notice("发送失败");
					enableGetCode();
				}
			} catch (Exception e) {
				e.printStackTrace();
				notice("发送失败");
				enableGetCode();
			}

		}
	}

	/***
	 * 重置密码
	 * 
	 */

	class Findpwd extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("loading...");
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("findpwd",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			// A null response is handed to onNetError rather than parsed.
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "Findpwd result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					// Branches are tested in order: full success, then respCode "04", then status
					// "2", "4" and "1998"; any other combination shows a generic failure. Only
					// success closes the screen with finish.
					if (jsonObject.getString("respCode").equals("00")
							&& jsonObject.getString("status").equals("1")) {
						notice("重置成功");
						finish();
					} else if (jsonObject.getString("respCode").equals("04")) {
						notice("手机号码与验证码不符");
					} else if (jsonObject.getString("status").equals("2")) {
						notice("用户不存在");
					} else if (jsonObject.getString("status").equals("4")) {
						notice("系统异常");
					} else if (jsonObject.getString("status").equals("1998")) {
						notice("登录密码不得与支付密码相同");
					} else {
						notice("重置失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/***
	 * 手机号码校验
	 * 
	 */

	class Usercheck extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("手机号校验中……");
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("usercheck",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {
				try {
					JSONObject jsonObject = new JSONObject((String) result);
					Tools.debug("NET", "usercheck result : " + result);
					// Unlike the other requests, this one treats status "2" with respCode "00" as
					// success.
					if (jsonObject.getString("respCode").equals("00")
							&& jsonObject.getString("status").equals("2")) // 用户存在且为正常状态
					{
						code.setEnabled(true);
						// A pending message 0 means a countdown is running; leaving the button
						// alone then keeps the countdown from being cut short by a new number
						// check.
						if (!handler.hasMessages(0)) {
							get_code.setEnabled(true);
							get_code.setBackgroundResource(R.drawable.get_code_style_shape_true);
							get_code.setTextColor(getResources().getColor(
									R.color.red0));
						}
					} else {
						// Any other reply disables both the code field and the get-code button
						// until a valid number passes the check.
						notice("手机号不存在,请更换手机号");
						code.setEnabled(false);
						get_code.setEnabled(false);
						get_code.setBackgroundResource(R.drawable.get_code_style_shape_false);
						get_code.setTextColor(getResources().getColor(
								R.color.grey8));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Verifies a typed code against the phone number and only shows a notice; the result does not
	 * enable or block submit.
	 */
	class Verdyn extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("验证码验证中");
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("verdyn",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {
				try {

					Tools.debug("NET", "Verdyn result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					if (jsonObject.getString("respCode").equals("00")
							&& jsonObject.getString("status").equals("1")) // 验证码正确
					{
						notice("验证码正确");
					} else {
						notice("验证码输入有误");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Each message 0 is one countdown tick; every tick while seconds is at least 1 posts the next
	 * one, forming a chain that stops by itself at zero.
	 */
	private Handler handler = new Handler() {// 匿名内部类
		@Override
		public void handleMessage(Message msg) // 处理消息
		{
			super.handleMessage(msg);
			// With seconds at 59 the label shows 59 and the counter drops to 58; after the tick
			// that shows 1, the next tick finds 0 and goes to the reset branch.
			if (seconds >= 1) {
				get_code.setText("再次获取" + "(" + seconds + ")s");
				get_code.setTextColor(getResources().getColor(R.color.grey8));
				handler.sendEmptyMessageDelayed(0, FIND_PASSWORD_DELAY_MILLIS);
				seconds--;
				not_get_code.setEnabled(false);
				not_get_code.setTextColor(getApplicationContext()
						.getResources().getColor(R.color.grey8));
			} else {
				// Resetting to 59 lets the next successful send start a full countdown; the button
				// and the not-get-code link become usable again, and the label returns to its
				// default text.
				seconds = 59;
				get_code.setEnabled(true);
				get_code.setFocusable(true);
				get_code.setText("获取验证码");
				get_code.setBackgroundResource(R.drawable.get_code_style_shape_true);
				get_code.setTextColor(getResources().getColor(R.color.red0));
				not_get_code.setEnabled(true);
				not_get_code.setTextColor(getApplicationContext()
						.getResources().getColor(R.color.blue4));
			}
		}
	};

}
