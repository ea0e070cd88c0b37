/*
 * Lists the current user's bill applications and lets the user open one for detail and signing.
 * onCreate binds the list view to StaAdapter and starts Orderqry, which posts the phone, token, an
 * empty billId and type "1" to "userBillList", parses the returned billList into the shared list
 * field and refreshes the adapter. Tapping a row's detail view stores its position in tempID and
 * starts UserordsDetailsActivity for a result. A result code of 20 marks that row as signed ("7")
 * locally, without fetching again.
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

public class UserordsActivity extends BasicActivity{
	/**
	 * Rows read straight from the list field, so every change to list must be followed by
	 * notifyDataSetChanged before the view reflects it.
	 */
	private StaAdapter adapter;
	private List<UserBillListModel> list = new ArrayList<UserBillListModel>();
	private LinearLayout have;
	private ListView listview;
	private TextView not;
	
	/**
	 * Holds the position of the row last opened for detail. It stays -1 until a row is tapped, so
	 * onActivityResult ignores any result that arrives before then.
	 */
	private int tempID = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.userords_layout);
		setHome(false);
		setTopTile("申请记录");
		have = (LinearLayout) findViewById(R.id.userords_layout_have);
		listview = (ListView) findViewById(R.id.userords_layout_listview);
		not = (TextView) findViewById(R.id.userords_layout_not);
		// The empty-state text starts hidden and is shown only when the server returns an empty
		// billList.
		not.setVisibility(View.GONE);
		adapter = new StaAdapter(this.getApplicationContext());
		listview.setAdapter(adapter);
		reqOrderqry();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(tempID == -1){
			return;
		}
		// UserordsDetailsActivity sets 20 only after a successful signing. Only resultCode is
		// tested, not requestCode. The first visible position is saved and restored so the list
		// does not jump when it redraws.
		if(resultCode == 20){
			int l = listview.getFirstVisiblePosition();
			list.get(tempID).setStatus("7");
			adapter.notifyDataSetChanged();
			listview.setSelection(l);
		}
	}
	
	/**
	 * 申请列表
	 */
	private void reqOrderqry(){
		// This local list of request parameters hides the field of the same name. Orderqry fills
		// the field, not this list.
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("billId", ""));
		list.add(new BasicNameValuePair("type", "1"));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Orderqry orderqry = new Orderqry();
		orderqry.execute(list);
	}
	
	class Orderqry extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}
		
		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the UI thread. params[0] must be the parameter list built in reqOrderqry,
			// and a null reply is handled in onPostExecute as a network error.
			String result=MessageTool.SendMessageToServer("userBillList",(List<BasicNameValuePair>)params[0]);
			return result;
		}
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if(result == null){
				// A null reply leaves the current rows and views as they were.
				onNetError();
			}else{
				try {
					Tools.debug("NET", "orderqry result:"+result);
					JSONObject jsonObject = new JSONObject((String) result);
					// "00" is success and "55" sends the user to login. Any other code shows a
					// generic failure. A parse error shows the same failure.
					if (jsonObject.getString("respCode").equals("00")) {
						JSONArray array = jsonObject.getJSONArray("billList");
						// Every field is required: getString throws on a missing key. That ends
						// parsing in the catch below, which notifies the adapter.
						list.clear();
						if(array.length()>0){
							for(int i=0; i<array.length(); i++ ){
								UserBillListModel m  = new UserBillListModel();
								JSONObject object = (JSONObject) array.get(i);
								m.setBillId(object.getString("billId"));//订单号 
								m.setProdCode(object.getString("prodCode"));//产品代码
								m.setProdName(object.getString("prodName"));//产品名称
								m.setAppDate(object.getString("appDate"));//申请日期
								m.setStatus(object.getString("status"));//状态
								m.setFirAmt(object.getString("firAmt"));//首付
								m.setSaleAmt(object.getString("saleAmt"));//消费金额
								m.setAmount(object.getString("amount"));//分期金额
								m.setDesc(object.getString("desc"));//失败原因
								m.setReturnDate(object.getString("returnDate"));//返回日期
								m.setCompletePeriod(object.getString("completePeriod"));//已还期数
								m.setTotlePeriod(object.getString("totlePeriod"));//总期数
								m.setOrgName(object.getString("orgName"));//机构名称
								m.setOrderType(object.getString("orderType"));//申请类型
								list.add(m);
							}
							adapter.notifyDataSetChanged();
						}else{
							// An empty billList swaps the list container for the empty-state text.
							have.setVisibility(View.GONE);
							not.setVisibility(View.VISIBLE);
						}
					} else if (jsonObject.getString("respCode").equals("55")) {
						showLogin();
					}else{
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
	 * 申请记录信息适配器
	 */
	private class StaAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		private Context context;
		/**
		 * Both the inflater and the context come from the application context passed in onCreate.
		 * The context is used for colour lookups and for the detail intent.
		 */
		public StaAdapter(Context c){
			this.inflater = LayoutInflater.from(c);
			this.context = c;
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
			ViewHolder holder = null;
			// A recycled row carries its ViewHolder in its tag, so the four findViewById lookups
			// run only when a row is first inflated.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.userords_layout_item,null);
				holder.name = (TextView) convertView.findViewById(R.id.userords_layout_item_name);
				holder.date = (TextView) convertView.findViewById(R.id.userords_layout_item_date);
				holder.status = (TextView) convertView.findViewById(R.id.userords_layout_item_status);
				holder.detailed = (TextView) convertView.findViewById(R.id.userords_layout_item_detailed);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(list.get(position).getProdName());
			holder.date.setText(list.get(position).getAppDate());
			// Statuses 1, 2, 3 and 7 set the status text and colour; any other status clears the text.
			switch(list.get(position).getStatus()) {
			case "1"://审批中
				holder.status.setText("审批中");
				holder.status.setTextColor(context.getResources().getColor(R.color.orange1));
				break;
			case "2"://待签约
				holder.status.setText("待签约");
				holder.status.setTextColor(context.getResources().getColor(R.color.green2));
				break;
			case "3"://未批准
				holder.status.setText("未批准");
				holder.status.setTextColor(context.getResources().getColor(R.color.red0));
				break;
			case "7"://已签约
				holder.status.setText("已签约");
				holder.status.setTextColor(context.getResources().getColor(R.color.green2));
				break;
			default:
				holder.status.setText("");
				break;
			}
			// The listener is set again on every bind, so its captured position matches the model
			// this recycled row now shows. For example, a row first used for position 0 and then
			// reused for position 12 opens item 12 and sets tempID to 12.
			holder.detailed.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tempID = position;
					Intent intent = new Intent(context,UserordsDetailsActivity.class);
					// The model is sent as a Serializable extra under "info", which
					// UserordsDetailsActivity reads back. Request code 20 routes the reply to
					// onActivityResult.
					intent.putExtra("info", (Serializable) list.get(position));
					startActivityForResult(intent, 20);
				}
			});
			return convertView;
		}
	}
	class ViewHolder{
		private TextView name;		//产品名称
		private TextView date;		//申请日期
		private TextView status;	//状态
		private TextView detailed;	//查看详情
	}
}
