/*
 * Shows one bill application, received as the "info" extra, and lets the user open its agreements
 * or sign it. onCreate picks one of two detail panels by the bill's orderType. Within that panel
 * it sets the status text, colour and message by status, which also decides whether the agreement
 * links and the signing controls appear. The checkbox gates the submit button, which runs
 * CommitSigning against "commitSigning". A "00" reply sets result code 20 and finishes, and
 * UserordsActivity uses that code to mark the row as signed.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.UserBillListModel;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class UserordsDetailsActivity extends BasicActivity{
	/**
	 * 产品信息：PROD10001
	 */
	private UserBillListModel item;
	/**
	 * ll1 is the panel for PROD10001 bills and ll2 the panel for PROD10003. Only the panel
	 * matching orderType is made visible.
	 */
	private LinearLayout ll1,ll2;
	/**
	 * These are looked up only in the PROD10001 branch of onCreate, so they stay null for other
	 * order types, as the c3_ views do outside PROD10003.
	 */
	private TextView prodName,orgName,ordTime,ordAmt,status,errMesg;
	/**
	 * 产品信息：PROD10003
	 */
	private TextView c3_prodName,c3_appdate,c3_saleamt,c3_firamt,c3_totleperiod,c3_status,c3_errMesg;
	
	/**
	 * 合同列表
	 */
	private LinearLayout agreement;
	private TextView text1,text2,text3,text4,text5;
	/**
	 * 底部按钮
	 */
	private Button submit;
	private CheckBox checkBox;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.userords_layout_details);
		setHome(false);
		setTopTile("分期明细");
		// The model must be present, because every later step dereferences item without a null
		// check.
		item = (UserBillListModel) getIntent().getSerializableExtra("info");
		ll1 = (LinearLayout) findViewById(R.id.userords_layout_details_ll1);
		ll2 = (LinearLayout) findViewById(R.id.userords_layout_details_ll2);
		agreement = (LinearLayout) findViewById(R.id.userords_layout_details_agreement);
		text1 = (TextView) findViewById(R.id.userords_layout_details_text1);
		text2 = (TextView) findViewById(R.id.userords_layout_details_text2);
		text3 = (TextView) findViewById(R.id.userords_layout_details_text3);
		text4 = (TextView) findViewById(R.id.userords_layout_details_text4);
		text5 = (TextView) findViewById(R.id.userords_layout_details_text5);
		// All five agreement links share clickListener, which tells them apart by view identity.
		text1.setOnClickListener(clickListener);
		text2.setOnClickListener(clickListener);
		text3.setOnClickListener(clickListener);
		text4.setOnClickListener(clickListener);
		text5.setOnClickListener(clickListener);
		submit = (Button) findViewById(R.id.userords_layout_details_submit);
		checkBox = (CheckBox) findViewById(R.id.userords_layout_details_checkBox);
		// 协议勾选按钮
		checkBox.setOnCheckedChangeListener(changeListener);
		submit.setOnClickListener(submitClickListener);
		// Any orderType other than these two leaves both panels as the layout defines them and
		// fills no detail fields.
		if(item.getOrderType().equals("PROD10001")){
			ll1.setVisibility(View.VISIBLE);
			prodName=(TextView) findViewById(R.id.userords_layout_details_prodName);
			orgName=(TextView) findViewById(R.id.userords_layout_details_orgName);
			ordTime=(TextView) findViewById(R.id.userords_layout_details_ordTime);
			ordAmt=(TextView) findViewById(R.id.userords_layout_details_ordAmt);
			status=(TextView) findViewById(R.id.userords_layout_details_status);
			errMesg=(TextView) findViewById(R.id.userords_layout_details_errMesg);
			prodName.setText(item.getProdName());
			orgName.setText(item.getOrgName());
			ordTime.setText(item.getAppDate());
			ordAmt.setText("\u00a5"+item.getAmount()+"元");
			// Status 2 also reveals the agreement links. Status 7 reveals them but hides the
			// checkbox and the submit button, so a signed bill cannot be submitted again from
			// here. Any other status leaves the status and message views as the layout has them.
			switch (item.getStatus()) {
			case "1"://审批中
				status.setText("审批中");
				status.setTextColor(getApplicationContext().getResources().getColor(R.color.orange1));
				errMesg.setText("审批中");
				break;
			case "2"://待签约
				status.setText("待签约");
				status.setTextColor(getApplicationContext().getResources().getColor(R.color.green2));
				errMesg.setText("待签约");
				agreement.setVisibility(View.VISIBLE);
				break;
			case "3": // 未批准
				status.setText("未批准");
				status.setTextColor(getApplicationContext().getResources().getColor(R.color.red0));
				errMesg.setText("未批准");
				break;
			case "7": // 已签约
				status.setText("已签约");
				status.setTextColor(getApplicationContext().getResources().getColor(R.color.green2));
				errMesg.setText("已签约");
				agreement.setVisibility(View.VISIBLE);
				submit.setVisibility(View.GONE);
				checkBox.setVisibility(View.GONE);
				break;
			}
			// A non-empty failure reason replaces the status echo in the message line. For
			// example, status "3" with a desc set shows that desc instead of "未批准".
			if (!TextUtils.isEmpty(item.getDesc())) {
				errMesg.setText(item.getDesc());
			}
		}else if(item.getOrderType().equals("PROD10003")){
			ll2.setVisibility(View.VISIBLE);
			c3_prodName=(TextView) findViewById(R.id.c3_userords_layout_details_prodName);
			c3_appdate=(TextView) findViewById(R.id.c3_userords_layout_details_appdate);
			c3_saleamt=(TextView) findViewById(R.id.c3_userords_layout_details_saleamt);
			c3_firamt=(TextView) findViewById(R.id.c3_userords_layout_details_firamt);
			c3_totleperiod=(TextView) findViewById(R.id.c3_userords_layout_details_totleperiod);
			c3_status=(TextView) findViewById(R.id.c3_userords_layout_details_status);
			c3_errMesg=(TextView) findViewById(R.id.c3_userords_layout_details_errMesg);
			c3_prodName.setText(item.getProdName());
			c3_appdate.setText(item.getAppDate());
			c3_saleamt.setText("\uffe5"+item.getSaleAmt()+"元");
			c3_firamt.setText("\uffe5"+item.getFirAmt()+"元");
			// The total period count gets the period suffix, so "12" is shown as "12期".
			c3_totleperiod.setText(item.getTotlePeriod()+"期");
			// The same status rules as in the PROD10001 branch are applied here to the c3_ views.
			switch (item.getStatus()) {
			case "1"://审批中
				c3_status.setText("审批中");
				c3_status.setTextColor(getApplicationContext().getResources().getColor(R.color.orange1));
				c3_errMesg.setText("审批中");
				break;
			case "2"://待签约
				c3_status.setText("待签约");
				c3_status.setTextColor(getApplicationContext().getResources().getColor(R.color.green2));
				c3_errMesg.setText("待签约");
				agreement.setVisibility(View.VISIBLE);
				break;
			case "3": // 未批准
				c3_status.setText("未批准");
				c3_status.setTextColor(getApplicationContext().getResources().getColor(R.color.red0));
				c3_errMesg.setText("未批准");
				break;
			case "7": // 已签约
				c3_status.setText("已签约");
				c3_status.setTextColor(getApplicationContext().getResources().getColor(R.color.green2));
				c3_errMesg.setText("已签约");
				agreement.setVisibility(View.VISIBLE);
				submit.setVisibility(View.GONE);
				checkBox.setVisibility(View.GONE);
				break;
			}
			if (!TextUtils.isEmpty(item.getDesc())) {
				c3_errMesg.setText(item.getDesc());
			}
		}
	}
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), AgreementDetailsActivity.class);
			// type and billId tell AgreementDetailsActivity which bill to use. The agreement extra
			// is 1 to 5, depending on which link was tapped.
			intent.putExtra("type", item.getOrderType());
			intent.putExtra("billId", item.getBillId());
			if (v == text1) {
				intent.putExtra("agreement", 1);
			} else if (v == text2) {
				intent.putExtra("agreement", 2);
			} else if (v == text3) {
				intent.putExtra("agreement", 3);
			} else if (v == text4) {
				intent.putExtra("agreement", 4);
			} else if (v == text5) {
				intent.putExtra("agreement", 5);
			}
			// The screen opens only when getInternet reports a connection. Otherwise only a notice
			// is shown.
			if (getInternet()) {
				startActivity(intent);
			} else {
				notice("主人，网络异常，请检查");
			}
		}
	};
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			reqCommitSigning();
		}
	};
	private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Submit is enabled exactly while the box is checked, and its background is swapped to
			// match.
			submit.setEnabled(isChecked);
			if (isChecked) {
				submit.setBackgroundResource(R.drawable.button_submit_style_background);
			} else {
				submit.setBackgroundResource(R.drawable.button_focus_style_shape_false);
			}
		}
	};

	/**
	 * WiFi已连接，或WiFi状态可取且移动网络已连接时视为有网络
	 */
	private boolean getInternet() {
		boolean isNetConnect;
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo0 = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo networkInfo1 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A missing NetworkInfo gives a null state instead of a dereference.
		NetworkInfo.State wifi = networkInfo0 == null ? null : networkInfo0.getState();
		NetworkInfo.State mobile = networkInfo1 == null ? null : networkInfo1.getState();
		if (NetworkInfo.State.CONNECTED == wifi) {
			isNetConnect = true;
		} else if (wifi != null && NetworkInfo.State.CONNECTED == mobile) {
			isNetConnect = true;
		} else {
			isNetConnect = false;
		}
		return isNetConnect;
	}

	/**
	 * 提交签约
	 */
	private void reqCommitSigning() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		// billId names the bill to sign. The same phone and token used by the list request go with
		// it.
		list.add(new BasicNameValuePair("billId", item.getBillId()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		CommitSigning commitSigning = new CommitSigning();
		commitSigning.execute(list);
	}
	
	class CommitSigning extends AsyncTask<Object, Object, Object>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the UI thread. Any reply that cannot be parsed as JSON with a respCode ends
			// in the catch below.
			String result = MessageTool.SendMessageToServer("commitSigning",(List<BasicNameValuePair>)params[0]);
			return result;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			try {
				Tools.debug("NET", "commitSigning result:"+result);
				JSONObject jsonObject = new JSONObject((String) result);
				if (jsonObject.getString("respCode").equals("00")) {
					notice("签约成功");
					// Result code 20 is the value UserordsActivity.onActivityResult checks before
					// marking the row signed. finish then returns to the list.
					setResult(20);
					finish();
				}else if(jsonObject.getString("respCode").equals("35")){
					notice("签约失败");
				}else if (jsonObject.getString("respCode").equals("55")) {
					showLogin();
				}else{
					notice("签约失败"+jsonObject.getString("respCode"));
				}
			} catch (Exception e) {
				// A parse or missing-key error is only printed. No notice is shown and the
				// activity stays open.
				e.printStackTrace();
			}
		}
	}
}
