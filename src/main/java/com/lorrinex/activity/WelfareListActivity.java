/*
 * Shows a paged list of red-packet items for one of three statuses picked with a radio group,
 * loading each page in the background through the "redpacklist" server call. onCreate wires the
 * views, then either shows a list passed in the launching Intent or requests page 1. Switching
 * tabs slides a cursor under the buttons and calls reset, which empties the list and reloads page
 * 1 for the new status. Packlist parses the JSON reply, appends only the items whose status
 * matches the current tab to the shared listItem, and posts to handler. The handler rebinds the
 * adapter, shows or hides the load-more footer by comparing page with totlePage, and scrolls to
 * the start of the newest page.
 */
package com.lorrinex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.WelfareItem;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.hh.image.AsyncImageView;
import com.dranomex.MessageTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 福利列表
 */
public class WelfareListActivity extends BasicActivity {

	// 可用、已用、已过期
	private RadioGroup group;
	private RadioButton available, already, overdue;
	/**
	 * Backing list read directly by WelfareAdapter; it is replaced by the Intent's list or grown
	 * page by page by Packlist, and cleared by reset.
	 */
	private ArrayList<WelfareItem> listItem = new ArrayList<WelfareItem>();

	/**
	 * Container shown when there are items; not is the empty-state view shown instead.
	 */
	private LinearLayout have;
	private View not;

	private ImageView imageView;
	private int bmpW;
	/**
	 * Current X of the cursor: first the centring margin, then the target of the last tab
	 * animation, so the next slide starts where the previous one ended.
	 */
	private float offset = 0;

	private Packlist packlist = new Packlist();

	/**
	 * Status code of the selected tab ("1", "3" or "4"), sent to the server and also used to
	 * filter the returned items.
	 */
	private String packStatus;

	private ListView listView;
	private View loadingLayout;
	private WelfareAdapter adapter;

	/**
	 * Items per page as reported by the server, used only to compute the scroll position after a
	 * page loads.
	 */
	private int size = 10;
	/**
	 * Last requested page, 1-based; Packlist decrements it when a request fails so the retry asks
	 * for the same page again.
	 */
	private int page = 1;
	private int totlePage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("红包列表");
		setContent(R.layout.welfare_list_layout);

		group = (RadioGroup) findViewById(R.id.welfare_list_layout_radioGroup);
		available = (RadioButton) findViewById(R.id.welfare_list_layout_available);
		already = (RadioButton) findViewById(R.id.welfare_list_layout_already);
		overdue = (RadioButton) findViewById(R.id.welfare_list_layout_overdue);

		have = (LinearLayout) findViewById(R.id.welfare_list_layout_have);
		not = findViewById(R.id.welfare_list_layout_not);
		listView = (ListView) findViewById(R.id.welfare_list_layout_listView);
		adapter = new WelfareAdapter(getApplicationContext());
		listView.setAdapter(adapter);

		// The footer asks for the next page only while pages remain, e.g. page 2 of 3 requests
		// page 3, and page 3 of 3 does nothing.
		loadingLayout = getLoadingButton(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (page < totlePage) {
					page++;
					redPacklist(page, packStatus);
				}

			}
		});

		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The cursor moves to tab index times the first button's width, e.g. a width of
				// 360 puts the third tab at 720.
				switch (checkedId) {
				case R.id.welfare_list_layout_available:
					initImage(offset, available.getWidth() * 0);
					packStatus = "1";
					reset();
					break;
				case R.id.welfare_list_layout_already:
					initImage(offset, available.getWidth() * 1);
					packStatus = "3";
					reset();
					break;
				case R.id.welfare_list_layout_overdue:
					initImage(offset, available.getWidth() * 2);
					packStatus = "4";
					reset();
					break;
				}
			}
		});

		InitImageView();
		packStatus = "1";

		// A list passed in skips the first request; page stays 1, and a non-empty list is routed
		// through handler so that the footer matches totlePage.
		if (getIntent().getSerializableExtra("listItem") != null) {
			listItem = (ArrayList<WelfareItem>) getIntent().getSerializableExtra("listItem");

			if (listItem.size() <= 0) {
				have.setVisibility(View.GONE);
				not.setVisibility(View.VISIBLE);
			} else {
				totlePage = getIntent().getIntExtra("totlePage", 1);
				Message message = new Message();
				message.obj = listItem;
				handler.sendMessage(message);
			}
		} else {
			redPacklist(page, packStatus);
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				Intent it = new Intent(getApplicationContext(), WelfareDetailsActivity.class);
				it.putExtra("item", (Serializable) listItem.get(position));
				startActivity(it);
			}
		});
	}

	/**
	 * 初始化动画，这个就是页卡滑动时，下面的横线也滚动的效果
	 */
	private void InitImageView() {
		imageView = (ImageView) findViewById(R.id.welfare_list_layout_cursor);
		// The drawable is decoded only to read its pixel width for centring.
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.bg_choose).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenW = dm.widthPixels;
		// Centres the cursor in the first third with integer division, e.g. a 1080 screen and a
		// 120 bitmap give (360 - 120) / 2 = 120.
		offset = (screenW / 3 - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		imageView.setImageMatrix(matrix);
	}

	/**
	 * 页卡切换动画
	 *
	 * @param fromXDelta
	 * @param toXDelta
	 */
	private void initImage(float fromXDelta, float toXDelta) {
		offset = toXDelta;
		Animation animation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
		// Without fill-after, the cursor would jump back to its layout position when the animation
		// ends.
		animation.setFillAfter(true);
		animation.setDuration(300);
		imageView.startAnimation(animation);
	}

	/**
	 * 重置list处理
	 */
	private void reset() {
		listItem.clear();
		page = 1;
		// Footer changes are made while no adapter is set, because older ListView versions accept
		// addFooterView only before setAdapter.
		listView.setAdapter(null);
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(loadingLayout);
		}
		listView.setAdapter(adapter);
		redPacklist(page, packStatus);
	}

	/**
	 * Builds the form parameters for one page and starts a new task each time, since an AsyncTask
	 * instance can run only once.
	 */
	private void redPacklist(int page, String packStatus) {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		list.add(new BasicNameValuePair("token", StagingManager.getToken()));
		list.add(new BasicNameValuePair("userPackId", ""));
		list.add(new BasicNameValuePair("page", page + ""));
		list.add(new BasicNameValuePair("packStatus", packStatus));
		list.add(new BasicNameValuePair("prodType", "PROD10002"));
		packlist = new Packlist();
		packlist.execute(list);
	}

	/**
	 * Reacts only to a non-null obj. For page 3 and size 10, it scrolls to row 20, the first row
	 * of the newest page.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.obj != null) {
				listView.setAdapter(null);
				if (page < totlePage) {
					if (listView.getFooterViewsCount() < 1) {
						listView.addFooterView(loadingLayout);
					}
				} else {
					if (listView.getFooterViewsCount() > 0) {
						listView.removeFooterView(loadingLayout);
					}
				}
				listView.setAdapter(adapter);
				listView.setSelection((page - 1) * size);
			}
		}
	};

	/**
	 * Shows a progress dialog, sends the request off the UI thread, and handles the reply on the
	 * UI thread, updating listItem, page and totlePage.
	 */
	class Packlist extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			return MessageTool.SendMessageToServer("redpacklist", (List<BasicNameValuePair>) params[0]);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			// A null result is treated as a network failure; rolling page back lets the footer
			// retry the same page.
			if (result == null) {
				if (page > 1) {
					page--;
				}
				onNetError();
			} else {
				try {
					Tools.debug("NET", "redpacklist result:" + result);
					JSONObject object = new JSONObject((String) result);

					// "00" is success; totlePage and size arrive as strings and are parsed before
					// any item is read.
					if (object.getString("respCode").equals("00")) {
						totlePage = Integer.valueOf(object.getString("totlePage"));
						size = Integer.valueOf(object.getString("size"));
						JSONArray array = object.getJSONArray("redPackList");
						// An empty array on any page shows the empty view, even if earlier pages
						// already filled the list.
						if (array.length() > 0) {
							have.setVisibility(View.VISIBLE);
							not.setVisibility(View.GONE);
							for (int i = 0; i < array.length(); i++) {
								JSONObject t = (JSONObject) array.get(i);
								WelfareItem item = new WelfareItem();
								item.setUserPackId(t.getString("userPackId"));
								item.setPackAmt(t.getString("packAmt"));
								item.setCreateDate(t.getString("createDate"));
								item.setEffeEndDate(t.getString("effeEndDate"));
								item.setPackStatus(t.getString("packStatus"));
								item.setProdType(t.getString("prodType"));
								item.setStartEffeDate(t.getString("startEffeDate"));
								item.setPackName(t.getString("packName"));
								item.setUseDate(t.getString("useDate"));
								item.setPackDesc(t.getString("packDesc"));
								item.setUseDesc(t.getString("useDesc"));
								item.setImgPathSmall(t.getString("imgPathSmall"));
								item.setImgPathMid(t.getString("imgPathMid"));
								item.setImgPathBig(t.getString("imgPathBig"));

								// Items with a status other than the current tab's are dropped, so
								// a page can add fewer rows than size.
								if (t.getString("packStatus").equals(packStatus)) {
									listItem.add(item);
								}
							}

							Message message = new Message();
							message.obj = listItem;
							handler.sendMessage(message);

						} else {
							have.setVisibility(View.GONE);
							not.setVisibility(View.VISIBLE);
						}
					} else if (object.getString("respCode").equals("03")) {
						if (listView.getFooterViewsCount() > 0) {
							listView.removeFooterView(loadingLayout);
						}
						listItem.clear();
						adapter.notifyDataSetInvalidated();
						listView.setAdapter(adapter);
						have.setVisibility(View.GONE);
						not.setVisibility(View.VISIBLE);
					} else if (object.getString("respCode").equals("55")) {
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

	private class WelfareAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public WelfareAdapter(Context context) {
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
			// Reuses recycled rows through the holder stored in the view's tag, so findViewById
			// runs only when a row is first inflated.
			ClassifyViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ClassifyViewHolder();
				convertView = this.inflater.inflate(R.layout.welfare_list_item_layout, null);
				viewHolder.packAmt_ll = (LinearLayout) convertView.findViewById(R.id.welfare_list_item_layout_packAmt_ll);
				viewHolder.logo = (AsyncImageView) convertView.findViewById(R.id.welfare_list_item_layout_logo);
				viewHolder.packAmt = (TextView) convertView.findViewById(R.id.welfare_list_item_layout_packAmt);
				viewHolder.effeEndDate = (TextView) convertView.findViewById(R.id.welfare_list_item_layout_effeEndDate);
				viewHolder.packName = (TextView) convertView.findViewById(R.id.welfare_list_item_layout_packName);
				viewHolder.image = (ImageView) convertView.findViewById(R.id.welfare_list_item_layout_image);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ClassifyViewHolder) convertView.getTag();
			}

			// 没有图片地址时显示默认图
			if (TextUtils.isEmpty(listItem.get(position).getImgPathBig())) {
				viewHolder.logo.setImageResource(R.drawable.pic_red);
			} else {
				viewHolder.logo.setUrl(listItem.get(position).getImgPathBig());
			}
			viewHolder.packAmt.setText(listItem.get(position).getPackAmt());
			viewHolder.effeEndDate.setText("有效期至：" + listItem.get(position).getEffeEndDate());
			viewHolder.packName.setText(listItem.get(position).getPackName());

			// Each case sets the background, the stamp's visibility and its image explicitly,
			// because a recycled row may still show another status's stamp; statuses other than
			// "3" and "4" look like "1".
			switch (listItem.get(position).getPackStatus()) {
			case "1":
				viewHolder.packAmt_ll.setBackgroundResource(R.drawable.yuanjiao_red_style_backgroud);
				viewHolder.image.setVisibility(View.GONE);
				break;
			case "3":
				viewHolder.packAmt_ll.setBackgroundResource(R.drawable.yuanjiao_red_style_backgroud);
				viewHolder.image.setVisibility(View.VISIBLE);
				viewHolder.image.setImageResource(R.drawable.seal_used);
				break;
			case "4":
				viewHolder.packAmt_ll.setBackgroundResource(R.drawable.yuanjiao_grey_style_background2);
				viewHolder.image.setVisibility(View.VISIBLE);
				viewHolder.image.setImageResource(R.drawable.seal_expired);
				break;
			default:
				viewHolder.packAmt_ll.setBackgroundResource(R.drawable.yuanjiao_red_style_backgroud);
				viewHolder.image.setVisibility(View.GONE);
				break;
			}
			return convertView;
		}
	}

	/**
	 * Caches a row's child views for getView so that recycled rows skip the lookups.
	 */
	class ClassifyViewHolder {
		private LinearLayout packAmt_ll;
		private AsyncImageView logo;
		private TextView packAmt;
		private TextView effeEndDate;
		private TextView packName;
		private ImageView image;
	}

}
