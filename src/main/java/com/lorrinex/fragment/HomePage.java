/*
 * Shows the home screen: a banner carousel, three action buttons, a scrolling line of
 * per-university totals and a grid of organizations fetched from the server. onCreateView finds
 * the views. onActivityCreated then attaches the listeners and the grid adapter and starts the
 * Transum background request. When the request returns, its JSON fills listTrans and orgInfoList.
 * The grid adapter reads orgInfoList by position, and so does the item click handler. The loan
 * button runs a chain of login, profile and pay-password checks, read from StagingManager, before
 * it opens the loan screen.
 */
package com.lorrinex.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.activity.AlculationActivity;
import com.lorrinex.activity.LoanActivity;
import com.lorrinex.activity.LoginActivity;
import com.lorrinex.activity.MainActivity;
import com.lorrinex.activity.OrgDetailsActivity;
import com.lorrinex.activity.RepaymentListActivity;
import com.lorrinex.activity.SetPayPassword;
import com.lorrinex.activity.UserresActivity;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.OrgInfo;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.lorrinex.view.VerticalScrollTextView;
import com.hh.image.AsyncImageView;
import com.dranomex.MessageTool;
import com.tianshicoffeeom.app.imgscroll.MyImgScroll;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePage extends Fragment {

	private MyImgScroll viewPager;
	private List<View> listViews; // 图片组
	private TextView orders;// 订单数

	private Button repayment;
	private Button loan;
	private Button alculation;

	private GridView orgInfo;
	private LinearLayout info_ll;

	private OrgInfoAdapter orgInfoAdapter;

	/**
	 * Shared by the adapter, the item click listener and Transum.onPostExecute; it stays empty
	 * until a request returns respCode "00".
	 */
	private List<OrgInfo> orgInfoList = new ArrayList<OrgInfo>();

	private MainActivity main;

	/**
	 * Holds the text lines for the vertical ticker; they are rebuilt on each successful response.
	 */
	private List<String> listTrans = new ArrayList<String>();
	private VerticalScrollTextView scrollText;

	private LinearLayout layout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		InitViewPager();
		main = (MainActivity) getActivity();
		View view = inflater
				.inflate(R.layout.home_page_view, container, false);
		layout = (LinearLayout) view
				.findViewById(R.id.home_page_view_trans_rl);
		viewPager = (MyImgScroll) view.findViewById(R.id.viewpager);

		viewPager.start(getActivity(), listViews, 4000, null, 0, 0, 0, 0);
		Display display = getActivity().getWindow().getWindowManager()
				.getDefaultDisplay();

		// The banner height is the screen height divided by 3.5 and truncated to int: a 1920 px
		// display gives 548 (548.57 truncated).
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, (int) (display.getHeight() / 3.5));

		viewPager.setLayoutParams(params);

		orders = (TextView) view.findViewById(R.id.home_page_view_orders);
		scrollText = (VerticalScrollTextView) view
				.findViewById(R.id.home_page_view_scroll_text);

		repayment = (Button) view.findViewById(R.id.home_page_view_repayment);
		loan = (Button) view.findViewById(R.id.home_page_view_loan);
		alculation = (Button) view.findViewById(R.id.home_page_view_alculation);

		info_ll = (LinearLayout) view
				.findViewById(R.id.home_page_view_org_info_ll);
		orgInfo = (GridView) view.findViewById(R.id.home_page_view_org_info);
		return view;
	}

	/**
	 * Builds one ImageView per banner drawable, stretched with FIT_XY; its click listener does
	 * nothing.
	 */
	private void InitViewPager() {

		listViews = new ArrayList<View>();
		int[] imageResId = {

		R.drawable.home_banner1, R.drawable.home_banner2,
				R.drawable.home_banner3, };
		for (int i = 0; i < imageResId.length; i++) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			imageView.setImageResource(imageResId[i]);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			listViews.add(imageView);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		repayment.setOnClickListener(clickListener);
		loan.setOnClickListener(clickListener);
		alculation.setOnClickListener(clickListener);
		orgInfoAdapter = new OrgInfoAdapter(getActivity());
		orgInfo.setAdapter(orgInfoAdapter);
		orgInfo.setOnItemClickListener(itemClickListener);
		// Starts the request only after the adapter is set, so notifyDataSetChanged in
		// onPostExecute has an adapter to refresh.
		reqTransum();

	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long id) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), OrgDetailsActivity.class);
			// pos indexes orgInfoList directly, the same positions the adapter uses in getItem.
			intent.putExtra("org", orgInfoList.get(pos).getOrgName());
			intent.putExtra("orgId", orgInfoList.get(pos).getOrgId());
			intent.putExtra("desc", orgInfoList.get(pos).getOrg_desc());
			getActivity().startActivity(intent);
		}
	};
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Repayment needs a stored phone number; an empty one sends the user to LoginActivity
			// instead.
			if (v == repayment) {
				if (TextUtils.isEmpty(StagingManager.getPhone())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(getActivity(), RepaymentListActivity.class);
					startActivity(intent);
				}
			} else if (v == loan) {
				// The checks run in order, and the first match wins: not logged in, then profile
				// state "1", then no pay password, then state "0" (pending notice), then state "2"
				// with an available credit line that parses to 0 or less. If none match,
				// LoanActivity opens. For example, state "2" with credit "0.00" parses to 0.0 and
				// shows the zero-credit notice. An empty credit string skips the parse and falls
				// through to the loan screen.
				if (TextUtils.isEmpty(StagingManager.getPhone())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				} else if (StagingManager.getInfoFins().equals("1")) {
					showUserresDialog();
				} else if (!StagingManager.getPayPwdState()) {
					showPayDialog();
				} else if (StagingManager.getInfoFins().equals("0"))
					main.notice("您的资料正在审批中，请耐心等待");
				else if (StagingManager.getInfoFins().equals("2")
						&& !TextUtils.isEmpty(StagingManager
								.getFreeAvaiCreditLine())
						&& Double.valueOf(StagingManager
								.getFreeAvaiCreditLine()) <= 0)
					main.notice("您的自由授信可用额度为0");
				else if (StagingManager.getInfoFins().equals("1"))
					main.notice("请完善个人资料在进行借款");
				else {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoanActivity.class);
					// Started from the fragment with request code 40.
					startActivityForResult(intent, 40);
				}

			} else if (v == alculation) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AlculationActivity.class);
				startActivity(intent);
			}
		}
	};

	/**
	 * Reads the enclosing fragment's orgInfoList directly, so new data shows only after
	 * notifyDataSetChanged.
	 */
	private class OrgInfoAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		/**
		 * Overwritten on every getView call; imageViewLoadListener compares against whichever
		 * holder was bound last.
		 */
		private ClassifyViewHolder holder;

		public OrgInfoAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return orgInfoList.size();
		}

		@Override
		public Object getItem(int position) {
			return orgInfoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new ClassifyViewHolder();
				convertView = inflater.inflate(
						R.layout.home_page_view_org_info_itme, null);

				// Each cell is as tall as info_ll is at that moment, and the logo gets half of it:
				// a 300 px info_ll gives 300 px cells and 150 px logos. Before info_ll is laid
				// out, its height is 0.
				convertView
						.setLayoutParams(new AbsListView.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT, info_ll.getHeight()));

				holder.logo = (AsyncImageView) convertView
						.findViewById(R.id.home_page_view_org_info_item_logo);

				holder.logo
						.setLayoutParams(new RelativeLayout.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								info_ll.getHeight() / 2));

				holder.name = (TextView) convertView
						.findViewById(R.id.home_page_view_org_info_item_name);

				holder.bar = (ProgressBar) convertView
						.findViewById(R.id.home_page_view_org_info_item_progressBar);
				convertView.setTag(holder);
			} else {
				holder = (ClassifyViewHolder) convertView.getTag();
			}
			holder.name.setText(orgInfoList.get(position).getOrgName());
			// An empty image URL shows the launcher icon. Otherwise the logo loads asynchronously
			// from the URL and reports progress to the shared listener.
			if (TextUtils.isEmpty(orgInfoList.get(position).getImgUrl())) {
				holder.logo.setImageResource(R.drawable.ic_launcher);
			} else {
				holder.logo.setOnImageViewLoadListener(imageViewLoadListener);
				holder.logo.setUrl(orgInfoList.get(position).getImgUrl(), false);
			}
			return convertView;
		}

		/**
		 * One listener serves every cell. It shows or hides the progress bar only when the loading
		 * view is the logo of the most recently bound holder, so loads in other cells leave their
		 * bars unchanged.
		 */
		private AsyncImageView.OnImageViewLoadListener imageViewLoadListener = new AsyncImageView.OnImageViewLoadListener() {

			@Override
			public void onLoadingStarted(AsyncImageView imageView) {
				if (holder.logo == imageView) {
					holder.bar.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onLoadingFailed(AsyncImageView imageView, Throwable error) {
			}

			@Override
			public void onLoadingEnded(AsyncImageView imageView, Bitmap bitmap) {
				if (holder.logo == imageView) {
					holder.bar.setVisibility(View.GONE);
				}

			}
		};
	}

	class ClassifyViewHolder {
		private AsyncImageView logo;
		private TextView name;
		private ProgressBar bar;
	}

	private void showUserresDialog() {
		new AlertDialog.Builder(getActivity())
				.setMessage("个人资料没有完善，请完善个人资料").setTitle("提示")
				.setPositiveButton("完善", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(getActivity(), UserresActivity.class);
						getActivity().startActivity(intent);
					}
				})

				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}

	private void showPayDialog() {
		new AlertDialog.Builder(getActivity())
				.setMessage("支付密码未设置，请先设置支付密码").setTitle("提示")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(getActivity(), SetPayPassword.class);
						intent.putExtra("type", 2);
						getActivity().startActivity(intent);
					}
				})

				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).create().show();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void setListViewHeightBasedOnChildren(GridView listView) {
		// 获取listview的adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * A new task is created on each call because an AsyncTask instance can be executed only once.
	 */
	private void reqTransum() {
		Transum transum = new Transum();
		transum.execute();
	}

	class Transum extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			// The dialog is shown on the UI thread before the request and closed in onPostExecute,
			// before the result is handled.
			main.showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			main.closeProgressDialog();
			// A null result from MessageTool is treated as a network error.
			if (result == null) {
				main.onNetError();
			} else
				try {
					Tools.debug("NET", "index result:" + result);
					// Expects the keys totUser, respCode, transSumList and orgInfoList. The
					// total-users line is set before respCode is checked, so it also appears on a
					// non-"00" response. A missing key throws, and the catch at the end keeps
					// whatever was already updated.
					JSONObject jsonObject = new JSONObject((String) result);
					orders.setText("共" + jsonObject.getString("totUser")
							+ "位用户成功申请分期");
					if (jsonObject.getString("respCode").equals("00")) {
						JSONArray array = jsonObject
								.getJSONArray("transSumList");
						// Clearing first stops repeated requests from accumulating lines; after
						// the clear, add(i, str) simply appends in order.
						listTrans.clear();
						for (int i = 0; i < array.length(); i++) {
							JSONObject object = (JSONObject) array.get(i);
							String str = object.getString("univName") + "共"
									+ object.getString("count") + "人成功办理";
							listTrans.add(i, str);
						}
						// The ticker row is made visible only when at least one line was parsed.
						if (listTrans.size() > 0) {
							layout.setVisibility(View.VISIBLE);
							scrollText.setList(listTrans);
							scrollText.updateUI();
						}
						JSONArray orgInfoArray = jsonObject
								.getJSONArray("orgInfoList");
						orgInfoList.clear();
						for (int i = 0; i < orgInfoArray.length(); i++) {
							JSONObject object = (JSONObject) orgInfoArray
									.get(i);
							OrgInfo orgInfo = new OrgInfo();
							orgInfo.setOrgId(object.getString("orgId"));
							orgInfo.setOrgName(object.getString("orgName"));
							orgInfo.setImgUrl(object.getString("imgUrl"));
							orgInfo.setOrg_desc(object.getString("org_desc"));
							orgInfoList.add(orgInfo);
						}
						orgInfoAdapter.notifyDataSetChanged();
					} else {
						main.notice("产品获取失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the UI thread, sends the "index" message with a null payload and returns
			// the response string, or null, to onPostExecute.
			String result = MessageTool.SendMessageToServer("index", null);
			return result;
		}
	}
}
