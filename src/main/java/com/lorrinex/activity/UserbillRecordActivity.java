/*
 * Lists the payment periods of one installment bill and opens a paged detail view on tap. onCreate
 * takes the bill model from the "info" extra, wires PalinAdapter to the shared userPalin list and
 * sets the row click handler, then reqUserPalinList posts the bill id to the "userPalinList"
 * service through the UserBillList AsyncTask. Its onPostExecute sets the product name header,
 * appends the parsed periods to userPalin and refreshes the adapter. A row tap passes the whole
 * list, the tapped position and prodName to UserbillDetailsActivity.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.UserBillListModel;
import com.lorrinex.model.UserPalin;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/*
 *  分期详情查询 
 */

public class UserbillRecordActivity extends BasicActivity {

	private TextView name;
	private ListView list;
	private PalinAdapter adapter;
	/**
	 * Read by PalinAdapter and sent whole to the detail screen; it is filled only by
	 * UserBillList.onPostExecute.
	 */
	private ArrayList<UserPalin> userPalin = new ArrayList<UserPalin>();
	/**
	 * Set from the reply before the adapter is notified, so rows exist only once the name is
	 * loaded.
	 */
	private String prodName;
	private UserBillListModel item;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.userbill_record_layout);
		setHome(false);// 是否显示主页图标
		setTopTile("账单明细");// 标题

		// The "info" extra must be present; reqUserPalinList reads its bill id and throws
		// NullPointerException on a null model.
		item = (UserBillListModel) getIntent().getSerializableExtra("info");
		name = (TextView) findViewById(R.id.userbill_record_layout_name);
		list = (ListView) findViewById(R.id.userbill_record_layout_list);

		adapter = new PalinAdapter(getApplicationContext());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(UserbillRecordActivity.this,
						UserbillDetailsActivity.class);
				// The ArrayList travels as a Serializable extra, so UserPalin must be
				// serializable; position indexes both this list and the detail pages, which are
				// built in the same order.
				intent.putExtra("userPalin", userPalin);
				intent.putExtra("position", position);
				intent.putExtra("prodName", prodName);
				startActivity(intent);
			}
		});
		reqUserPalinList();
	}

	// 账单列表请求
	private void reqUserPalinList() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		// The bill id alone selects which bill's periods come back; palinId is sent empty.
		list.add(new BasicNameValuePair("billId", item.getBillId()
				));
		list.add(new BasicNameValuePair("palinId", ""));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		UserBillList userBillList = new UserBillList();
		userBillList.execute(list);
	}

	private class PalinAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		private Context context;

		public PalinAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			this.context = context;
		}

		@Override
		public int getCount() {
			return userPalin.size();
		}

		@Override
		public Object getItem(int position) {
			return userPalin.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.userbill_record_layout_item,
						null);
				holder.item_ll = (LinearLayout) convertView
						.findViewById(R.id.userbill_record_layout_item_ll);
				holder.period = (TextView) convertView
						.findViewById(R.id.userbill_record_layout_item_period);
				holder.date = (TextView) convertView
						.findViewById(R.id.userbill_record_layout_item_date);
				holder.amount = (TextView) convertView
						.findViewById(R.id.userbill_record_layout_item_amount);

				holder.status = (TextView) convertView
						.findViewById(R.id.userbill_record_layout_item_status);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Even positions get grey4 and odd ones white, so rows 0, 1, 2 read grey4, white,
			// grey4; both branches set it so a recycled view never keeps the wrong stripe.
			if (position % 2 == 0) {
				holder.item_ll.setBackgroundResource(R.color.grey4);
			} else {
				holder.item_ll.setBackgroundResource(R.color.white);
			}

			holder.period.setText(userPalin.get(position).getPeriod());
			holder.date.setText(userPalin.get(position).getPalinReturnDate());
			holder.amount.setText(userPalin.get(position).getAmount());

			// Same mapping as the detail screen: "1", "2" and "3" have their own label and color,
			// any other code shows the in-progress label in orange1, and a null status throws in
			// the switch.
			String status = userPalin.get(position).getStatus();
			switch (status) {
			case "1":
				holder.status.setText("等待还款");
				holder.status
						.setTextColor(context.getResources().getColor(R.color.grey3));
				break;
			case "2":
				holder.status.setText("还款成功");
				holder.status
						.setTextColor(context.getResources().getColor(R.color.green));
				break;
			case "3":
				holder.status.setText("还款失败");
				holder.status
						.setTextColor(context.getResources().getColor(R.color.red0));
				break;
			default:
				holder.status.setText("处理中");
				holder.status.setTextColor(context.getResources().getColor(
						R.color.orange1));
				break;
			}
			
			return convertView;
		}
	}

	class ViewHolder {
		private LinearLayout item_ll;
		private TextView period;
		private TextView date;
		private TextView amount;
		private TextView status;

	}

	/**
	 * Same task shape as in UserbillActivity: Object type parameters, so the request list and
	 * reply string are cast back by hand.
	 */
	class UserBillList extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog(); // 显示进度框
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("userPalinList",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Closed before any branch so the dialog is dismissed for null replies, parse errors
			// and every response code.
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {
				try {
					Tools.debug("NET", "orderqry result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);
					if (jsonObject.getString("respCode").equals("00")) {

						// A missing prodName throws before any row is parsed, leaving userPalin
						// unchanged.
						prodName = jsonObject.getString("prodName");
						name.setText(prodName);
						JSONArray array = jsonObject.getJSONArray("palinList");
						UserPalin item;
						// Periods are appended without clearing userPalin; every key is required,
						// and a missing one stops parsing after the rows already added.
						for (int i = 0; i < array.length(); i++) {
							item = new UserPalin();
							JSONObject object = (JSONObject) array.get(i);
							item.setPalinId(object.getString("palinId"));
							item.setPeriod(object.getString("period"));
							item.setStatus(object.getString("status"));
							item.setAmount(object.getString("amount"));
							item.setDesc(object.getString("desc"));
							item.setPalinReturnDate(object.getString("palinReturnDate"));
							item.setReturnDate(object.getString("returnDate"));
							item.setReturnAmount(object.getString("returnAmount"));
							userPalin.add(item);
						}
						// An empty palinList just leaves the list empty; there is no separate
						// empty view on this screen.
						adapter.notifyDataSetChanged();
					} else if(jsonObject.getString("respCode").equals("55")) {
						showLogin();
					} else {
						notice("数据请求失败");
					}
				} catch (Exception e) {
					// Parse failures are only printed: no notice is shown and the adapter is not
					// notified here.
					e.printStackTrace();
				}
			}
		}
	}
}
