/*
 * Lets a user either set a first pay password or change an existing one. The intent's "type" extra
 * picks which form is shown: 1 or a missing extra shows the change form, and 2 shows the set form.
 * Both forms share one click listener. It checks the fields in a fixed order and stops at the
 * first failure with a notice. Otherwise it builds a parameter list of phone, token and
 * Md5Utils.md5 of the passwords and runs an AsyncTask. Each task shows a progress dialog, sends
 * one request through MessageTool on a background thread and parses the JSON reply on the UI
 * thread; on success it sets result code 20 and finishes.
 */
package com.lorrinex.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class SetPayPassword extends BasicActivity {
	private LinearLayout set_ll,update_ll;
	private EditText old_password,new_password,confirmation_password,pay,pay_ok;
	private Button update,submit;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.pay_password_layout);

		set_ll = (LinearLayout) findViewById(R.id.pay_password_layout_set_ll);

		pay = (EditText) findViewById(R.id.set_pay_password_pay);
		pay_ok = (EditText) findViewById(R.id.set_pay_password_pay_ok);
		pay.addTextChangedListener(setTextWatcher);
		pay_ok.addTextChangedListener(setTextWatcher);
		submit = (Button) findViewById(R.id.set_pay_password_set);
		submit.setOnClickListener(clickListener);
		
		update_ll = (LinearLayout) findViewById(R.id.pay_password_layout_update_ll);
		old_password = (EditText) findViewById(R.id.pay_password_layout_old_password);
		new_password = (EditText) findViewById(R.id.pay_password_layout_new_password);
		confirmation_password = (EditText) findViewById(R.id.pay_password_layout_confirmation_password);
		old_password.addTextChangedListener(uodateTextWatcher);
		new_password.addTextChangedListener(uodateTextWatcher);
		confirmation_password.addTextChangedListener(uodateTextWatcher);
		update = (Button) findViewById(R.id.pay_password_layout_update);
		update.setOnClickListener(clickListener);
		
		setHome(false);
		

		// The default of 1 means an intent without "type" opens the change form. Any value other
		// than 1 or 2 sets no title and leaves both layouts at whatever visibility the layout file
		// gives them.
		switch (getIntent().getIntExtra("type", 1)) {
		case 1:
			setTopTile("修改支付密码");
			update_ll.setVisibility(View.VISIBLE);
			set_ll.setVisibility(View.GONE);
			break;
		case 2:
			setTopTile("设置支付密码");
			set_ll.setVisibility(View.VISIBLE);
			update_ll.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Checks run in order: empty, shorter than 6 characters, empty confirmation, mismatch,
			// then equal to the login password held by StagingManager. A 3-character entry
			// therefore reports its length before the confirmation is looked at, and no upper
			// length is checked in this method.
			if (v == submit) {
				if (TextUtils.isEmpty(pay.getText().toString())) {
					notice("支付密码不能为空");
					return;
				} else if(pay.getText().toString().length()<6){
					notice("支付密码长度为6-16位");
					return;
				}else if(TextUtils.isEmpty(pay_ok.getText().toString())){
					notice("确认密码不能为空");
					return;
				}
				else if(!pay.getText().toString().equals(pay_ok.getText().toString())){
					notice("两次密码输入不一致");
					return;
				}
				else if(pay.getText().toString().equals(StagingManager.getPassword())){
					notice("支付密码不能与登录密码一致");
					return;
				}
				reqUptpaypwd();
			} else if (v == update) {
				if (TextUtils.isEmpty(old_password.getText().toString())) {
					notice("原密码不能为空");
					return;
				} else if (TextUtils.isEmpty(new_password.getText().toString())) {
					notice("新密码不能为空");
					return;
				} else if(new_password.getText().toString().length()<6){
					notice("新密码的长度为6-16位");
					return;
				}else if (TextUtils.isEmpty(confirmation_password.getText().toString())) {
					notice("确认密码不能为空");
					return;
				} else if (!new_password.getText().toString().equals(confirmation_password.getText().toString())) {
					notice("两次密码输入不一致");
					return;
				}else if(new_password.getText().toString().equals(StagingManager.getPassword())){
					notice("支付密码不能与登录密码一致");
					return;
				}
				reqModpaypwd();
			}
		}
	};
	private TextWatcher uodateTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		// Runs after any of the three change-form fields is edited, with s being the edited field.
		// Deleting from s fires this watcher again, so a run of spaces in that field is removed
		// one character per call until indexOf finds none.
		@Override
		public void afterTextChanged(Editable s) {
			// 判断输入的是否是空格 inputEditText
			int posDot = old_password.getText().toString().indexOf(" ");
			if (posDot >= 0) {
				s.delete(posDot, posDot + 1);
			}
			// 判断输入的是否是空格 inputEditText
			int posDot1 = new_password.getText().toString().indexOf(" ");
			if (posDot1 >= 0) {
				s.delete(posDot1, posDot1 + 1);
			}
			// 判断输入的是否是空格 inputEditText
			int posDot2 = confirmation_password.getText().toString().indexOf(" ");
			if (posDot2 >= 0) {
				s.delete(posDot2, posDot2 + 1);
			}
		}
	};
	private TextWatcher setTextWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}
		
		// Same space stripping for the two set-form fields; each delete re-enters this method,
		// which continues until no space is found.
		@Override
		public void afterTextChanged(Editable s) {
			// 判断输入的是否是空格 inputEditText
			int posDot = pay.getText().toString().indexOf(" ");
			if (posDot >= 0) {
				s.delete(posDot, posDot + 1);
			}
			// 判断输入的是否是空格 inputEditText
			int posDot1 = pay_ok.getText().toString().indexOf(" ");
			if (posDot1 >= 0) {
				s.delete(posDot1, posDot1 + 1);
			}
		}
	};
	/**
	 * Only the new password goes out, as its Md5Utils.md5 value, together with the phone number as
	 * userName and the session token.
	 */
	private void reqUptpaypwd(){
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("payPwd", Md5Utils.md5(pay.getText().toString())));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Uptpaypwd uptpaypwd = new Uptpaypwd();
		uptpaypwd.execute(list);
	}
	/**
	 * Both the old and new password pass through Md5Utils.md5, so neither is sent as typed.
	 */
	private void reqModpaypwd(){
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("oldPayPwd", Md5Utils.md5(old_password.getText().toString())));
		list.add(new BasicNameValuePair("newPayPwd", Md5Utils.md5(new_password.getText().toString())));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Modpaypwd modpaypwd = new Modpaypwd();
		modpaypwd.execute(list);
	}
	/**
	 * params[0] must be the List built by reqModpaypwd, since doInBackground casts it without
	 * checking.
	 */
	class Modpaypwd extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String senParams = MessageTool.SendMessageToServer("modpaypwd", (List<BasicNameValuePair>) params[0]);
			return senParams;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			try {
				Tools.debug("NET", "modpaypwd result : " + result);
				// A null or non-JSON reply throws here and lands in the catch, which only prints
				// the trace. The dialog is already closed, but the user gets no notice.
				JSONObject jsonObject = new JSONObject((String) result);// jsonobject所有数据
				// Success needs both respCode "00" and status "1". The other branches are tried in
				// order, so respCode "55", which calls showLogin, is only reached when status is
				// not 3, 5 or 1999. Result code 20 tells the caller the change went through.
				if (jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")) {
					notice("修改成功");
					setResult(20);
					finish();
				} else if (jsonObject.getString("status").equals("3")) {
					notice("原密码错误");
				}else if(jsonObject.getString("status").equals("5")){
					notice("用户不存在");
				}else if(jsonObject.getString("status").equals("1999")){
					notice("原密码错误");
				}else if(jsonObject.getString("respCode").equals("55")){
					showLogin();
				} else {
					notice("修改失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	class Uptpaypwd extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String senParams = MessageTool.SendMessageToServer("uptpaypwd", (List<BasicNameValuePair>) params[0]);
			return senParams;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			try {
				Tools.debug("NET", "uptpaypwd result : " + result);
				JSONObject jsonObject = new JSONObject((String) result);// jsonobject所有数据
				// On success the set state is recorded through StagingManager.setPayPwdState(true)
				// before finishing with result 20.
				if (jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")) {
					notice("设置成功");
					StagingManager.setPayPwdState(true);
					setResult(20);
					finish();
				} else if (jsonObject.getString("status").equals("3")) {
					notice("密码错误");
				}else if(jsonObject.getString("status").equals("5")){
					notice("用户不存在");
				}else if(jsonObject.getString("respCode").equals("55")){
					showLogin();
				} else {
					notice("设置失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
