/*
 * Builds the main screen in code: a frame filling the space above a row of radio buttons, one per
 * tab. TABS and fragments share indexes, and each button id is its index plus one, which the
 * listener undoes before calling showTab. A page is added once with its tab title as tag, and
 * afterwards it is only hidden or shown. setShareContent stores text that share later sends
 * through the system chooser.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorrinex.fragment.Account;
import com.lorrinex.fragment.Classify;
import com.lorrinex.fragment.HomePage;
import com.lorrinex.fragment.More;
import com.lorrinex.manager.StagingManager;

/**
 * 主页面：首页、分类、账户、更多四个标签，各由一个 Fragment 显示。
 */
public class MainActivity extends BasicActivity {

	private static final String[] TABS = {"首页", "分类", "账户", "更多"};
	/**
	 * A fixed id lets the transactions address the frame and lets pages the system restores after
	 * recreation attach to the same container.
	 */
	private static final int CONTAINER_ID = 100;

	/**
	 * Order must match TABS, because an array index doubles as the tab position and the tag lookup
	 * key.
	 */
	private final Fragment[] fragments = {new HomePage(), new Classify(), new Account(), new More()};
	private FrameLayout container;
	private String shareTitle, shareContent, shareUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 重建后（如旋转屏幕）沿用系统恢复的页面，每个标签只有一个
		for (int i = 0; i < TABS.length; i++) {
			// The lookup succeeds because showTab adds every page with its TABS title as tag.
			Fragment kept = getSupportFragmentManager().findFragmentByTag(TABS[i]);
			if (kept != null) {
				fragments[i] = kept;
			}
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		container = new FrameLayout(this);
		container.setId(CONTAINER_ID);
		// Height 0 with weight 1 gives the frame all the height the tab row leaves.
		root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		RadioGroup tabs = new RadioGroup(this);
		tabs.setOrientation(RadioGroup.HORIZONTAL);
		for (int i = 0; i < TABS.length; i++) {
			RadioButton tab = new RadioButton(this);
			// Ids run 1 to 4, and the listener subtracts 1, so this offset and that one must
			// change together.
			tab.setId(i + 1);
			tab.setText(TABS[i]);
			tabs.addView(tab, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				showTab(checkedId - 1);
			}
		});
		// Checking the first button fires the listener, which adds the home page; it has to come
		// after the listener is set, or no page would be shown at start.
		tabs.check(1);
	}

	private void showTab(int index) {
		// 已打开过的页面只隐藏、再显示，不重建，首页不会再次请求并追加列表
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Every other page that is already added is hidden, so only the chosen one is visible in
		// the shared frame.
		for (Fragment fragment : fragments) {
			if (fragment != fragments[index] && fragment.isAdded()) {
				transaction.hide(fragment);
			}
		}
		if (fragments[index].isAdded()) {
			transaction.show(fragments[index]);
		} else {
			transaction.add(container.getId(), fragments[index], TABS[index]);
		}
		// commitNow applies the transaction at once, so isAdded is already true on the next switch
		// and the account refresh below runs against an attached page.
		transaction.commitNow();
		// 账户页每次打开时刷新账户信息
		if (fragments[index] instanceof Account && !TextUtils.isEmpty(StagingManager.getPhone())) {
			((Account) fragments[index]).getReq();
		}
	}

	/** 分享内容 */
	public void setShareContent(String title, String content, String url) {
		// Only stores the values; nothing is sent until share is called.
		shareTitle = title;
		shareContent = content;
		shareUrl = url;
	}

	/** 分享 */
	public void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
		// The fields are used as they stand, and string concatenation writes any unset one as the
		// text "null".
		intent.putExtra(Intent.EXTRA_TEXT, shareContent + " " + shareUrl);
		startActivity(Intent.createChooser(intent, shareTitle));
	}
}
