/*
 * Shows each installment of one bill as a swipeable page. onCreate reads the installment list, the
 * tapped position and the product name from the Intent, inflates and fills one page view per
 * installment up front, then hands the finished views to ViewPagerAdapter and opens on the tapped
 * page. The adapter only attaches and detaches these prebuilt views; it does no inflating or
 * binding.
 */
package com.lorrinex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.model.UserPalin;
import com.lorrinex.staging.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 查看全部详细
 */

public class UserbillDetailsActivity extends BasicActivity {

	private ViewPager pager;
	private List<View> views;
	private ViewPagerAdapter vpAdapter;
	private ArrayList<UserPalin> userPalin;
	private int position;
	private String prodName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.userbill_layout_details);
		setHome(false);// 是否显示主页图标
		setTopTile("查看详情");// 标题

		pager = (ViewPager) findViewById(R.id.userbill_layout_details_viewpager);

		// The "userPalin" extra is required: a null list throws at the size call below. It is the
		// ArrayList UserbillRecordActivity puts under the same key.
		userPalin = (ArrayList<UserPalin>) getIntent().getSerializableExtra(
				"userPalin");
		// Defaults to 0, the first page, when no position is sent.
		position = getIntent().getIntExtra("position", 0);
		prodName = getIntent().getStringExtra("prodName");
		LayoutInflater inflater = LayoutInflater.from(this);
		views = new ArrayList<View>();
		// One view per installment is built here, so memory grows with the number of periods
		// rather than with the pages on screen.
		for (int i = 0; i < userPalin.size(); i++) {
			View view = inflater.inflate(
					R.layout.userbill_layout_details_item, null);

			TextView prodname = (TextView)view.findViewById(R.id.userbill_layout_details_item_prodname);
			TextView period = (TextView)view.findViewById(R.id.userbill_layout_details_item_period);
			
			TextView palinreturndate = (TextView)view.findViewById(R.id.userbill_layout_details_item_palinreturndate);
			TextView amount = (TextView)view.findViewById(R.id.userbill_layout_details_item_amount);
			
			TextView returndate = (TextView)view.findViewById(R.id.userbill_layout_details_item_returndate);
			TextView returnamount = (TextView)view.findViewById(R.id.userbill_layout_details_item_returnamount);
			
			TextView status = (TextView)view.findViewById(R.id.userbill_layout_details_item_status);
			TextView desc = (TextView)view.findViewById(R.id.userbill_layout_details_item_desc);

			prodname.setText(prodName);
			// For example, period "3" shows as 第3期.
			period.setText("第" + userPalin.get(i).getPeriod() + "期");
			
			palinreturndate.setText(userPalin.get(i).getPalinReturnDate());
			amount.setText(userPalin.get(i).getAmount() + "元");
			
			returndate.setText(userPalin.get(i).getReturnDate());
			returnamount.setText(userPalin.get(i).getReturnAmount());
			
			status.setText(userPalin.get(i).getPeriod());
			desc.setText(userPalin.get(i).getDesc());

			String status1 = userPalin.get(i).getStatus();
			// Switching on a String throws NullPointerException when status is null. Codes "1",
			// "2" and "3" get their own label and color; any other value falls to the default
			// in-progress label in orange1.
			switch (status1) {
			case "1":
				status.setText("等待还款");
				status.setTextColor(getResources().getColor(R.color.grey3));
				break;
			case "2":
				status.setText("还款成功");
				status.setTextColor(getResources().getColor(R.color.green));
				break;
			case "3":
				status.setText("还款失败");
				status.setTextColor(getResources().getColor(R.color.red0));
				break;
			default:
				status.setText("处理中");
				status.setTextColor(getResources().getColor(R.color.orange1));
				break;
			}
			views.add(view);

		}
		vpAdapter = new ViewPagerAdapter(views, this);
		pager.setAdapter(vpAdapter);
		// false skips the scroll animation so the page for the tapped row shows at once.
		pager.setCurrentItem(position, false);
	}

	/** 定义一个ViewPager适配器 */

	class ViewPagerAdapter extends PagerAdapter {

		private List<View> views;

		public ViewPagerAdapter(List<View> views, Activity activity) {
			this.views = views;
		}

		/**
		 * Removes the page from the pager but keeps it in views, so swiping back re-adds the same
		 * view with its text intact.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));

		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			if (views != null) {
				return views.size();
			}
			return 0;
		}

		/**
		 * Adds the prebuilt view at index 0 and returns the view itself as the page key, which
		 * isViewFromObject then matches by identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		/**
		 * Returns null, so the pager keeps no adapter state; on recreation onCreate rebuilds the
		 * pages from the Intent.
		 */
		@Override
		public Parcelable saveState() {

			return null;
		}

		@Override
		public void startUpdate(View container) {

		}

	}

}
