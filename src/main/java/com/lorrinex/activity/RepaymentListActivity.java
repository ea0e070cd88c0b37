/*
 * Shows the user's loans that are open for repayment, lets them pick one with a radio button, and
 * submits a repayment after asking for the payment password. Each time the screen resumes it
 * clears the list and runs Orderqry, which fills the shared list from the server and marks the
 * first order selected. The adapter draws that list, and a radio tap updates positions and each
 * item's flag. The submit button opens a password dialog whose confirm button sends the chosen
 * order's id and total amount through Userrepay, which closes the screen on success.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.model.OrderqryItem;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class RepaymentListActivity extends BasicActivity {

	/**
	 * have is the container shown when orders exist and layout is the view shown when the server
	 * returns none; both start hidden until Orderqry decides which one to show.
	 */
	private LinearLayout have;
	private View layout;
	private ListView listData;
	private Button submit;
	/**
	 * Every radio button the adapter has inflated, kept so that a tap can uncheck all rows on
	 * screen; it grows only when a new row view is inflated, because recycled rows reuse their
	 * holder.
	 */
	private List<RadioButton> listRadioButtons = new ArrayList<RadioButton>();
	/**
	 * Orders shared by the adapter, the dialog and Orderqry; each item's flag records whether it
	 * is the selected row, so recycled views can restore their checked state.
	 */
	private List<OrderqryItem> list = new ArrayList<>();
	private RepaymenAdapter adapter;
	/**
	 * Index into list of the order to repay; Orderqry resets it to 0 to match the first item,
	 * which it flags, and a radio tap sets it to that row's position.
	 */
	private int positions = 0;
	/**
	 * Kept as a field so the forgot-password link inside the dialog can dismiss it.
	 */
	private Dialog alertDialog;
	/**
	 * Read by reqUserrepay after the dialog is confirmed, so it must point at the field of the
	 * dialog currently shown.
	 */
	private EditText password;
	private TextView findPay;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("还款");
		setContent(R.layout.repayment_list_layout);
		have = (LinearLayout) findViewById(R.id.repayment_list_layout_have);
		layout = findViewById(R.id.repayment_list_layout_not_data);
		have.setVisibility(View.GONE);
		layout.setVisibility(View.GONE);
		listData = (ListView) findViewById(R.id.repayment_list_layout_list);
		submit = (Button) findViewById(R.id.repayment_list_layout_submit);
		adapter = new RepaymenAdapter(getApplicationContext());
		// The adapter reads list directly, so later changes to list appear only after
		// notifyDataSetChanged.
		listData.setAdapter(adapter);
		submit.setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate and whenever the user comes back from
		// RepaymentActivity or the password screen, so the orders are emptied and reloaded every
		// time, not just once.
		list.clear();
		adapter.notifyDataSetChanged();
		have.setVisibility(View.GONE);
		reqOrderqry();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (positions != -1) {
				showDialog();
			} else {
				notice("主人，请选择一条借款记录！");
			}
		}
	};

	/**
	 * Inflates a fresh dialog view on each call and rebinds password and findPay to it.
	 */
	private void showDialog() {
		View myLoginView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_pay, null);
		password = (EditText) myLoginView.findViewById(R.id.layout_dialog_pay_password_et);
		findPay = (TextView) myLoginView.findViewById(R.id.layout_dialog_pay_forget_password);
		findPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), FindPayPasswordActivity.class);
				startActivity(intent);
				alertDialog.dismiss();
			}
		});
		alertDialog = new AlertDialog.Builder(this).setTitle("请输入支付密码").setView(myLoginView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// An empty password only shows a notice; the standard dialog button still closes
				// the dialog, so the user has to tap submit again.
				if (TextUtils.isEmpty(password.getText().toString())) {
					notice("支付密码不能为空");
					return;
				} else {
					// Example: with three orders and the third radio tapped, positions is 2, so
					// list.get(2)'s order id becomes lendId and its totAmt becomes amount.
					reqUserrepay(list.get(positions).getOrdId(), list.get(positions).getTotAmt());
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		}).create();
		alertDialog.show();
	}

	/**
	 * 订单查询
	 */
	private void reqOrderqry() {
		// This local list shadows the orders field, so the parameters added here never touch the
		// adapter's data; dayType and orderId are sent empty along with fixed filter values.
		List<BasicNameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		list.add(new BasicNameValuePair("repayStatus", "1"));
		list.add(new BasicNameValuePair("status", "1"));
		list.add(new BasicNameValuePair("orderType", "1"));
		list.add(new BasicNameValuePair("dayType", ""));
		list.add(new BasicNameValuePair("orderId", ""));
		Orderqry orderqry = new Orderqry();
		orderqry.execute(list);
	}

	class Orderqry extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the main thread; a null result is handled as a network error in
			// onPostExecute.
			String result = MessageTool.SendMessageToServer("orderqry", (List<BasicNameValuePair>) params[0]);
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
					Tools.debug("NET", "orderqry result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					// getString throws if a key is missing, which lands in the catch below and
					// shows the failure notice.
					if (jsonObject.getString("respCode").equals("00")) {
						JSONArray array = jsonObject.getJSONArray("orderList");
						list.clear();
						// Selection goes back to the first row because the previous index may not
						// exist in the new list.
						positions = 0;
						if (array.length() > 0) {
							for (int i = 0; i < array.length(); i++) {
								OrderqryItem item = new OrderqryItem();
								JSONObject object = (JSONObject) array.get(i);
								// Only the first order starts flagged, matching positions = 0, so
								// submit targets it unless another row is tapped.
								if (i == 0) {
									item.setFlag(true);
								} else {
									item.setFlag(false);
								}
								// Every field is required: one missing key stops the whole parse
								// through the catch, leaving only the orders added so far in list.
								item.setOrdId(object.getString("orderId"));
								item.setOrdTime(object.getString("orderTime"));
								item.setOrderType(object.getString("orderType"));
								item.setOrdAmt(object.getString("ordAmt"));
								item.setStatus(object.getString("status"));
								item.setLendDay(object.getString("lendDay"));
								item.setRepayStatus(object.getString("repayStatus"));
								item.setFee(object.getString("fee"));
								item.setOverDay(object.getString("overDay"));
								item.setOverFee(object.getString("overFee"));
								item.setTotAmt(object.getString("totAmt"));
								item.setLateFee(object.getString("lateFee"));
								item.setErrMesg(object.getString("errMesg"));
								item.setOrgName(object.getString("orgName"));
								item.setProdName(object.getString("prodName"));
								list.add(item);
							}
							adapter.notifyDataSetChanged();
							have.setVisibility(View.VISIBLE);
							layout.setVisibility(View.GONE);
						} else {
							have.setVisibility(View.GONE);
							layout.setVisibility(View.VISIBLE);
						}
					} else if (jsonObject.getString("respCode").equals("55")) {
						showLogin();
					} else {
						notice("数据请求失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Refreshes the list so any rows parsed before the failure are drawn.
					adapter.notifyDataSetChanged();
					notice("数据请求失败");
				}
			}
		}
	}

	/**
	 * Caches a row's child views on the row itself so recycled rows skip findViewById.
	 */
	class ClassifyViewHolder {
		private TextView orderTime;
		private TextView ordAmt;
		private TextView totAmt;
		private RadioButton radioButton;
		private ImageView next;
	}

	/**
	 * 适配器
	 */
	private class RepaymenAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public RepaymenAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ClassifyViewHolder holder;
			if (convertView == null) {
				holder = new ClassifyViewHolder();
				convertView = inflater.inflate(R.layout.repayment_list_item_layout, null);
				holder.orderTime = (TextView) convertView.findViewById(R.id.repayment_list_item_layout_orderTime);
				holder.ordAmt = (TextView) convertView.findViewById(R.id.repayment_list_item_layout_ordAmt);
				holder.totAmt = (TextView) convertView.findViewById(R.id.repayment_list_item_layout_totAmt);
				holder.radioButton = (RadioButton) convertView.findViewById(R.id.repayment_list_item_layout_select);
				holder.next = (ImageView) convertView.findViewById(R.id.repayment_list_item_layout_next);
				// Registered only on inflation; a recycled row keeps the button it already added
				// here.
				listRadioButtons.add(holder.radioButton);
				convertView.setTag(holder);
			} else {
				holder = (ClassifyViewHolder) convertView.getTag();
			}
			holder.orderTime.setText(list.get(position).getOrdTime());
			holder.ordAmt.setText(list.get(position).getOrdAmt());
			holder.totAmt.setText(list.get(position).getTotAmt());
			// position is final, so this listener opens the details of the row it was bound for;
			// rebinding a recycled view replaces the listener.
			holder.next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), RepaymentActivity.class);
					intent.putExtra("ordId", list.get(position).getOrdId());
					startActivity(intent);
				}
			});
			final ClassifyViewHolder holder1 = holder;
			holder.radioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears every tracked button and every flag, then checks this row, so exactly
					// one order is selected both on screen and in list.
					positions = position;
					for (int i = 0; i < listRadioButtons.size(); i++) {
						listRadioButtons.get(i).setChecked(false);
					}
					for (int i = 0; i < list.size(); i++) {
						list.get(i).setFlag(false);
					}
					holder1.radioButton.setChecked(true);
					list.get(positions).setFlag(true);
				}
			});
			// Restores the checked state from the item's flag, because a recycled view may still
			// show the previous row's state.
			holder.radioButton.setChecked(list.get(position).isFlag());
			return convertView;
		}
	}

	/**
	 * userrepay
	 */
	private void reqUserrepay(String orderId, String amount) {
		List<BasicNameValuePair> list = new ArrayList<>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		// ordId is a new UUID for this request, while the loan's own id is sent as lendId.
		list.add(new BasicNameValuePair("ordId", Tools.getUUID()));
		list.add(new BasicNameValuePair("amount", amount));
		list.add(new BasicNameValuePair("userPackId", ""));
		list.add(new BasicNameValuePair("redPackAmt", ""));
		list.add(new BasicNameValuePair("lendId", orderId));
		// The password is sent as the Md5Utils.md5 result of the entered text, not as typed.
		list.add(new BasicNameValuePair("payPwd", Md5Utils.md5(password.getText().toString())));
		Userrepay userrepay = new Userrepay();
		userrepay.execute(list);
	}

	/**
	 * 还款申请
	 */
	class Userrepay extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Names the two fields reqUserrepay sends empty, passed to MessageTool as a separate
			// list next to the parameters.
			List<String> list = new ArrayList<>();
			list.add("userPackId");
			list.add("redPackAmt");
			String result = MessageTool.SendMessageToServer("userrepay", (List<BasicNameValuePair>) params[0], list);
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
					Tools.debug("NET", "userrepay result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					// Only respCode 00 together with status 1 counts as success and closes the
					// screen; the status checks below run whatever respCode is, and 55 is checked
					// only after them, so a known status takes precedence over respCode 55.
					if (jsonObject.getString("respCode").equals("00") && jsonObject.getString("status").equals("1")) {
						notice("还款申请成功，订单处理中……");
						finish();
					} else if (jsonObject.getString("status").equals("2")) {
						notice("用户不存在");
					} else if (jsonObject.getString("status").equals("3")) {
						notice("支付密码错误");
					} else if (jsonObject.getString("status").equals("4")) {
						notice("系统异常");
					} else if (jsonObject.getString("status").equals("6")) {
						notice("还款金额错误");
					} else if (jsonObject.getString("status").equals("8")) {
						notice("资料不完善");
					} else if (jsonObject.getString("respCode").equals("55")) {
						showLogin();
					} else {
						notice("还款失败");
					}
				} catch (Exception e) {
					// A parse failure is only logged; no notice is shown and the screen stays
					// open.
					e.printStackTrace();
				}
			}
		}
	}
}
