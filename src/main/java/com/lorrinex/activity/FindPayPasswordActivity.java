/*
 * Drives recovery of the payment password: the user requests an SMS code for the stored phone
 * number, the code is checked against the server once four characters are typed, and a validated
 * form then sends the ID number, code and MD5-hashed new passwords. Three AsyncTasks handle the
 * server calls on a background thread and update the screen in onPostExecute. A Handler counts the
 * resend wait down once per second. When the count ends it re-enables the get-code button and the
 * not-get-code link.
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
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class FindPayPasswordActivity extends BasicActivity {

	/**
	 * Interval between countdown ticks; also the delay before the first tick after a code is sent.
	 */
	private static final long FIND_PASSWORD_DELAY_MILLIS = 1000;

	private EditText id, code, new_password, new_password_ok;

	private ImageView id_del, new_password_del, new_password_ok_del;

	private Button get_code, submit;

	private TextView not_get_code;

	/**
	 * Seconds shown on the get-code button; the handler counts it down to 0, then sets it back to
	 * 59 for the next request.
	 */
	private int seconds = 59;

	private boolean get_codeFlag = true;

	/**
	 * One listener serves every clickable view, telling them apart by reference equality.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == get_code) {
				// Disabled before the request so a second tap cannot start another one;
				// resetGetCode or the end of the countdown turns it back on.
				get_code.setEnabled(false);
				get_code.setFocusable(false);
				get_code.setBackgroundResource(R.drawable.get_code_style_shape_false);
				reqDyncode();

			} else if (v == submit) {
				// Checks run in order and only the first failure is shown, so e.g. an empty ID
				// hides every password error.
				if (TextUtils.isEmpty(id.getText().toString())) {
					notice("身份号不能为空");
				} else if (!Tools.isIDNumber(id.getText().toString())) {
					notice("身份证号格式不符合");
				} else if (TextUtils.isEmpty(code.getText().toString())) {
					notice("验证码不能为空");
				} else if (TextUtils.isEmpty(new_password.getText().toString())) {
					notice("密码不能为空");
				} else if (TextUtils.isEmpty(new_password_ok.getText().toString())) {
					notice("确认密码不能为空");
				} else if (new_password.getText().toString().length() < 6) {
					notice("密码长度有点短");
				} else if (!new_password_ok.getText().toString().equals(new_password.getText().toString())) {
					notice("两次密码输入不一致");
				} else {
					reqFindpwd();
				}
			} else if (v == id_del) {
				id.setText("");
			} else if (v == new_password_del) {
				new_password.setText("");
			} else if (v == new_password_ok_del) {
				new_password_ok.setText("");
			} else if (v == not_get_code) {
				// Only clickable after a countdown has finished, because the handler enables it
				// then.
				reqCall(StagingManager.getPhone());
			}
		}
	};
	/**
	 * Watches only the code field and verifies as soon as the code is four characters long.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String code_ed = code.getText().toString();
			// Fires on every edit that leaves exactly four characters, so retyping the last digit
			// sends another verification.
			if (code_ed.length() == 4) {
				reqVerdyn();
			}
		}
	};
	/**
	 * Shared by the ID and both password fields; whichever field changed, all three are checked
	 * for spaces and clear icons.
	 */
	private TextWatcher textInputWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			String idStr = id.getText().toString();
			// Deleting from s notifies the watchers again, so this method runs once more after
			// each removal.
			int posDot0 = idStr.indexOf(" ");
			if (posDot0 >= 0) { // 如果字符串中存在空格
				s.delete(posDot0, posDot0 + 1);
			}
			// The clear icon is shown only while its field has text.
			if (idStr.length() > 0) {
				id_del.setVisibility(View.VISIBLE);
			} else {
				id_del.setVisibility(View.INVISIBLE);
			}

			String new_passwordStr = new_password.getText().toString();
			int posDot = new_passwordStr.indexOf(" ");
			if (posDot >= 0) { // 如果字符串中存在空格
				s.delete(posDot, posDot + 1);
			}
			if (new_passwordStr.length() > 0) {
				new_password_del.setVisibility(View.VISIBLE);
			} else {
				new_password_del.setVisibility(View.INVISIBLE);
			}

			String new_password_okStr = new_password_ok.getText().toString();
			int posDot2 = new_password_okStr.indexOf(" ");
			if (posDot2 >= 0) { // 如果字符串中存在空格
				s.delete(posDot2, posDot2 + 1);
			}
			if (new_password_okStr.length() > 0) {
				new_password_ok_del.setVisibility(View.VISIBLE);
			} else {
				new_password_ok_del.setVisibility(View.INVISIBLE);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("找回支付密码");
		// The layout must be set before the findViewById calls below, or they find no views.
		setContent(R.layout.find_pay_password_layout);
		get_code = (Button) findViewById(R.id.find_pay_password_layout_get_code);
		submit = (Button) findViewById(R.id.find_pay_password_layout_submit);
		not_get_code = (TextView) findViewById(R.id.find_pay_password_layout_not_get_code);
		// Starts disabled and grey until the first countdown ends.
		not_get_code.setEnabled(false);
        not_get_code.setTextColor(getApplicationContext().getResources().getColor(R.color.grey8));

		id = (EditText) findViewById(R.id.find_pay_password_layout_id);
		code = (EditText) findViewById(R.id.find_pay_password_layout_code);

		new_password = (EditText) findViewById(R.id.find_pay_password_layout_new_password);
		new_password_ok = (EditText) findViewById(R.id.find_pay_password_layout_new_password_ok);

		id_del = (ImageView) findViewById(R.id.find_pay_password_layout_id_del);
		new_password_del = (ImageView) findViewById(R.id.find_pay_password_layout_new_password_del);
		new_password_ok_del = (ImageView) findViewById(R.id.find_pay_password_layout_new_password_ok_del);

		get_code.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);
		not_get_code.setOnClickListener(clickListener);

		id_del.setOnClickListener(clickListener);
		new_password_del.setOnClickListener(clickListener);
		new_password_ok_del.setOnClickListener(clickListener);

		code.addTextChangedListener(textWatcher);

		id.addTextChangedListener(textInputWatcher);
		new_password.addTextChangedListener(textInputWatcher);
		new_password_ok.addTextChangedListener(textInputWatcher);
        // A code delivered through this callback fills the field, which fires textWatcher and, at
        // four characters, verifies it.
        getCodeListener(new GetCodeEvent() {

            @Override
            public void getCode(String codes) {
                code.setText(codes);
            }
        });
	}

	/**
	 * Countdown on the main thread: each message shows the current seconds, schedules the next
	 * tick and decrements. From 59 the button shows 59 through 1, and the message after 1 (about
	 * 60 s after sending) restores the button and enables the link.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (seconds >= 1) {
				get_code.setText("再次获取(" + seconds + ")s");
                get_code.setTextColor(getResources().getColor(R.color.grey8));
				handler.sendEmptyMessageDelayed(0, FIND_PASSWORD_DELAY_MILLIS);
				seconds--;
                not_get_code.setEnabled(false);
                not_get_code.setTextColor(getApplicationContext().getResources().getColor(R.color.grey8));
			} else {
				seconds = 59;
				get_code.setEnabled(true);
				get_code.setFocusable(true);
				get_code.setText("获取验证码");
				get_code.setBackgroundResource(R.drawable.get_code_style_shape_true);
                get_code.setTextColor(getResources().getColor(R.color.red0));

                not_get_code.setEnabled(true);
                not_get_code.setFocusable(true);
                not_get_code.setTextColor(getApplicationContext().getResources().getColor(R.color.blue4));
			}

		}

	};

	/**
	 * The refNum field is always sent empty.
	 */
	private void reqDyncode() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("phone", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("refNum", ""));
		Dyncode dyncode = new Dyncode();
		dyncode.execute(list);
	}

	/**
	 * Restores only the enabled, focus and background states set by the click; text and color are
	 * left unchanged.
	 */
	private void resetGetCode() {
		get_code.setEnabled(true);
		get_code.setFocusable(true);
		get_code.setBackgroundResource(R.drawable.get_code_style_shape_true);
	}

	/**
	 * Sends the phone and the code currently typed, whatever else the form holds.
	 */
	private void reqVerdyn() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("phone", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("dynCode", code.getText().toString()));
		list.add(new BasicNameValuePair("refNum", ""));
		Verdyn verdyn = new Verdyn();
		verdyn.execute(list);
	}

	/**
	 * Both passwords are MD5-hashed before sending and the ID number is lowercased. The stored
	 * phone doubles as the user name, alongside the session token.
	 */
	private void reqFindpwd() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("idNum", id.getText().toString().toLowerCase()));
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("dynCode", code.getText().toString()));
		list.add(new BasicNameValuePair("newPsd", Md5Utils.md5(new_password.getText().toString())));
		list.add(new BasicNameValuePair("newRpsd", Md5Utils.md5(new_password_ok.getText().toString())));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Findpwd findpwd = new Findpwd();
		findpwd.execute(list);
	}

	/**
	 * Requests an SMS code; on success it starts the countdown, on any failure it re-enables the
	 * button.
	 */
	class Dyncode extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("验证码获取中");
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("dyncode", (List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			get_codeFlag = true;
			// A null result is treated as a network error.
			if (result == null) {
				onNetError();
				resetGetCode();
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject((String) result);
				// Success needs respCode "00" and status "1". Only then does the countdown start
				// and keep the button disabled.
				if (jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")) {
					notice("发送成功");

					handler.sendEmptyMessageDelayed(0, FIND_PASSWORD_DELAY_MILLIS);
				} else {
					notice("发送失败");
					resetGetCode();
				}
			} catch (Exception e) {
				e.printStackTrace();
				resetGetCode();
			}
		}
	}

	/**
	 * Only reports whether the code is correct; the outcome does not block submitting the form.
	 */
	class Verdyn extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("验证码验证中");
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("verdyn", (List<BasicNameValuePair>) params[0]);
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
					if (jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")) {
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
	 * Submits the reset; each known respCode gets its own notice.
	 */
	class Findpwd extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("loading...");
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("findPayPsd", (List<BasicNameValuePair>) params[0]);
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
					Tools.debug("NET", "Findpwd result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					// Only "00" closes the screen; every other code leaves the form open for
					// correction.
					if (jsonObject.getString("respCode").equals("00")) {
						notice("重置成功");

						finish();

					} else if (jsonObject.getString("respCode").equals("04")) {
						notice("用户不存在");

					} else if (jsonObject.getString("respCode").equals("15")) {
						notice("身份证号码错误");

					} else if (jsonObject.getString("respCode").equals("16")) {
						notice("未设置支付密码");
					} else if (jsonObject.getString("respCode").equals("17")) {
						notice("验证码错误");

					} else if (jsonObject.getString("respCode").equals("55")) {
						// Code "55" sends the user to login instead of showing a notice.
						showLogin();

					} else if (jsonObject.getString("respCode").equals("1998")) {
						notice("支付密码与登录密码不得相同");
					} else {
						// Unlisted codes fall back to a generic failure notice.
						notice("重置失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
