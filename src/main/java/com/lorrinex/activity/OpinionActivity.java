/*
 * Collects feedback text, checks that it is not blank, and posts it UTF-8 URL-encoded with the
 * stored phone and token from a background task. A success response shows a notice and closes the
 * screen. Response code "55" opens the login prompt. The second button opens the feedback history
 * screen.
 */
package com.lorrinex.activity;

import android.content.Intent;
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

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OpinionActivity extends BasicActivity {

	private EditText opinion;
	private Button submit;
	private Button feedback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.opinion_layout);

		setHome(false);
		setTopTile("意见反馈");

		opinion = (EditText) findViewById(R.id.opinion_layout_ed);
		submit = (Button) findViewById(R.id.opinion_layout_submit);
		feedback = (Button) findViewById(R.id.opinion_layout_feedback);

		submit.setOnClickListener(clickListener);
		feedback.setOnClickListener(clickListener);

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == submit) {
				// The check uses the trimmed text, so whitespace-only input is rejected, but the
				// untrimmed text is what gets sent.
				if (TextUtils.isEmpty(opinion.getText().toString().trim())) {
					notice("意见不能为空");
				} else {
					try {
						// Opinion's onPostExecute re-enables the button whatever the outcome.
						submit.setEnabled(false);
						submit.setFocusable(false);
						reqOpinion();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (v == feedback) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(),
						OpinionItemActivity.class);
				startActivity(intent);
			}
		}
	};

	//反馈提交
	private void reqOpinion() throws IOException {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userName", StagingManager
				.getPhone()));
		params.add(new BasicNameValuePair("token", StagingManager.getToken()));
		// The text is URL-encoded before it is added to the form pairs.
		params.add(new BasicNameValuePair("feedback", URLEncoder.encode(
				opinion.getText().toString(), "utf-8")));

		// This local shadows the EditText field named opinion for the rest of the method.
		Opinion opinion = new Opinion();
		opinion.execute(params);
	}

	//反馈提交
	class Opinion extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("feedback",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);

			submit.setEnabled(true);
			submit.setFocusable(true);
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "feedback result : " + result);
					JSONObject json = new JSONObject((String) result);
					// Both fields must match: respCode "00" with status "0" falls through to the
					// failure notice.
					if (json.getString("respCode").equals("00")
							&& json.getString("status").equals("1")) {
						notice("提交成功");
						finish();
					} else if (json.getString("respCode").equals("55")) {

						// Code "55" leads to the login prompt, and the screen stays open.
						showLogin();
					} else {
						notice("提交失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}

	}
}
