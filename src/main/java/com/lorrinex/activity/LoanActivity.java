/*
 * Lets a signed-in user choose a loan amount in steps of 100, up to the free available credit line
 * read from StagingManager, and then confirm it with a pay password. onCreate sizes the seek bar
 * from that credit line. The seek bar listener keeps moneyTemp and the shown amount in step, and
 * the agreement checkbox turns the submit button on or off. Submit opens a password dialog whose
 * confirm button calls reqUserlend. Userlend sends the request on a background thread; on success
 * it lowers the stored free line by moneyTemp, sets result code 40 and finishes, and any other
 * answer only shows a notice.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LoanActivity extends BasicActivity {
	private LinearLayout have_amount,not_amount,title,explain_ll,agreement;
	private TextView credit_line,withdrawal_amount,findPay;
	private Button submit;
	private SeekBar money_seekbar;
	private EditText password;
	/**
	 * Amount to borrow. It starts at 100, which matches seek bar progress 0, and only
	 * onProgressChanged changes it afterwards.
	 */
	private int moneyTemp = 100;
	private int date = 7;
	private ImageView image;
	private CheckBox checkBox;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("借款");
		setContent(R.layout.loan_layout);

		have_amount = (LinearLayout) findViewById(R.id.loan_layout_have_amount);
		not_amount = (LinearLayout) findViewById(R.id.loan_layout_not_amount);
		title = (LinearLayout) findViewById(R.id.loan_layout_title);
		explain_ll = (LinearLayout) findViewById(R.id.loan_layout_explain_ll);
		agreement = (LinearLayout) findViewById(R.id.loan_layout_agreement);
		image = (ImageView) findViewById(R.id.loan_layout_image);
		checkBox = (CheckBox) findViewById(R.id.loan_layout_checkBox);
		checkBox.setOnCheckedChangeListener(changeListener);

		// Both panels start hidden so that exactly one of them is made visible by the branch
		// below.
		have_amount.setVisibility(View.GONE);
		not_amount.setVisibility(View.GONE);
		credit_line = (TextView) findViewById(R.id.loan_layout_credit_line);
		withdrawal_amount = (TextView) findViewById(R.id.loan_layout_withdrawal_amount);

		money_seekbar = (SeekBar) findViewById(R.id.loan_layout_money_seekbar);
		submit = (Button) findViewById(R.id.loan_layout_submit);

		submit.setOnClickListener(clickListener);
		title.setOnClickListener(clickListener);
		agreement.setOnClickListener(clickListener);

		// The loan amount moves in steps of 100, so the available line is rounded down to a multiple of 100
		if(!TextUtils.isEmpty(StagingManager.getFreeAvaiCreditLine()) && Double.valueOf(StagingManager.getFreeAvaiCreditLine())>=100){
			have_amount.setVisibility(View.VISIBLE);
			// Example: a free line of "350.75" gives 3.5075, truncated to 3, so "300" is shown.
			credit_line.setText(String.valueOf((int)(Double.valueOf(StagingManager.getFreeAvaiCreditLine())/100)*100));
			// A line of exactly 100 gives a ratio of 1, so the bar is disabled and moneyTemp stays
			// 100. A line of 150 gives 1.5 and goes to the else branch instead.
			if(Double.valueOf(StagingManager.getFreeAvaiCreditLine())/100 <= 1){
				money_seekbar.setEnabled(false);
			}else{
				// Progress p stands for (p+1)*100, so the maximum is the whole hundreds minus one.
				// Example: 350.75 gives max 2 (amounts 100 to 300), and 150 gives max 0 (only
				// 100).
				money_seekbar.setMax((int)((Double.valueOf(StagingManager.getFreeAvaiCreditLine())/100)) - 1);
			}
		}else{
			// Reached when the free line is empty or below 100.
			not_amount.setVisibility(View.VISIBLE);
		}
		money_seekbar.setOnSeekBarChangeListener(barChangeListener);
	}

	private View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			if(v == submit){
				showDialog();
			}else if(v == title){
				// Toggles the explanation panel. Any other visibility, such as INVISIBLE, is
				// treated as a collapse.
				switch (explain_ll.getVisibility()) {
				case View.VISIBLE:
					explain_ll.setVisibility(View.GONE);
					image.setImageResource(R.drawable.arrow_under);
					break;
				case View.GONE:
					explain_ll.setVisibility(View.VISIBLE);
					image.setImageResource(R.drawable.arrow_on);
					break;
				default:
					explain_ll.setVisibility(View.GONE);
					image.setImageResource(R.drawable.arrow_under);
					break;
				}
			}else if(v==agreement){
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), AgreementDetailsActivity.class);
				// Sends agreement type 6 and the amount text currently on screen.
				intent.putExtra("agreement", 6);
				intent.putExtra("amount", withdrawal_amount.getText());
				startActivity(intent);
			}
		}
	};



	private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			submit.setEnabled(isChecked);
			if(isChecked){
				submit.setBackgroundResource(R.drawable.button_submit_style_background);
			}else{
				submit.setBackgroundResource(R.drawable.button_focus_style_shape_false);
			}
		}
	};

	private SeekBar.OnSeekBarChangeListener barChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if(seekBar == money_seekbar){
				// Maps progress to the amount. Example: progress 0 gives 100 and progress 2 gives
				// 300.
				moneyTemp = (progress+1)*100 ;
				withdrawal_amount.setText(moneyTemp+"");
			}
		}
	};

	private void showDialog(){
		// The dialog view is inflated again on every submit, so password and findPay always point
		// at the latest dialog.
		View myLoginView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_pay, null);
		password = (EditText) myLoginView.findViewById(R.id.layout_dialog_pay_password_et);
		findPay = (TextView) myLoginView.findViewById(R.id.layout_dialog_pay_forget_password);
		findPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), FindPayPasswordActivity.class);
				startActivity(intent);
			}
		});
		Dialog alertDialog = new AlertDialog.Builder(this).setTitle("请输入支付密码").setView(myLoginView)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
                        // An empty password only shows a notice and sends nothing. The positive
                        // button still dismisses the dialog, so the user must press submit again.
                        if(TextUtils.isEmpty(password.getText().toString())){
                        	notice("支付密码不能为空");
                        }else{
                        	reqUserlend();
                        }
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create();
		alertDialog.show();
	}

	/**
	 * The result is expected to be the server's response text, or null when sending failed.
	 */
	class Userlend extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}
		@Override
		protected Object doInBackground(Object... arg0) {
			Object result = MessageTool.SendMessageToServer("userlend",
					(List<BasicNameValuePair>) arg0[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object object) {
			super.onPostExecute(object);
			closeProgressDialog();
			if (object == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "userlend result:" + object);
					JSONObject json = new JSONObject((String) object);
					// Success needs both respCode "00" and status "1". The status checks run
					// before the respCode "55" check, so a response with a matching status shows
					// that notice instead of the login screen.
					if (json.getString("respCode").equals("00") && json.getString("status").equals("1")) {
						notice("借款请求提交成功，正在处理中……");
						// Deducts the amount locally. Example: a free line of 350.75 minus 200
						// stores "150.75".
						StagingManager.setFreeAvaiCreditLine(Tools.formatTwoDecimals(Double.valueOf(StagingManager.getFreeAvaiCreditLine())-moneyTemp));
						setResult(40);
						finish();
					} else if (json.getString("status").equals("2")) {
						notice("用户不存在");
					}else if (json.getString("status").equals("3")){
						notice("支付密码错误");
					}else if (json.getString("status").equals("4")){
						notice("系统异常");
					}else if (json.getString("status").equals("5")){
						notice("可用额度不足");
					}else if (json.getString("status").equals("6")){
						notice("未绑定银行卡");
					}else if (json.getString("status").equals("8")){
						notice("主任，个人资料还没有完善哦！");
					}else if (json.getString("status").equals("33")){
						notice("主人，对不起，您现在还不能借款，因为存在逾期未还的记录");
					}else if (json.getString("respCode").equals("55")){
						showLogin();
					}else{
						notice("借款失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void reqUserlend() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		// Each request carries a fresh UUID as its order id.
		list.add(new BasicNameValuePair("orderId", Tools.getUUID()));
		list.add(new BasicNameValuePair("amount", moneyTemp+""));
		list.add(new BasicNameValuePair("prodId", ""));
		// The pay password is sent as the Md5Utils.md5 result of the typed text.
		list.add(new BasicNameValuePair("payPwd", Md5Utils.md5(password.getText().toString())));
		Userlend userlend = new Userlend();
		userlend.execute(list);
	}
}
