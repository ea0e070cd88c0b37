/*
 * Shows the signed-in user's loan order that is due for repayment and lets them pay it with an
 * optional red packet. onCreate binds the views and starts Orderqry, whose onPostExecute fills the
 * panel and stores the order id, fee, overdue fee and total due in fields. A red packet picked in
 * WelfareActivity comes back through onActivityResult, which lowers the displayed amount. The
 * submit button opens a password dialog whose confirm button starts Userrepay with the amount
 * currently shown. The two AsyncTasks share the activity's fields and views, so the query must
 * finish before a repayment is sent.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RepaymentActivity extends BasicActivity
{

	private ImageView expcost_image;
	private LinearLayout expcost_ll;
	private LinearLayout expcost_title;
	private TextView fee;
	private TextView findPay;
	private LinearLayout have_data;
	private TextView latefee;
	private TextView lendday;
	private TextView money;
	/**
	 * Total due as a formatted string, built by Orderqry; it is the base from which red packet
	 * deductions are taken, and it stays null until a non-empty order list arrives.
	 */
	private String moneyStr;
	private LinearLayout not_data;
	/**
	 * Id of the first order in the query result; it is sent to the server as lendId, not as ordId.
	 */
	private String ordId;
	private TextView ordamt;
	private TextView ordtime;
	private TextView overday;
	private TextView overfee;
	private EditText password;
	private Button submit;
	private TextView redPackAmt;
	/**
	 * Empty until WelfareActivity returns a choice, and sent unchanged in the repayment request.
	 */
	private String userPackId = "";
	/**
	 * Red packet amount sent with the repayment, after onActivityResult has capped it.
	 */
	private double redPackAmtStr;
	/**
	 * Both fees stay 0 until Orderqry parses them, so a red packet chosen earlier would not be
	 * capped against them.
	 */
	private double feeD = 0;
	private double overFeeD = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setHome(false);
		setTopTile("\u8fd8\u6b3e");
		setContent(R.layout.repayment_layout);

		have_data = (LinearLayout) findViewById(R.id.repayment_layout_have_data);
		not_data = (LinearLayout) findViewById(R.id.repayment_layout_not_data);
		// Both panels start hidden so that neither shows until the order query decides which one
		// applies.
		have_data.setVisibility(View.GONE);
		not_data.setVisibility(View.GONE);
		expcost_title = (LinearLayout) findViewById(R.id.repayment_layout_expcost_title);
		expcost_ll = (LinearLayout) findViewById(R.id.repayment_layout_expcost_ll);
		expcost_image = (ImageView) findViewById(R.id.repayment_layout_expcost_image);
		ordamt = (TextView) findViewById(R.id.repayment_layout_ordamt);
		ordtime = (TextView) findViewById(R.id.repayment_layout_ordtime);
		lendday = (TextView) findViewById(R.id.repayment_layout_lendday);
		fee = (TextView) findViewById(R.id.repayment_layout_fee);
		redPackAmt = (TextView) findViewById(R.id.repayment_layout_redPackAmt);
		money = (TextView) findViewById(R.id.repayment_layout_money);
		overday = (TextView) findViewById(R.id.repayment_layout_overday);
		overfee = (TextView) findViewById(R.id.repayment_layout_overfee);
		latefee = (TextView) findViewById(R.id.repayment_layout_latefee);
		submit = (Button) findViewById(R.id.repayment_layout_submit);

		redPackAmt.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);
		expcost_title.setOnClickListener(clickListener);

		// The "ordId" extra is optional; without it an empty orderId is sent.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("ordId")))
		{
			reqOrderqry(getIntent().getStringExtra("ordId"));
		}
		else
		{
			reqOrderqry("");
		}

	}

	private View.OnClickListener clickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			if (v == submit)
			{
				// Opening the dialog sends nothing; the repayment request only starts from its
				// confirm button.
				showDialog();
			}
			else if (v == expcost_title)
			{
				// INVISIBLE is never set here, but if found it falls to the default branch and
				// collapses the section.
				switch (expcost_ll.getVisibility())
				{
				case View.VISIBLE:
					expcost_ll.setVisibility(View.GONE);
					expcost_image.setImageResource(R.drawable.arrow_under);
					break;
				case View.GONE:
					expcost_ll.setVisibility(View.VISIBLE);
					expcost_image.setImageResource(R.drawable.arrow_on);
					break;

				default:
					expcost_ll.setVisibility(View.GONE);
					expcost_image.setImageResource(R.drawable.arrow_under);
					break;
				}
			}
			else if (v == redPackAmt)
			{
				Intent intent = new Intent(getApplicationContext(), WelfareActivity.class);
				intent.putExtra("userPackId", userPackId);
				// The pick is read back in onActivityResult, which matches on a result code of 20
				// rather than on this request code.
				startActivityForResult(intent, 20);
			}
		}
	};

	private void showDialog()
	{
		// The password field is bound again on every call, and reqUserrepay reads it, so
		// reqUserrepay must only run from this dialog.
		View myLoginView = LayoutInflater.from(RepaymentActivity.this).inflate(R.layout.layout_dialog_pay, null);

		password = (EditText) myLoginView.findViewById(R.id.layout_dialog_pay_password_et);
		findPay = (TextView) myLoginView.findViewById(R.id.layout_dialog_pay_forget_password);
		findPay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(getApplicationContext(), FindPayPasswordActivity.class);
				startActivity(intent);
			}
		});
		Dialog alertDialog = new AlertDialog.Builder(this).setTitle("\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801").setView(myLoginView).setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// With an empty password only a notice is shown; the dialog still closes, so the
				// user must tap submit again.
				if (TextUtils.isEmpty(password.getText().toString()))
				{
					notice("\u652f\u4ed8\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
				}
				else
				{
					reqUserrepay(ordId);
				}
			}
		}).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{

			}
		}).create();
		alertDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);

		if (resultCode == 20 && intent != null)
		{
			userPackId = intent.getStringExtra("userPackId");
			redPackAmtStr = intent.getDoubleExtra("redPackAmt", 0);
			redPackAmt.setText("-" + Tools.formatTwoDecimals(redPackAmtStr) + "\u5143");
			// A positive d means the packet exceeds the combined fees.
			double d = redPackAmtStr - feeD - overFeeD;
			// the red packet can cover at most the fee and the overdue fee
			if (d > 0)
			{
				// Example: moneyStr "1100.00", fee 50, overdue fee 10 and a packet of 80 give d =
				// 20, so the amount becomes 1040 and the packet sent becomes 60.
				money.setText(Tools.formatTwoDecimals(Double.valueOf(moneyStr) - feeD - overFeeD));
				redPackAmtStr = feeD + overFeeD;
			}
			else
			{
				// Example: with the same fees and a packet of 30, d = -30, so the full 30 is taken
				// off and the amount becomes 1070.
				money.setText(Tools.formatTwoDecimals(Double.valueOf(moneyStr) - redPackAmtStr));
			}
		}
	}

	private void reqOrderqry(String orderId)
	{
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		parameters.add(new BasicNameValuePair("token", StagingManager.getToken()));
		// Fixed filter values sent on every query.
		parameters.add(new BasicNameValuePair("repayStatus", "1"));
		parameters.add(new BasicNameValuePair("status", "1"));
		parameters.add(new BasicNameValuePair("orderType", "1"));
		parameters.add(new BasicNameValuePair("dayType", ""));
		parameters.add(new BasicNameValuePair("orderId", orderId));

		Orderqry orderqry = new Orderqry();
		orderqry.execute(parameters);
	}

	private void reqUserrepay(String orderId)
	{
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		parameters.add(new BasicNameValuePair("token", StagingManager.getToken()));
		// A new UUID is made for every submit; the loaded order's id goes as lendId below.
		parameters.add(new BasicNameValuePair("ordId", Tools.getUUID()));
		// The amount is read from the displayed text, so it already includes any red packet
		// deduction made in onActivityResult.
		parameters.add(new BasicNameValuePair("amount", money.getText().toString()));
		parameters.add(new BasicNameValuePair("userPackId", userPackId));
		parameters.add(new BasicNameValuePair("redPackAmt", redPackAmtStr + ""));
		parameters.add(new BasicNameValuePair("lendId", orderId));

		// The password is sent as the output of Md5Utils.md5, not as typed.
		parameters.add(new BasicNameValuePair("payPwd", Md5Utils.md5(password.getText().toString())));

		Userrepay userrepay = new Userrepay();
		userrepay.execute(parameters);
	}

	class Orderqry extends AsyncTask<Object, Object, Object>
	{

		@Override
		protected void onPreExecute()
		{
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			// A null result is treated as a network failure in onPostExecute.
			String result = MessageTool.SendMessageToServer("orderqry", (List<BasicNameValuePair>) params[0]);

			return result;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null)
			{
				onNetError();
			}
			else
			{
				try
				{
					Tools.debug("NET", "orderqry result:" + result);
					// Only the first order in the list is used; getJSONArray throws when
					// "orderList" is missing, which ends up in the catch below.
					JSONArray jsonArray = new JSONObject((String) result).getJSONArray("orderList");
					if (jsonArray.length() > 0)
					{
						have_data.setVisibility(View.VISIBLE);
						not_data.setVisibility(View.GONE);
						JSONObject jsonObject = (JSONObject) jsonArray.get(0);
						ordId = jsonObject.getString("orderId");
						ordamt.setText(jsonObject.getString("ordAmt"));
						ordtime.setText(jsonObject.getString("orderTime"));
						lendday.setText(jsonObject.getString("lendDay"));
						fee.setText(jsonObject.getString("fee"));
						overday.setText(jsonObject.getString("overDay"));
						overfee.setText(jsonObject.getString("overFee"));
						latefee.setText(jsonObject.getString("lateFee"));

						// Kept as numbers so onActivityResult can cap the red packet without
						// parsing the views again.
						feeD = Double.valueOf(jsonObject.getString("fee"));
						overFeeD = Double.valueOf(jsonObject.getString("overFee"));
						// Example: ordAmt 1000, fee 50, overFee 10 and lateFee 40 give 1100 before
						// formatting.
						moneyStr = Tools.formatTwoDecimals(Double.valueOf(jsonObject.getString("ordAmt")) + Double.valueOf(jsonObject.getString("fee")) + Double.valueOf(jsonObject.getString("overFee")) + Double.valueOf(jsonObject.getString("lateFee")));

						money.setText(moneyStr);
					}
					else
					{
						not_data.setVisibility(View.VISIBLE);
						have_data.setVisibility(View.GONE);
					}

				}
				catch (Exception e)
				{
					// A parse error is only printed, so the data panel may stay hidden or already
					// be visible with only some fields filled.
					e.printStackTrace();
				}
			}
		}
	}

	class Userrepay extends AsyncTask<Object, Object, Object>
	{

		@Override
		protected void onPreExecute()
		{
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params)
		{
			List<String> list = new ArrayList<String>();
			list.add("userPackId");
			list.add("redPackAmt");

			// The names of the two red packet parameters are also passed to SendMessageToServer
			// along with the parameter list.
			String result = MessageTool.SendMessageToServer("userrepay", (List<BasicNameValuePair>) params[0], list);

			return result;
		}

		@Override
		protected void onPostExecute(Object result)
		{
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null)
			{
				onNetError();
			}
			else
			{
				try
				{
					Tools.debug("NET", "userrepay result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					// Success needs both respCode "00" and status "1". Every status check runs
					// before the respCode checks, so respCode 55 and 25 to 28 are only reached
					// when status is none of 1, 2, 3, 4, 6 or 8.
					if (jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1"))
					{
						notice("\u8fd8\u6b3e\u7533\u8bf7\u6210\u529f\uff0c\u8ba2\u5355\u5904\u7406\u4e2d\u2026\u2026");
						finish();
					}
					else if (jsonObject.getString("status").equals("2"))
					{
						notice("\u7528\u6237\u4e0d\u5b58\u5728");
					}
					else if (jsonObject.getString("status").equals("3"))
					{
						notice("\u652f\u4ed8\u5bc6\u7801\u9519\u8bef");
					}
					else if (jsonObject.getString("status").equals("4"))
					{
						notice("\u7cfb\u7edf\u5f02\u5e38");
					}
					else if (jsonObject.getString("status").equals("6"))
					{
						notice("\u8fd8\u6b3e\u91d1\u989d\u9519\u8bef");
					}
					else if (jsonObject.getString("status").equals("8"))
					{
						notice("\u8d44\u6599\u4e0d\u5b8c\u5584");
					}

					else if (jsonObject.getString("respCode").equals("55"))
					{
						// The session is treated as invalid, so the user is sent to log in again
						// instead of being shown a notice.
						showLogin();
					}
					else if (jsonObject.getString("respCode").equals("25"))
					{
						notice("\u4e3b\u4eba\uff0c\u5bf9\u4e0d\u8d77\uff0c\u4f60\u4e0d\u80fd\u4f7f\u7528\u6b64\u7ea2\u5305");
					}
					else if (jsonObject.getString("respCode").equals("26"))
					{
						notice("\u7ea2\u5305\u91d1\u989d\u6709\u8bef");
					}
					else if (jsonObject.getString("respCode").equals("27"))
					{
						notice("\u4e3b\u4eba\uff0c\u5bf9\u4e0d\u8d77\uff0c\u7ea2\u5305\u5df2\u4f7f\u7528\u8fc7");
					}
					else if (jsonObject.getString("respCode").equals("28"))
					{
						notice("\u7ea2\u5305\u4e0d\u53ef\u7528");
					}
					else
					{
						// Any other combination gets a general failure notice, and the activity
						// stays open so the user can retry.
						notice("\u8fd8\u6b3e\u5931\u8d25");
					}

				}
				catch (Exception e)
				{
					// A malformed response or missing key is only printed; no notice is shown and
					// the activity stays open.
					e.printStackTrace();
				}
			}
		}
	}

}
