/*
 * Lists the user's fund transactions for a chosen period and opens a detail screen for any row. A
 * radio group picks a period code from 1 to 5; each pick, and the first call in onCreate, runs
 * reqOrderqry, which builds the request parameters and starts an Orderqry task. The task sends
 * them to the server off the main thread, then on the main thread parses the JSON reply into the
 * list field that RecordAdapter reads to draw rows. Tapping a row's detail view passes that row's
 * item to FinRecDetailedActivity under the "info" extra.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.OrderqryItem;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资金记录
 */
public class FinRecordActivity extends BasicActivity {
	private TextView not;

	private RadioGroup radioGroup;
	private ListView listview;
	private RecordAdapter adapter;
	/**
	 * Shared by Orderqry, which refills it after each successful reply, and RecordAdapter, which
	 * reads it by position; both touch it only on the main thread.
	 */
	private List<OrderqryItem> list = new ArrayList<OrderqryItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.financial_record_layout);
		setHome(false);
		setTopTile("资金记录");

		not = (TextView) findViewById(R.id.financial_record_layout_not);
		listview = (ListView) findViewById(R.id.financial_record_layout_listview);
		adapter = new RecordAdapter(getApplicationContext());
		listview.setAdapter(adapter);
		
		radioGroup = (RadioGroup) findViewById(R.id.financial_record_layout_radioGroup);
		// A request goes out only when the checked button changes; tapping the button that is
		// already checked fires no change and does not reload.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.financial_record_layout_a_week://一周内
					reqOrderqry("1");
					break;
				case R.id.financial_record_layout_two_week://二周内
					reqOrderqry("2");
					break;
				case R.id.financial_record_layout_a_month://一月内
					reqOrderqry("3");
					break;
				case R.id.financial_record_layout_three_month://三月内
					reqOrderqry("4");
					break;
				case R.id.financial_record_layout_a_years://一年内
					reqOrderqry("5");
					break;
				}
			}
		});
		
		// Loads the one-week range when the screen opens, before any button is touched.
		reqOrderqry("1");
	}
	
	/**
	 * 1 一周内
	 * 2 两周内
	 * 3 一月内
	 * 4 三月内
	 * 5 一年内
	 */
	private void reqOrderqry(String dayType) {
		// This local parameter list shadows the record list field, so the records are not touched
		// here; repayStatus, status and orderId are sent as empty strings rather than omitted.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		list.add(new BasicNameValuePair("repayStatus", ""));
		list.add(new BasicNameValuePair("status", ""));
		list.add(new BasicNameValuePair("orderType", "4")); // 1=借款2=还款3=分期4=全部
		list.add(new BasicNameValuePair("dayType", dayType)); // 1一周内，2二周内，3一月内，4三月内，5一年内
		list.add(new BasicNameValuePair("orderId", ""));

		// A new task is needed per request because an AsyncTask instance can run only once;
		// earlier tasks are not cancelled, so whichever reply finishes last fills the list.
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
			// Runs on a background thread; a null return is treated as a network failure in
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
					// respCode "00" is success, "55" sends the user to log in, and any other code
					// shows a generic failure notice while the previous rows stay in place.
					if (jsonObject.getString("respCode").equals("00")) {

						JSONArray array = jsonObject.getJSONArray("orderList");
						// Cleared before parsing so a new range replaces the rows instead of
						// appending; if a later step throws, the catch refreshes the adapter with
						// only the rows added before the failure.
						list.clear();
						if (array.length() > 0) {

							for (int i = 0; i < array.length(); i++) {
								OrderqryItem item = new OrderqryItem();
								JSONObject object = (JSONObject) array.get(i);
								// Every key read here must be present, because getString throws
								// JSONException on a missing key, which drops to the catch block.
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
								item.setRedPackAmt(object.getString("redPackAmt"));
								list.add(item);
							}
							adapter.notifyDataSetChanged();
							listview.setVisibility(View.VISIBLE);
							not.setVisibility(View.GONE);
						} else {
							// With an empty orderList the list view is hidden and the empty-state
							// text is shown in its place.
							listview.setVisibility(View.GONE);
							not.setVisibility(View.VISIBLE);
						}
					} else if (jsonObject.getString("respCode").equals("55")) {
						showLogin();
					} else {
						notice("数据请求失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
					adapter.notifyDataSetChanged();
					notice("数据请求失败");
				}
			}
		}

	}

	/**
	 * Holds a row's views in the row's tag so a recycled row skips the findViewById lookups.
	 */
	class ViewHolder {
		private TextView date; // 日期
		private TextView orderType; // 类型
		private TextView money; // 金额
		private TextView status; // 状态
		private TextView detailed; // 详细
	}

	private class RecordAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private Context context;

		/**
		 * Given the application context, which it uses to inflate rows, read colours and build the
		 * detail Intent.
		 */
		public RecordAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			this.context = context;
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
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.financial_record_layout_item, null);
				holder.date = (TextView) convertView.findViewById(R.id.financial_record_layout_item_date);
				holder.orderType = (TextView) convertView.findViewById(R.id.financial_record_layout_item_orderType);
				holder.money = (TextView) convertView.findViewById(R.id.financial_record_layout_item_money);
				holder.status = (TextView) convertView.findViewById(R.id.financial_record_layout_item_status);
				holder.detailed = (TextView) convertView.findViewById(R.id.financial_record_layout_item_detailed);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.date.setText(list.get(position).getOrdTime());
			// Same type codes as the detail screen, with a colon before the amount; an unknown
			// code keeps whatever text the recycled row last showed.
			switch (list.get(position).getOrderType()) {
			case "1":
				holder.orderType.setText("借款 : ");
				break;
			case "2":
				holder.orderType.setText("还款 : ");
				break;
			case "3":
				holder.orderType.setText("分期 : ");
				break;
			}
			// The row always shows ordAmt, while for repayments the detail screen shows ordAmt in
			// its total field.
			holder.money.setText(list.get(position).getOrdAmt());

			// Same status labels and colours as the detail screen; an unknown code keeps the
			// recycled row's previous text and colour.
			switch (list.get(position).getStatus()) {
			case "0"://处理中
				holder.status.setText("处理中");
				holder.status.setTextColor(context.getResources().getColor(R.color.orange1));
				break;
			case "1"://成功
				holder.status.setText("成功");
				holder.status.setTextColor(context.getResources().getColor(R.color.green2));
				break;
			case "2"://失败
				holder.status.setText("失败");
				holder.status.setTextColor(context.getResources().getColor(R.color.red1));
				break;
			case "3"://审批中
				holder.status.setText("审批中");
				holder.status.setTextColor(context.getResources().getColor(R.color.orange1));
				break;
			case "4"://审批拒绝
				holder.status.setText("审批拒绝");
				holder.status.setTextColor(context.getResources().getColor(R.color.red1));
				break;
			case "5"://审批通过
				holder.status.setText("审批通过");
				holder.status.setTextColor(context.getResources().getColor(R.color.green2));
				break;
			}

			// The listener is set again on every bind, so a recycled row opens the item at its
			// current position, which the final parameter captures.
			holder.detailed.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, FinRecDetailedActivity.class);
					// The item is cast to Serializable for the extra, and the detail screen reads
					// it back under the same "info" key.
					intent.putExtra("info", (Serializable) list.get(position));
					// startActivity is the enclosing activity's method, so the launch goes through
					// this activity even though the Intent was built with the application context.
					startActivity(intent);
				}
			});

			return convertView;
		}

	}
}
