/*
 * Shows and edits the user's bank card: on creation it fetches the saved card in the background,
 * fills bank, number and city from the response, and uses the isFins field to decide whether the
 * form stays editable with a visible submit button or is locked with the card number masked. The
 * bank comes from a single-choice dialog that keeps display names and codes in parallel arrays,
 * and the city comes from ProvinceActivity through values stored in StagingManager. Submitting
 * checks the fields, disables the button and posts the form in a second background task, which
 * closes the screen on success.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CardActivity extends BasicActivity {

	private EditText bank;
	private EditText number;
	private EditText city;
	private Button submit;
	private TextView fins;
	private View layout;

	/**
	 * Bank code sent as bankName on upload; the dialog or the fetched card sets it, and it is
	 * empty until then.
	 */
	private String bankName = "";

	/**
	 * Index-aligned with BANKids: BANK[i] is the text shown for code BANKids[i], so both arrays
	 * must keep the same order and length.
	 */
	private final String[] BANK = { "中国银行", "中国农业银行", "中国建设银行", "中国工商银行", "招商银行", "中国邮政储蓄银行",
			"中国民生银行", "兴业银行", "中国光大银行" };

	private final String[] BANKids = { "BOC", "ABC", "CCB", "ICBC", "CMB", "PSBC", "CMBC", "CIB",
			"CEB" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContent(R.layout.card_layout);
		setHome(false);
		setTopTile("银行卡");

		layout = findViewById(R.id.card_layout_include);
		fins = (TextView) findViewById(R.id.layout_fins_text);

		bank = (EditText) findViewById(R.id.card_layout_bank);
		number = (EditText) findViewById(R.id.card_layout_number);
		city = (EditText) findViewById(R.id.card_layout_city);
		submit = (Button) findViewById(R.id.card_layout_submit);

		bank.setOnClickListener(clickListener);
		city.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);

		// Stays hidden until the fetched card says the form is editable.
		submit.setVisibility(Button.GONE); // 默认隐藏提交

		reqCardcont(); // 请求银行卡信息
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view == bank) { // 选择银行
				// onCreateDialog ignores the id and always builds the bank picker.
				showDialog(1);
			} else if (view == city) { // 选择城市
				Intent intent = new Intent(getApplicationContext(), ProvinceActivity.class);
				// Request code 10; onActivityResult checks only the result code, not this request
				// code.
				intent.putExtra("type", 2);
				startActivityForResult(intent, 10);

			} else if (view == submit) { // 提交数据
				if (TextUtils.isEmpty(bank.getText().toString().trim())) {
					notice("请选择银行");
				} else if (TextUtils.isEmpty(number.getText().toString().trim())) {
					notice("请输入卡号");
				} else if (number.getText().toString().trim().length() < 16) {
					notice("卡号格式不正确");
				} else if (TextUtils.isEmpty(city.getText().toString().trim())) {
					notice("请选择城市");
				} else {
					try {
						// Stays disabled until Cardupload's onPostExecute enables it again, so a
						// second tap cannot start a parallel upload.
						submit.setEnabled(false);
						submit.setFocusable(false);
						reqCardupload();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The chosen province and city are read back from StagingManager, not from the returned
		// Intent, which may be null.
		if (10 == resultCode) {
			city.setText(StagingManager.getProvice() + " " + StagingManager.getCity());
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(CardActivity.this).setTitle("请选择银行")
				.setSingleChoiceItems(BANK, 0, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which indexes both arrays: picking the third entry stores BANKids[2] as
						// the code and shows BANK[2].
						bankName = BANKids[which];
						bank.setText(BANK[which]);
						dialog.cancel();
					}
				}).create();
	}

	/**
	 * The list is the single argument that Cardcont reads as params[0].
	 */
	private void reqCardcont() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));

		Cardcont cardcont = new Cardcont();
		cardcont.execute(list);

	}

	private void reqCardupload() throws IOException {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		list.add(new BasicNameValuePair("cardNum", number.getText().toString()));
		list.add(new BasicNameValuePair("cardBank", ""));
		// Only province and city are URL-encoded as UTF-8 before sending; the card number and bank
		// code go as typed.
		list.add(new BasicNameValuePair("cardProv", URLEncoder.encode(StagingManager.getProvice(),
				"utf-8")));
		list.add(new BasicNameValuePair("cardCity", URLEncoder.encode(StagingManager.getCity(),
				"utf-8")));
		list.add(new BasicNameValuePair("bankName", bankName));

		Cardupload cardupload = new Cardupload();
		cardupload.execute(list);
	}

	// 请求银行卡信息的任务
	class Cardcont extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {

			// Runs off the UI thread; onPostExecute treats a null result as a network error.
			@SuppressWarnings("unchecked")
			String result = MessageTool.SendMessageToServer("cardcont",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				onNetError(); // 网络错误
			} else {
				try {
					Tools.debug("NET", "cardcont result:" + result);
					// getString throws on any missing key; the catch below only logs it, so every
					// field after that point stays unset.
					JSONObject jsonObject = new JSONObject((String) result);
					// Success needs respCode "00" and status "1"; respCode "55" with any status
					// leads to showLogin, and anything else shows a failure notice.
					if (jsonObject.getString("respCode").equals("00")
							&& jsonObject.getString("status").equals("1")) { // 正常情况

						// 获取银行名称
						if (!TextUtils.isEmpty(jsonObject.getString("bankName"))) {
							bankName = jsonObject.getString("bankName");
							// Maps the server code back to its display name; an unknown code still
							// lands in bankName but leaves the bank field's text unchanged.
							for (int i = 0; i < BANKids.length; i++) {
								if (BANKids[i].equals(jsonObject.getString("bankName"))) {
									bank.setText(BANK[i]);
									break;
								}
							}
						}

						// 获取卡号
						number.setText(jsonObject.getString("cardNum"));

						// 获取城市
						StagingManager.setProvice(jsonObject.getString("cardProv"));
						StagingManager.setCity(jsonObject.getString("cardCity"));
						// Clears any county left from an earlier address choice, because the card
						// address holds only province and city.
						StagingManager.setArea("");
						// Trimmed so that an empty province and city give an empty field, which
						// submit then rejects.
						city.setText((jsonObject.getString("cardProv") + " " + jsonObject
								.getString("cardCity")).toString().trim());

						// isFins 为 1、3、6 时可编辑，否则隐藏卡号中间部分并禁止编辑
						if (jsonObject.getString("isFins").equals("1")
								|| jsonObject.getString("isFins").equals("3")
								|| jsonObject.getString("isFins").equals("6")) {
							bank.setEnabled(true);
							number.setEnabled(true);
							city.setEnabled(true);
							submit.setVisibility(Button.VISIBLE);

						} else {
							String str = jsonObject.getString("cardNum");
							// Keeps the first and last four characters and stars the rest:
							// 6222021234567890 has the middle 02123456 and shows as
							// 6222********7890. A number shorter than 8 characters throws here and
							// ends in the catch.
							String strGone = str.substring(4, str.length() - 4).toString();
							StringBuffer str2 = new StringBuffer();
							for (int i = 0; i < strGone.length(); i++) {
								str2.append("*");
							}
							number.setText(str.replace(strGone, str2.toString()));

							bank.setEnabled(false);
							number.setEnabled(false);
							city.setEnabled(false);
							submit.setVisibility(Button.GONE);
						}

						// isFins 为 3 时显示 appInfo
						if (jsonObject.getString("isFins").equals("3")) {
							if (TextUtils.isEmpty(jsonObject.getString("appInfo"))) {
								layout.setVisibility(View.GONE);
							} else {
								layout.setVisibility(View.VISIBLE);
								fins.setText(jsonObject.getString("appInfo"));
							}
						}

					} else if (jsonObject.getString("respCode").equals("55")) { // 登陆失效
						showLogin();
					} else {
						notice("数据请求失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 提交银行卡的任务
	class Cardupload extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {

			@SuppressWarnings("unchecked")
			String result = MessageTool.SendMessageToServer("cardupload",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			// Enabled again before parsing, so the user can retry after any outcome; on success
			// the screen closes anyway.
			submit.setEnabled(true);
			submit.setFocusable(true);
			if (result == null) {
				onNetError(); // 网络错误
			} else {
				try {
					Tools.debug("NET", "cardupload result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					if (jsonObject.getString("respCode").equals("00")
							&& jsonObject.getString("status").equals("1")) { // 正常情况
						notice("上传成功");
						// Returns to the previous screen without setting a result code.
						finish();

					} else if (jsonObject.getString("respCode").equals("55")) { // 登陆失效
						showLogin();
					} else {
						notice("上传失败，请重新上传");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
