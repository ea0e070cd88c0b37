/*
 * Loads the signed-in user's installment bills and lists them. onCreate wires the list view to
 * StaAdapter, then reqUserBillList builds form pairs and runs UserBillList, an AsyncTask that
 * posts them to the "userBillList" service off the main thread. Back on the main thread,
 * onPostExecute parses the JSON reply into the shared list field, which StaAdapter reads for every
 * row, and then refreshes the adapter or swaps in the empty view. Tapping a row's detail text
 * opens UserbillRecordActivity with that row's model.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.UserBillListModel;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/*
 *  我的分期账单查询
 */

public class UserbillActivity extends BasicActivity {

	private LinearLayout have;
	private ListView listview;
	private TextView not;
	/**
	 * Backing data for StaAdapter, filled by UserBillList.onPostExecute; both run on the main
	 * thread, so the adapter reads the list only between updates.
	 */
	private List<UserBillListModel> list = new ArrayList<UserBillListModel>();
	private StaAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.userords_layout);
		setHome(false);// 是否显示主页图标
		setTopTile("分期账单");// 标题

		have = (LinearLayout) findViewById(R.id.userords_layout_have);
		listview = (ListView) findViewById(R.id.userords_layout_listview);
		not = (TextView) findViewById(R.id.userords_layout_not);

		// The empty-state text starts hidden and is shown only when the server returns an empty
		// billList.
		not.setVisibility(View.GONE);
		adapter = new StaAdapter(getApplicationContext());
		// The adapter starts over the empty list, so the screen stays blank until the reply
		// arrives.
		listview.setAdapter(adapter);

		reqUserBillList();
	}

	// 账单列表请求
	private void reqUserBillList() {
		// This local list shadows the field of the same name and holds only the request
		// parameters; billId is sent empty and type as "2".
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("billId", ""));
		list.add(new BasicNameValuePair("type", "2"));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		// An AsyncTask instance can run only once, so each request builds a new task.
		UserBillList userBillList = new UserBillList();
		userBillList.execute(list);
	}

	private class StaAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private Context context;

		public StaAdapter(Context context) {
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

		/**
		 * Rows reuse inflated views through the ViewHolder kept in the tag; a recycled view still
		 * holds the previous row's text and listener, so every field and the click listener are
		 * set again on each call.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.userords_layout_item, null);
				holder.name = (TextView) convertView
						.findViewById(R.id.userords_layout_item_name);
				holder.date_text = (TextView) convertView
						.findViewById(R.id.userords_layout_item_date_text);
				holder.date = (TextView) convertView
						.findViewById(R.id.userords_layout_item_date);
				holder.status_type = (TextView) convertView
						.findViewById(R.id.userords_layout_item_status_type);
				holder.status = (TextView) convertView
						.findViewById(R.id.userords_layout_item_status);
				holder.detailed = (TextView) convertView
						.findViewById(R.id.userords_layout_item_detailed);
				holder.complete = (TextView) convertView
						.findViewById(R.id.userords_layout_item_complete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.complete.setVisibility(View.VISIBLE);

			holder.date_text.setText("还款日期:");
			holder.status_type.setText("已还/总期数:");

			holder.name.setText(list.get(position).getProdName());
			// For example, returnDate "15" shows as 每月15日.
			holder.date.setText("每月" + list.get(position).getReturnDate() + "日");
			// complete and status sit side by side, so completePeriod "3" and totlePeriod "12"
			// read as 3/12.
			holder.complete.setText(list.get(position).getCompletePeriod());
			holder.status.setText("/" + list.get(position).getTotlePeriod());
			// position is final so the listener keeps the row it was bound for; rebinding a
			// recycled view replaces this listener.
			holder.detailed.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// context is the application context and only builds the Intent; startActivity
					// is the activity's own method.
					Intent intent = new Intent(context,
							UserbillRecordActivity.class);
					// The model must implement Serializable or this cast throws
					// ClassCastException; UserbillRecordActivity reads it back under "info".
					intent.putExtra("info", (Serializable) list.get(position));
					startActivity(intent);

				}
			});
			return convertView;
		}
	}

	class ViewHolder {
		private TextView name;
		private TextView date_text;
		private TextView date;
		private TextView status_type;
		private TextView status;
		private TextView detailed;
		private TextView complete;

	}

	/**
	 * The type parameters are Object, so the request list is cast back in doInBackground and the
	 * reply string in onPostExecute.
	 */
	class UserBillList extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog(); // 显示进度框
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the main thread; a null return means no reply and is handled as a network
			// error below.
			String result = MessageTool.SendMessageToServer("userBillList",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Closed before any branch so the dialog goes away on every outcome, errors included.
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "orderqry result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					// "00" means success and "55" sends the user to login. Any other code shows a
					// notice. A missing respCode throws and shows the same notice.
					if (jsonObject.getString("respCode").equals("00")) {
						UserBillListModel item;
						JSONArray array = jsonObject.getJSONArray("billList");
						// Cleared before refilling, so a repeated request replaces rows instead of
						// appending to them.
						list.clear();
						if (array.length() > 0) {
							for (int i = 0; i < array.length(); i++) {
								item = new UserBillListModel();
								JSONObject object = (JSONObject) array.get(i);
								// Every key is required. A missing key throws midway, which leaves
								// the list partly filled; the catch notifies the adapter.
								item.setBillId(object.getString("billId"));
								item.setProdCode(object.getString("prodCode"));
								item.setProdName(object.getString("prodName"));
								item.setAppDate(object.getString("appDate"));
								item.setStatus(object.getString("status"));
								item.setAmount(object.getString("amount"));
								item.setDesc(object.getString("desc"));
								item.setReturnDate(object
										.getString("returnDate"));
								item.setCompletePeriod(object
										.getString("completePeriod"));
								item.setTotlePeriod(object
										.getString("totlePeriod"));
								item.setOrgName(object.getString("orgName"));
								item.setOrderType(object.getString("orderType"));
								list.add(item);
							}
							adapter.notifyDataSetChanged();
						} else {
							// An empty array hides the list container and shows the empty message
							// instead of notifying the adapter.
							have.setVisibility(View.GONE);
							not.setVisibility(View.VISIBLE);
						}
					} else if(jsonObject.getString("respCode").equals("55")) {
						showLogin();
					} else {
						notice("数据请求失败");
					}
				} catch (Exception e) {
					// Also reached for malformed JSON or a missing billList; each such failure
					// ends in the same notice.
					e.printStackTrace();
					adapter.notifyDataSetChanged();
					notice("数据请求失败");
				}
			}
		}
	}
}
