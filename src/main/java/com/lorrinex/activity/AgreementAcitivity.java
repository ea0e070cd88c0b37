/*
 * Runs the instalment application screen for the single product passed in as the "prodItem" extra.
 * Five agreement rows open AgreementDetailsActivity with agreement numbers 1 to 5, but only when a
 * network is available, and the checkbox gates the submit button. Submitting walks a chain of
 * checks: login, then the profile review code from StagingManager.getInfoFins(), then whether a
 * payment password is set, before showDialog asks for that password. reqInstorder sends the order
 * through the Instorder task, which reports the server status and, on success, closes with result
 * code 20. The password field is assigned only in showDialog, so reqInstorder depends on that
 * dialog having been built first.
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
import com.lorrinex.model.ProdItem;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AgreementAcitivity extends BasicActivity {

	private LinearLayout ll1;
	private LinearLayout ll2;
	private LinearLayout ll3;
	private LinearLayout ll4;
	private LinearLayout ll5;
	private EditText password;
	private TextView findPay;
	private CheckBox checkBox;
	private Button submit;
	
	/**
	 * Product being applied for, read from the "prodItem" extra in onCreate; both the agreement
	 * links and reqInstorder read its product id, so it must be present before any tap.
	 */
	private ProdItem item;
	
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			
			// The agreement number picks the page AgreementDetailsActivity loads; a view other
			// than ll1 to ll5 leaves it unset, and that activity then falls back to its default of
			// 1.
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), AgreementDetailsActivity.class);
			intent.putExtra("type", "PROD10001");
			intent.putExtra("prodCode", item.getProdId());
			if (view == ll1) {
				
				intent.putExtra("agreement", 1);
				
			} else if (view == ll2) {
				
				intent.putExtra("agreement", 2);
				
			} else if (view == ll3) {
				
				intent.putExtra("agreement", 3);
				
			} else if (view == ll4) {
				
				intent.putExtra("agreement", 4);
				
			} else if (view == ll5) {
				
				intent.putExtra("agreement", 5);
				
			}
			// Connectivity is checked at tap time, and with no network the page is not opened and
			// a notice is shown instead.
			if(getInternet()){
				startActivity(intent);
			}else{
				notice("主人，网络异常，请检查");
			}
			
		}
	};
	
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// TextUtils.isEmpty covers both null and "", so either counts as not logged in.
			if(TextUtils.isEmpty(StagingManager.getPhone())){
				
				showLoginDialog();
			
			} else {
				
				// Review codes "1", "6", "3" and "5" each stop the application with their own
				// prompt leading to UserresActivity; any other code goes on to the payment
				// password checks.
				if(StagingManager.getInfoFins().equals("1")){
					
					showUserresDialog("请完善个人资料并提交审核");
					
				}else if(StagingManager.getInfoFins().equals("6")){
					
					showUserresDialog("请将个人资料提交审核");
					
				}else if(StagingManager.getInfoFins().equals("3")){
					
					showUserresDialog("请完善退回的资料并提交审核");
					
				}else if(StagingManager.getInfoFins().equals("5")){
					
					showUserresDialog("您的资料审核未通过，不能办理分期");
					
				}else{
					
					// Without a payment password the user is sent to SetPayPassword; otherwise the
					// password entry dialog is shown.
					if(!StagingManager.getPayPwdState()){
						
						showPayDialog();
						
					}else{
					
						showDialog();
						
					}
					
				}
				
			}
			
			
		}
	};
	
	private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			// Submitting is possible only while the agreement box is ticked, and the background
			// drawable is swapped to match the enabled state.
			submit.setEnabled(isChecked);
			
			if(isChecked){
				
				submit.setBackgroundResource(R.drawable.button_submit_style_background);
				
			}else{
				
				submit.setBackgroundResource(R.drawable.button_focus_style_shape_false);
				
			}
			
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHome(false);
		setTopTile("办理分期");
		setContent(R.layout.agreement_layout);
		
		checkBox = (CheckBox) findViewById(R.id.agreement_layout_checkBox);
		checkBox.setOnCheckedChangeListener(changeListener);
		
		submit = (Button) findViewById(R.id.agreement_layout_submit);
		submit.setOnClickListener(clickListener);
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
		
		item = (ProdItem) getIntent().getSerializableExtra("prodItem");
	}
	
	// True when wifi is connected, or when mobile data is connected while wifi is not.
	private boolean getInternet() {
		boolean bo = true;
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		NetworkInfo.State wifiState = null;
		NetworkInfo.State mobileState = null;
		if (wifi != null)
			wifiState = wifi.getState();
		if (mobile != null)
			mobileState = mobile.getState();

		// Traced cases: wifi DISCONNECTED with mobile CONNECTED skips the outer if and keeps true;
		// wifi CONNECTED gives true whatever mobile is; both DISCONNECTED hit the first inner
		// branch and give false; a null wifi state falls to the else-if and gives false even if
		// mobile is connected.
		if (null == wifiState || null == mobileState
				|| NetworkInfo.State.CONNECTED == wifiState
				|| NetworkInfo.State.CONNECTED != mobileState) {
			if (wifiState != null
					&& mobileState != null
					&& NetworkInfo.State.CONNECTED != wifiState
					&& NetworkInfo.State.CONNECTED != mobileState) {
				bo = false;
			} else if (wifiState == null || NetworkInfo.State.CONNECTED != wifiState) {
				bo = false;
			}
		}
		return bo;

	}
	private void showUserresDialog(String title){
		
		// Only the positive button navigates; the empty negative listener just lets the dialog
		// close.
		AlertDialog alertDialog = new AlertDialog.Builder(this)
			.setMessage(title)
			.setTitle("提示")
			.setPositiveButton("完善", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					Intent intent = new Intent();
					intent.setClass(AgreementAcitivity.this, UserresActivity.class);
					startActivity(intent);
					
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			}).create();
		alertDialog.show();
		
	}
	
	private void showPayDialog(){
		
		AlertDialog dialog2 = new AlertDialog.Builder(this).setMessage("支付密码未设置，请先设置支付密码").setTitle("提示")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						Intent intent = new Intent();
						intent.setClass(AgreementAcitivity.this,
								SetPayPassword.class);
						intent.putExtra("type", 2);
						startActivity(intent);

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create();
		dialog2.show();
		
	}
	
	public void showLoginDialog(){
		
		AlertDialog dialog = new AlertDialog.Builder(this).setMessage("您没登录，请登录")
				.setTitle("提示")
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						Intent intent = new Intent();
						intent.setClass(getApplicationContext(),
								LoginActivity.class);
						startActivity(intent);

					}
				})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).create();
		dialog.show();
		
	}
	
	private void showDialog() {
		// The view is inflated fresh on every call and password and findPay are reassigned, so
		// reqInstorder always reads the EditText of the most recently shown dialog.
		View myLoginView = LayoutInflater.from(this).inflate(
				R.layout.layout_dialog_pay, null);

		password = (EditText) myLoginView
				.findViewById(R.id.layout_dialog_pay_password_et);
		findPay = (TextView) myLoginView
				.findViewById(R.id.layout_dialog_pay_forget_password);
		findPay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						FindPayPasswordActivity.class);
				startActivity(intent);
			}
		});

		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("请输入支付密码").setView(myLoginView)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// An empty entry only shows a notice; the order request goes out only for
						// non-empty input.
						if (TextUtils.isEmpty(password.getText().toString())) {
							notice("支付密码不能为空");
						} else {
							reqInstorder();
						}

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create();
		
		alertDialog.show();
	}
	
	

	private void reqInstorder(){
		
		// The request carries the phone and token from StagingManager, an order id from
		// Tools.getUUID taken anew on each call, the product id, and the payment password as its
		// MD5 digest rather than the typed text.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		list.add(new BasicNameValuePair("ordId", Tools.getUUID()));
		list.add(new BasicNameValuePair("prodId", item.getProdId()));
		list.add(new BasicNameValuePair("payPwd", Md5Utils.md5(password.getText().toString())));
		
		// A new task instance is created per request because an AsyncTask can be executed only
		// once.
		Instorder instorder = new Instorder();
		instorder.execute(list);
		
	}
	
	/**
	 * The network call runs on a background thread, while onPreExecute and onPostExecute run on
	 * the UI thread and bracket it with the progress dialog.
	 */
	class Instorder extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			
			// params[0] must be the list built by reqInstorder; the server's reply goes on to
			// onPostExecute, which casts it to String.
			String result = MessageTool.SendMessageToServer("instorder",
					(List<BasicNameValuePair>) params[0]);
			
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Closed before parsing, so the dialog goes away even when parsing throws.
			closeProgressDialog();
			
			try {
				Tools.debug("NET", "Instorder result:" + result);
				
				JSONObject jsonObject = new JSONObject((String)result);
				
				// Success needs respCode "00" and status "1" together; the later status checks
				// ignore respCode, so status "3" reports a wrong password whatever respCode is,
				// and respCode "55" is reached only when status matched none of 2, 3, 4, 7 or 8.
				if(jsonObject.getString("respCode").equals("00")&&jsonObject.getString("status").equals("1")){
					
					notice("分期申请已受理,请注意查看进展情况");
					// Result code 20 tells the launching activity the application was accepted
					// before this screen closes.
					setResult(20);
					finish();
					
				}else if(jsonObject.getString("status").equals("2")){
					
					notice("用户不存在");
					
				}else if(jsonObject.getString("status").equals("3")){
					
					notice("支付密码错误");
					
				}else if(jsonObject.getString("status").equals("4")){
					
					notice("系统异常");
					
				}else if(jsonObject.getString("status").equals("7")){
					
					notice("商品编码不存在");
					
				}else if(jsonObject.getString("status").equals("8")){
					
					notice("资料不完善");
					
				}else if (jsonObject.getString("respCode").equals("55")) {
					showLogin();
				}else{
					
					notice("分期申请失败");
					
				}
				
			} catch (Exception e) {
				// A null or non-JSON reply, or a missing respCode or status key, throws and is
				// only printed, so the user sees no notice in that case.
				e.printStackTrace();
			}
			
		}
	}
	
}
