/*
 * Shows the user's feedback history one page at a time. onCreate requests page 1, and the footer
 * button advances page and requests the next page. Feedbacklist appends parsed entries to listItem
 * and posts a message; the handler rebinds the adapter, adds or removes the footer by comparing
 * page with totlePage, and scrolls to the newest page. A failed request moves page back by one,
 * not below 1, so the next tap retries the same page.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.OpinionItem;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class OpinionItemActivity extends BasicActivity {

	private LinearLayout not_data;// 没有数据
	private ListView list;// 列表
	private ProdifyAdapter prodAdapter;
	private List<OpinionItem> listItem = new ArrayList<OpinionItem>();
	private View loadingLayout;// 获取更多
	/**
	 * Rows per page as reported by the server, with 10 as the default; the handler uses it to
	 * compute the scroll position.
	 */
	private int size = 10;
	private int page = 1;
	private int totlePage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHome(false);
		setTopTile("查看记录");
		setContent(R.layout.opinion_list_layout);

		not_data = (LinearLayout) findViewById(R.id.opinion_list_layout_not_data);
		list = (ListView) findViewById(R.id.opinion_list_layout_list);
		prodAdapter = new ProdifyAdapter(this);

		// The view returned here is the ListView footer that the handler adds and removes.
		loadingLayout = getLoadingButton(new View.OnClickListener() {

			public void onClick(View v) {
				// page is advanced before the response arrives, and a failed request takes it
				// back.
				if (page < totlePage) {
					page++;
					reqFeedbacklist(page);
				}
			}
		});

		reqFeedbacklist(page);
	}

	//反馈记录
	private void reqFeedbacklist(int page) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userName", StagingManager
				.getPhone()));
		// Only the phone number and page are sent; unlike the other requests, there is no token.
		params.add(new BasicNameValuePair("page", page + ""));
		Feedbacklist feedbacklist = new Feedbacklist();
		feedbacklist.execute(params);
	}

	//反馈记录
	class Feedbacklist extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("feedbacklist",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				// Undoes the advance made in the footer click, so page always names the last page
				// that loaded.
				if (page > 1) {
					page--;
				}
				onNetError();
			} else {
				try {
					Tools.debug("NET", "feedbacklist result:" + result);
					JSONObject json = new JSONObject((String) result);

					if (json.getString("respCode").equals("00")) {
						JSONArray jsonArray = json.getJSONArray("feedList");
						// These values are parsed before the emptiness check, so an empty page
						// still updates the totals.
						totlePage = Integer.valueOf(json.getString("totlePage"));
						size = Integer.valueOf(json.getString("size"));
						if (jsonArray.length() > 0) {
							list.setVisibility(View.VISIBLE);
							not_data.setVisibility(View.GONE);
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonobj = (JSONObject) jsonArray
										.get(i);
								OpinionItem item = new OpinionItem();
								item.setFeedbackId(jsonobj
										.getString("feedbackId"));// 反馈ID
								item.setFeedTime(jsonobj.getString("feedTime"));// 反馈日期
								item.setFeedback(jsonobj.getString("feedback"));// 反馈内容
								item.setDealDesc(jsonobj.getString("dealDesc"));// 处理信息
								item.setDealStatus(jsonobj
										.getString("dealStatus"));// 处理状态
								item.setDealTime(jsonobj.getString("dealTime"));// 处理时间
								listItem.add(item);
							}

							// Rebinding happens in the handler; it only checks that msg.obj is not
							// null.
							Message msg = new Message();
							msg.obj = listItem;
							handler.sendMessage(msg);
						} else {
							list.setVisibility(View.GONE);
							not_data.setVisibility(View.VISIBLE);
						}
					} else if (json.getString("respCode").equals("03")) {

						// Code "03" clears all loaded entries, drops the footer and shows the
						// placeholder, and page is not rolled back.
						if (list.getFooterViewsCount() > 0) {
							list.removeFooterView(loadingLayout);
						}
						listItem.clear();
						prodAdapter.notifyDataSetInvalidated();
						list.setAdapter(prodAdapter);
						list.setVisibility(View.GONE);
						not_data.setVisibility(View.VISIBLE);
					} else if (json.getString("respCode").equals("55")) {
						if (page > 1) {
							page--;
						}
						showLogin();
					} else {
						if (page > 1) {
							page--;
						}
						notice("主人，网络有问题，请从新检查一下。");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Reads listItem directly, so new entries appear once the handler rebinds the adapter.
	 */
	private class ProdifyAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		public ProdifyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return listItem.size();
		}

		@Override
		public Object getItem(int position) {
			return listItem.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ClassifyViewHolder holder;

			// Row views are inflated once and reused, and the holder in the tag keeps their child
			// views.
			if (convertView == null) {
				holder = new ClassifyViewHolder();
				convertView = inflater.inflate(
						R.layout.opinion_list_item_layout, null);
				holder.deal = (LinearLayout) convertView
						.findViewById(R.id.opinion_list_item_layout_deal);
				holder.time = (TextView) convertView
						.findViewById(R.id.opinion_list_item_layout_time);
				holder.feedback = (TextView) convertView
						.findViewById(R.id.opinion_list_item_layout_feedback);
				holder.dealDesc = (TextView) convertView
						.findViewById(R.id.opinion_list_item_layout_dealDesc);

				convertView.setTag(holder);
			} else {
				holder = (ClassifyViewHolder) convertView.getTag();
			}

			holder.time.setText(listItem.get(position).getFeedTime());
			holder.feedback.setText(listItem.get(position).getFeedback());
			// Both branches set visibility because a reused row keeps whatever state its previous
			// item left.
			if (TextUtils.isEmpty(listItem.get(position).getDealDesc())) {
				holder.deal.setVisibility(View.GONE);
			} else {
				holder.deal.setVisibility(View.VISIBLE);
				holder.dealDesc.setText(listItem.get(position).getDealDesc());
			}

			return convertView;
		}

	}

	class ClassifyViewHolder {
		private LinearLayout deal;
		private TextView dealDesc;
		private TextView time;
		private TextView feedback;

	}

	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			if (msg.obj != null) {
				// On older platform versions ListView accepts addFooterView only before an adapter
				// is set, so the adapter is detached first and set again afterwards.
				list.setAdapter(null);

				if (page < totlePage) {
					if (list.getFooterViewsCount() < 1)
						list.addFooterView(loadingLayout);
				} else {
					if (list.getFooterViewsCount() > 0)
						list.removeFooterView(loadingLayout);
				}
				list.setAdapter(prodAdapter);
				// Scrolls to the first row of the newest page; for example, page 3 with size 10
				// selects position 20.
				list.setSelection((page - 1) * size);
			}
		}
	};
}
