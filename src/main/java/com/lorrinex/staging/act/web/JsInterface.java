/*
 * Connects JavaScript in the page shown by NewWebPageActivity to native screens and views. Android
 * calls @JavascriptInterface methods off the UI thread, so methods that change views or activity
 * fields post a Runnable to wvContent to run on the UI thread. Data flows both ways: the page sets
 * backToNative, the title and toolbar buttons, and native code answers by loading javascript: URLs
 * that call page functions such as getNativeDataCallBack, listCallBack and isMainBankFn.
 */
package com.lorrinex.staging.act.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.lorrinex.staging.ActivityStackManager;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.CommonBean;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.ui.certify.InfoCertificationActivity;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.util.DensityUtil;
import com.google.gson.Gson;

class JsInterface{

	/**
	 * Every bridge method reads or writes this activity's fields, such as wvContent, tv_title,
	 * topTitleBar and backToNative.
	 */
	final NewWebPageActivity activity;

	JsInterface(NewWebPageActivity activity){
		this.activity = activity;
	}

	@JavascriptInterface
	public void backNative(final String mode) {
		activity.wvContent.post(new Runnable() {
			@Override
			public void run() {
				// Only "backNative" and "backWeb" change backToNative; any other mode leaves it
				// unchanged.
				switch (mode) {
					case "backNative":
						activity.backToNative = "backNative";
						break;
					case "backWeb":
						activity.backToNative = "backWeb";
						break;
				}
			}
		});
	}

	@JavascriptInterface
	public void closeWindow() {
		activity.wvContent.post(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	@JavascriptInterface
	public void getNativeData() {

		CommonBean commonBean = new CommonBean();
		// Missing saved values are sent as empty strings.
		commonBean.setLoginPhone(PreferenceStore.getDefault().getString("login_phone", ""));
		commonBean.setToken(PreferenceStore.getDefault().getString("token", ""));
		commonBean.setType("app");
		Gson gson = new Gson();
		final String json = gson.toJson(commonBean);
		// Read from the launch intent, so the host stays fixed even after the page navigates.
		// String.valueOf means Uri.parse never gets a null argument.
		final String host = Uri.parse(String.valueOf(activity.getIntent().getStringExtra(NewWebPageActivity.EXTRA_LOAD_URL))).getHost();
		activity.wvContent.post(new Runnable() {
			@Override
			public void run() {
				// Only a page on the host this screen was opened with gets the session, not one a link led to.
				if (host == null || !host.equals(Uri.parse(String.valueOf(activity.wvContent.getUrl())).getHost())) {
					return;
				}
				// The page must define a global getNativeDataCallBack function that takes the JSON
				// text as one string argument.
				activity.wvContent.loadUrl("javascript:getNativeDataCallBack('" + json + "')");
			}
		});
	}

	@JavascriptInterface
	public void openNativeWindow(String mode) {
		// This runs on the bridge thread without posting. A null, empty or unknown mode does
		// nothing.
		if (!TextUtils.isEmpty(mode)) {
			switch (mode) {
				case "orderCore":

					Intent intent=new Intent(activity, HomeActivity.class);
					// "order" is stored both in preferences and in the intent extra.
					PreferenceStore.getDefault().putString("source","order");
					intent.putExtra("source","order");
					activity.startActivity(intent);
					// 关闭当前h5页面
					ActivityStackManager.getInstance().finishActivitiesExcept(HomeActivity.class);
					break;

				case "perfectData":
					// 跳转到信息认证界面
					Intent intent1=new Intent(activity, InfoCertificationActivity.class);
					intent1.putExtra("certify_type","learn");
					activity.startActivity(intent1);
					break;
			}
		}
	}

	@JavascriptInterface
	public void setNativeTitle(final String title) {
		activity.wvContent.post(new Runnable() {
			@Override
			public void run() {
				// An empty or null title keeps the current title text.
				if (!TextUtils.isEmpty(title)) {
					activity.tv_title.setText(title);
				}
			}
		});
	}

	@JavascriptInterface
	public void showImgPickDialog() {
		Intent intent = new Intent();
		// Any receiver registered for the "showImgPickDialog" action handles this broadcast.
		intent.setAction("showImgPickDialog");
		activity.sendBroadcast(intent);
	}



	@JavascriptInterface
	public void showList(final String type) {
		activity.wvContent.post(new Runnable() {
			@Override
			public void run() {
				switch (type) {
					case "show":
						// The button is inflated and added once, then reused on later "show"
						// calls. Tapping it calls the page's listCallBack.
						if (activity.mRepayHistoryView == null) {
							activity.mRepayHistoryView = activity.getLayoutInflater().inflate(R.layout.layout_order_deatil_repay_history_btn, null, false);
							activity.mRepayHistoryView.setMinimumHeight(DensityUtil.dp2px(50));
							activity.topTitleBar.addView(activity.mRepayHistoryView);
							activity.mRepayHistoryView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									activity.wvContent.loadUrl("javascript:listCallBack()");
								}
							});
						}
						activity.topTitleBar.setVisibility(View.VISIBLE);
						break;
					case "hide":
						// "hide" does nothing until "show" has created the button.
						if (activity.mRepayHistoryView != null) {
							activity.topTitleBar.setVisibility(View.GONE);
						}
						break;
					case "isMainBank":
						// Swaps the right title icon for a question icon, and tapping it calls the
						// page's isMainBankFn.
						ImageView lbcx_iv_title_icon = (ImageView) activity.findViewById(R.id.iv_title_right);
						lbcx_iv_title_icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_title_question));
						lbcx_iv_title_icon.setScaleType(ImageView.ScaleType.CENTER);
						lbcx_iv_title_icon.setOnClickListener(view -> activity.wvContent.loadUrl("javascript:isMainBankFn()"));
						break;
				}
			}
		});
	}

}
