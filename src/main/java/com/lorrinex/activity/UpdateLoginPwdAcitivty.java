/*
 * Lets a logged-in user change the login password through three server calls, all keyed by the
 * phone stored in StagingManager. The get-code button requests an SMS code through Dyncode. On
 * success it starts the Handler countdown, which keeps both code buttons disabled for about a
 * minute. Typing the fourth code character runs Verdyn to check the code. Submit validates the
 * fields locally, then sends Uptpwd with MD5 hashes of the old and new passwords plus the code and
 * token, and finishes the screen on success. Each AsyncTask shows a progress dialog before its
 * call and closes it before parsing the JSON reply.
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
import android.widget.TextView;

import com.lorrinex.event.GetCodeEvent;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class UpdateLoginPwdAcitivty extends BasicActivity{
	private EditText old,code,new_password,new_password_ok;
	private TextView not_code;
	private Button getCode,submit;
	/**
	 * Gap between countdown ticks; each handler message posts the next one with this delay.
	 */
	private static final long REGISTER_DELAY_MILLIS = 1000;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("修改登录密码");
		setContent(R.layout.update_login_pwd_layout);
		
		
		old = (EditText)this.findViewById(R.id.update_login_pwd_layout_old);
		code = (EditText)this.findViewById(R.id.update_login_pwd_layout_code);
		new_password = (EditText)this.findViewById(R.id.update_login_pwd_layout_new_password);
		new_password_ok = (EditText)this.findViewById(R.id.update_login_pwd_layout_new_password_ok);
		
		not_code = (TextView)this.findViewById(R.id.update_login_pwd_layout_not_code);
		
		getCode = (Button)this.findViewById(R.id.update_login_pwd_layout_get_code);
		submit = (Button)this.findViewById(R.id.update_login_pwd_layout_submit);
		
		
		new_password.addTextChangedListener(textWatcher);
		new_password_ok.addTextChangedListener(textWatcher);
		
		code.addTextChangedListener(textWatcherCode);
		
		getCode.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);
		not_code.setOnClickListener(clickListener);
		
		// Codes delivered through GetCodeEvent are written into the code field. That fires
		// textWatcherCode, which verifies the code once it is four characters long.
		getCodeListener(new GetCodeEvent() {
			
			@Override
			public void getCode(String codes) {
				code.setText(codes);
				
			}
		});
	}
	

    private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(view == getCode){
				// The code is requested only after the old password has been typed; the old
				// password's value is neither checked nor sent here.
				if(TextUtils.isEmpty(old.getText().toString())){
					notice("原密码不能为空");
					return;
				}
				reqDyncode();
			}else if(view == not_code){
				// Offers the code by phone call instead, passing the stored phone to reqCall.
				reqCall(StagingManager.getPhone());
			}else if(view == submit){
				// Checks run in order and stop at the first failure, so only one notice shows at a
				// time. Lengths are measured on trimmed text against a minimum of 6; for example,
				// an old password of "12345" fails here before the code field is looked at.
				if(TextUtils.isEmpty(old.getText().toString())){
					notice("原密码不能为空");
					return;
				}
				else if(old.getText().toString().trim().length() < 6){
					notice("原密码长度为6-16位");
					return;
				}
				else if(TextUtils.isEmpty(code.getText().toString())){
					notice("验证码不能为空");
					return;
				}
				else if(TextUtils.isEmpty(new_password.getText().toString())){
					notice("新密码不能为空");
					return;
				}else if(new_password.getText().toString().trim().length() < 6){
					notice("新密码长度为6-16位");
					return;
				}
				else if(TextUtils.isEmpty(new_password_ok.getText().toString())){
					notice("确认密码不能为空");
					return;
				}else if(new_password_ok.getText().toString().trim().length() < 6){
					notice("确认密码长度为6-16位");
					return;
				}else if(!new_password.getText().toString().equals(new_password_ok.getText().toString())){
					notice("两次密码输入不一致");
					return;
				}
				reqUptpwd();
			}
		}
	};
	
	/**
	 * Countdown value shared by the handler ticks; it is reset to 59 when it runs out, so the next
	 * successful request restarts the full countdown.
	 */
	private int seconds = 59;
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			// While seconds is at least 1, each tick shows the count, keeps both buttons disabled
			// and schedules the next tick. Starting from 59, the ticks show 59 down to 1, and the
			// tick after that takes the else branch and re-enables the buttons.
			if (seconds >= 1) {
				getCode.setText("再次获取(" + seconds + ")s");
				getCode.setEnabled(false);
				handler.sendEmptyMessageDelayed(0, REGISTER_DELAY_MILLIS);
				seconds--;
				not_code.setEnabled(false);
				not_code.setTextColor(getApplicationContext().getResources().getColor(R.color.grey8));
			} else {
				seconds = 59;
				getCode.setEnabled(true);
				getCode.setText("获取验证码");
				not_code.setEnabled(true);
				not_code.setTextColor(getApplicationContext().getResources().getColor(R.color.blue4));
			}
			super.handleMessage(msg);
		}

	};
	
	/**
	 * 去除新密码和确认密码输入框中的空格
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

			int posDot = new_password.getText().toString().indexOf(" ");
			if (posDot >= 0) {
				s.delete(posDot, posDot + 1);
			}
			
			posDot = new_password_ok.getText().toString().indexOf(" ");
			if (posDot >= 0) {
				s.delete(posDot, posDot + 1);
			}

		}
	};
	
	
	private TextWatcher textWatcherCode = new TextWatcher() {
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
			// The check fires each time the text becomes exactly four characters, so editing the
			// field back to four characters sends another verification.
			String code_ed = code.getText().toString();
			if(code_ed.length() == 4){
				reqVerdyn();
			}
		}
	};
	
	/**
	 * Sends the stored phone with an empty refNum, the same pair Verdyn also uses.
	 */
	private void reqDyncode() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("phone", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("refNum", ""));
		Dyncode dyncode = new Dyncode();
		dyncode.execute(list);
	}
	
	class Dyncode extends AsyncTask<Object,Object,Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("验证码获取中");
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the main thread; the parameter list is the single argument given to
			// execute.
			String result = MessageTool.SendMessageToServer("dyncode", (List)params[0]);
			return result;
		}
		
		@Override
		protected void onPostExecute(Object result){
			super.onPostExecute(result);
			closeProgressDialog();
			try{
				JSONObject jsonObject = new JSONObject((String)result);
				// Success needs respCode "00" and status "1", and only then does the countdown
				// start after one delay. A reply that is not JSON or lacks these keys throws into
				// the catch, which only prints it, so no notice is shown.
				if(jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")){
					notice("发送成功");
					handler.sendEmptyMessageDelayed(0, REGISTER_DELAY_MILLIS);
				}else{
					notice("发送失败");
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		
	}

	/**
	 *  验证码
	 */
	private void reqVerdyn() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("phone", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("dynCode", code.getText().toString()));//验证码
		list.add(new BasicNameValuePair("refNum", ""));
		Verdyn verdyn = new Verdyn();
		verdyn.execute(list);
	}
	
	class Verdyn extends AsyncTask<Object,Object,Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog("验证码验证中");
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("verdyn", (List)params[0]);
			return result;
		}
		
		@Override
		protected void onPostExecute(Object result){
			super.onPostExecute(result);
			closeProgressDialog();
			try{
				JSONObject jsonObject = new JSONObject((String)result);
				// Verification only reports its outcome; submit does not wait for it and sends the
				// code again in Uptpwd.
				if(jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")){
					notice("验证码正确");
				}else{
					notice("验证码输入有误");
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		
	}
	
	private void reqUptpwd() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("dynCode", code.getText().toString()));
		// Both passwords are sent as MD5 hashes from Md5Utils, together with the code and the
		// session token from StagingManager.
		list.add(new BasicNameValuePair("oldPwd", Md5Utils.md5(old.getText().toString())));
		list.add(new BasicNameValuePair("newPwd", Md5Utils.md5(new_password.getText().toString())));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Uptpwd uptpwd = new Uptpwd();
		uptpwd.execute(list);
	}
	
	class Uptpwd extends AsyncTask<Object,Object,Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("uptpwd", (List)params[0]);
			return result;
		}
		
		@Override
		protected void onPostExecute(Object result){
			super.onPostExecute(result);
			closeProgressDialog();
			try{
				JSONObject jsonObject = new JSONObject((String)result);
				// Status values are tested in order after the success case, so respCode "55" leads
				// to showLogin only when the status matched none of the listed values.
				if (jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")) {
					notice("修改成功");
					// The plain new password, not its hash, is stored before the screen closes.
					StagingManager.setPassword(new_password.getText().toString());
					UpdateLoginPwdAcitivty.this.finish();
				}else if(jsonObject.getString("status").equals("2")){
                	notice("系统异常");
				}else if(jsonObject.getString("status").equals("3")){
                	notice("原始密码错误");
				}else if(jsonObject.getString("status").equals("4")){
                	notice("验证码错误");
				}else if(jsonObject.getString("status").equals("5")){
					notice("用户不存在");
				}else if(jsonObject.getString("status").equals("1998")){
                	notice("登录密码与支付密码不得相同");
				}else if(jsonObject.getString("status").equals("1999")){
                	notice("原始密码错误");
				}else if(jsonObject.getString("respCode").equals("55")){
                	showLogin();
				}else{
                	notice("修改失败");
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		
	}
	
}
