/*
 * Shows the user's red-packet balance and packet list, and starts the red-packet grab flow. Each
 * resume clears the collected items and runs Packlist for the first page; its result sets the
 * balance text and fills listItem. Tapping the list area passes those items and the page count to
 * WelfareListActivity. Tapping submit disables the button and runs Activitieslist, which opens
 * either a web page or the grab screen for the first activity returned. Both tasks show a progress
 * dialog before the request and close it when the result arrives.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.Activities;
import com.lorrinex.model.WelfareItem;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class MyWelfareActivity extends BasicActivity {
	private TextView redBalance;// 红包剩余金额
	private Button submit;// 抢红包
	private LinearLayout welfareList;// 红包列表
	/**
	 * Packlist appends parsed packets here; the whole list is put into the intent extras when the
	 * list area is tapped.
	 */
	private ArrayList<WelfareItem> listItem = new ArrayList<WelfareItem>();// 红包列表数据
	/**
	 * Nothing in this class changes page, so every resume requests page 1.
	 */
	private int page = 1;// 页码
	/**
	 * Overwritten from each packet-list response before respCode is checked, so a failed response
	 * with a totlePage value still updates it.
	 */
	private int totlePage = 1;// 总页数
	/**
	 * Set only when the activity list returns at least one entry; the grab screen receives it
	 * whole.
	 */
	private Activities item;// 福利item

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHome(false);
		setTopTile("我的红包");
		setContent(R.layout.my_welfare_layout);
		redBalance = (TextView) findViewById(R.id.my_welfare_layout_redBalance);
		submit = (Button) findViewById(R.id.my_welfare_layout_submit);
		welfareList = (LinearLayout) findViewById(R.id.my_welfare_layout_list);

		// One listener serves both views and tells them apart by identity.
		submit.setOnClickListener(clickListener);
		welfareList.setOnClickListener(clickListener);

	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == submit) {
				// The button stays disabled after this; only Packlist re-enables it, on a null
				// result or a respCode other than "00".
				submit.setEnabled(false);
				submit.setFocusable(false);
				reqActivitieslist();
			}
			if (v == welfareList) {
				Intent intent = new Intent(getApplicationContext(),
						WelfareListActivity.class);
				intent.putExtra("listItem", listItem);
				intent.putExtra("totlePage", totlePage);
				startActivity(intent);
			}

		}
	};

	@Override
	protected void onResume() {
		super.onResume();

		// Packlist only appends, so without this clear each return to the screen would add the
		// same packets again.
		listItem.clear();
		redPacklist(page);
	}

	//我的红包列表
	private void redPacklist(int page) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userName", StagingManager
				.getPhone()));
		params.add(new BasicNameValuePair("token", StagingManager.getToken()));
		params.add(new BasicNameValuePair("userPackId", ""));
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("packStatus", "1"));
		params.add(new BasicNameValuePair("prodType", "PROD10002"));
		Packlist packlist = new Packlist();
		packlist.execute(params);
	}

	//我的红包列表
	class Packlist extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("redpacklist",
					(List<BasicNameValuePair>) params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				submit.setEnabled(true);
				submit.setFocusable(true);
				onNetError();
			} else {
				try {
					Tools.debug("NET", "redpacklist result:" + result);
					JSONObject json = new JSONObject((String) result);
					// A missing or non-numeric totlePage throws here, so the exception handler
					// below runs and the balance and list are left as they were.
					totlePage = Integer.valueOf(json.getString("totlePage"));

					if (json.getString("respCode").equals("00")) {
						redBalance.setText(json.getString("redBalance") + "学币");

						JSONArray jsonArray = json.getJSONArray("redPackList");
						// An empty array leaves listItem empty, with no message shown.
						if (jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonobj = (JSONObject) jsonArray
										.get(i);
								WelfareItem welfare = new WelfareItem();
								welfare.setUserPackId(jsonobj
										.getString("userPackId"));// 红包用户ID
								welfare.setPackAmt(jsonobj.getString("packAmt"));// 红包金额
								welfare.setCreateDate(jsonobj
										.getString("createDate"));// 创建时间
								welfare.setEffeEndDate(jsonobj
										.getString("effeEndDate"));// 失效结束时间
								welfare.setPackStatus(jsonobj
										.getString("packStatus"));// 红包状态
								welfare.setProdType(jsonobj.getString("prodType"));// 红包类型（使用该红包关系到的场景）
								welfare.setStartEffeDate(jsonobj.getString("startEffeDate"));// 失效开始时间
								welfare.setPackName(jsonobj.getString("packName"));// 红包名称
								welfare.setUseDate(jsonobj.getString("useDate"));// 使用时间
								welfare.setPackDesc(jsonobj.getString("packDesc"));// 红包描述
								welfare.setUseDesc(jsonobj.getString("useDesc"));// 使用描述
								welfare.setImgPathSmall(jsonobj
										.getString("imgPathSmall"));// 小图预览路径
								welfare.setImgPathMid(jsonobj
										.getString("imgPathMid"));// 中图预览路径
								welfare.setImgPathBig(jsonobj
										.getString("imgPathBig"));// 大图预览路径
								// Items are appended in the order the server sends them.
								listItem.add(welfare);
							}
						}

					} else {
						submit.setEnabled(true);
						submit.setFocusable(true);
						notice("主人，网络有问题，请从新检查一下。");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}

	//获取单个福利时间活动
	private void reqActivitieslist() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userName", StagingManager
				.getPhone()));
		params.add(new BasicNameValuePair("token", StagingManager.getToken()));
		params.add(new BasicNameValuePair("packId", ""));
		Activitieslist activities = new Activitieslist();
		activities.execute(params);
	}

	//获取单个福利时间活动
	class Activitieslist extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("activitieslist",
					(List<BasicNameValuePair>) params[0]);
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
					Tools.debug("NET", "activitieslist result:" + result);
					JSONObject json = new JSONObject((String) result);

					if (json.getString("respCode").equals("00")) {
						JSONArray jsonArray = json
								.getJSONArray("activitiesList");
						if (jsonArray.length() > 0) {
							// Only the first activity is used; any further entries are ignored.
							JSONObject jsonobj = (JSONObject) jsonArray.get(0);
							item = new Activities();
							item.setPackId(jsonobj.getString("packId"));// 红包活动ID
							item.setPackName(jsonobj.getString("packName"));// 红包名称
							item.setDay(jsonobj.getString("day"));// 抢红天数
							item.setStartDate(jsonobj.getString("startDate"));// 抢红包开始时间
							item.setEndDate(jsonobj.getString("endDate"));// 抢红包结束时间
							item.setStartEffeDate(jsonobj
									.getString("startEffeDate"));// 失效开始时间
							item.setEffeEndDate(jsonobj
									.getString("effeEndDate"));// 失效结束时间
							item.setTotalAmt(jsonobj.getString("totalAmt"));// 总金额
							item.setJoinUserCount(jsonobj
									.getString("joinUserCount"));// 分享人数
							item.setPackCount(jsonobj.getString("packCount"));// 红包数量
							item.setEachPackAmt(jsonobj
									.getString("eachPackAmt"));// 每份金额
							item.setImgPathSmall(jsonobj
									.getString("imgPathSmall"));// 红包活动图片(小图)
							item.setImgPathMid(jsonobj.getString("imgPathMid"));// 红包活动图片(中图)
							item.setImgPathBig(jsonobj.getString("imgPathBig"));// 红包活动图片（大图）
							item.setPackDesc(jsonobj.getString("packDesc"));// 红包类型描述
							item.setPackCode(jsonobj.getString("packCode"));// 红包类型编号
							item.setJoined(jsonobj.getString("joined"));// 参与状态
							item.setRemark(jsonobj.getString("remark"));// 备注
							item.setHtmlUrl(jsonobj.getString("htmlUrl"));// 返回活动页面地址

							// A non-empty htmlUrl opens AgreementDetailsActivity with agreement 9
							// and the URL as path; otherwise RobWelfareActivity opens with the
							// parsed item.
							if (!TextUtils.isEmpty(jsonobj.getString("htmlUrl"))) {
								Intent intent = new Intent();
								intent.setClass(getApplicationContext(),
										AgreementDetailsActivity.class);
								intent.putExtra("agreement", 9);
								intent.putExtra("path",
										jsonobj.getString("htmlUrl"));
								startActivity(intent);
							} else {
								Intent intent = new Intent();
								intent.setClass(getApplicationContext(),
										RobWelfareActivity.class);
								intent.putExtra("item", item);
								startActivity(intent);
							}
						} else {
							notice("主人，暂时没有红包发放");
						}
					} else if (json.getString("respCode").equals("03")) {
						notice("主人，对不起，现在没有抢红包活动");
					} else {
						notice("主人，网络有问题，请重新检查一下。");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
}
