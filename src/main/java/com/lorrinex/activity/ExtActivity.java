/*
 * Lets the user view and edit extra contact details: email, qq and weiXinNo. onCreate binds the
 * fields and runs Extcont right away, which fills them from the extcont action using the stored
 * phone and token. Pressing submit validates the input and runs Extupload, which sends the trimmed
 * values to extupload and finishes the activity on success. In both tasks, a respCode of 55 that
 * is not a success leads to showLogin.
 */
package com.lorrinex.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ExtActivity extends BasicActivity {

	private EditText mail;
	private EditText qq;
	private EditText weiXinNo;
	private Button submit;

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Checks run in order and stop at the first failure: empty email, then an email that
			// Tools.isEmail rejects, then an empty qq. weiXinNo may be left blank.
			if (v == submit) {
				if(TextUtils.isEmpty(mail.getText().toString())){
					notice("请输入邮箱地址");
				}else if(!Tools.isEmail(mail.getText().toString())){
					notice("邮箱格式不正确");
				}else if(TextUtils.isEmpty(qq.getText().toString())){
					notice("请输入QQ号");
				}else{
					 reqExtupload();
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.ext_layout);
		setTopTile("其他信息");
		setHome(false);
		mail = (EditText) findViewById(R.id.ext_layout_mail);
		qq = (EditText) findViewById(R.id.ext_layout_qq);
		weiXinNo = (EditText) findViewById(R.id.ext_layout_weiXinNo);
		submit = (Button) findViewById(R.id.ext_layout_submit);
		submit.setOnClickListener(clickListener);
		reqExtcont();
	}

	private void reqExtcont() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The stored phone is sent as userName and, together with the token, identifies the user
		// to both actions.
		params.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		params.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Extcont extcont = new Extcont();
		extcont.execute(params);
	}

	private void reqExtupload() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		params.add(new BasicNameValuePair("token", StagingManager.getToken()));
		// Values are trimmed only here; the click listener validated the untrimmed text.
		params.add(new BasicNameValuePair("email",mail.getText().toString().trim()));
		params.add(new BasicNameValuePair("qq",qq.getText().toString().trim()));
		params.add(new BasicNameValuePair("weiXinNo",weiXinNo.getText().toString().trim()));
		Extupload extupload = new Extupload();
		extupload.execute(params);
	}

	class Extcont extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String jsonReq = MessageTool.SendMessageToServer("extcont",
					(List<BasicNameValuePair>) params[0]);
			return jsonReq;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET","extcont result:" + result);
					JSONObject jsonRoot = new JSONObject((String) result);
					if (jsonRoot.getString("respCode").equals("00")
							&& jsonRoot.getString("status").equals("1")) {
						// Success copies the server's stored values into the three fields,
						// overwriting anything already typed.
						mail.setText(jsonRoot.getString("email"));
						qq.setText(jsonRoot.getString("qq"));
						weiXinNo.setText(jsonRoot.getString("weiXinNo"));
					} else if(jsonRoot.getString("respCode").equals("55")){
						showLogin();
					}else{
						notice("数据请求失败");
					}

				} catch (Exception e) {
					// Parse errors, including a missing key, are only logged; the user sees no
					// notice.
					e.printStackTrace();
				}
			}
		}
	}

	class Extupload extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// weiXinNo is also named in a separate list that is passed as the third argument to
			// SendMessageToServer, unlike the other fields.
			List<String> at = new ArrayList<String>();
			at.add("weiXinNo");
			String jsonReq = MessageTool.SendMessageToServer("extupload",
					(List<BasicNameValuePair>) params[0], at);
			return jsonReq;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET","extupload result:" + result);
					JSONObject jsonRoot = new JSONObject((String) result);
					if (jsonRoot.getString("respCode").equals("00")
							&& jsonRoot.getString("status").equals("1")) {
						notice("上传成功");
						// The screen closes only after a successful upload; any other outcome
						// keeps the input for another try.
						finish();
					} else if(jsonRoot.getString("respCode").equals("55")){
						showLogin();
					}else{
						notice("上传失败，请重新上传");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
