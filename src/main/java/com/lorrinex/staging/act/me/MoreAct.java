/*
 * Shows a menu screen with help and about entries: initView wires both text views and the title
 * back button to onClick, which either finishes the screen, opens the help web page through
 * WebPageAct, or starts AboutAct.
 */
package com.lorrinex.staging.act.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.BaseActivity;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.ui.settings.about.AboutAct;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MoreAct extends BaseActivity {

	private TextView tvHelp, tvAbout;


	protected int getLayoutId() {
		return R.layout.act_more;
	}

	protected void initView() {
		tvHelp = (TextView) findViewById(R.id.tv_more_help);
		tvAbout = (TextView) findViewById(R.id.tv_more_about);
		tvHelp.setOnClickListener(this);
		tvAbout.setOnClickListener(this);
		rlTitleBack.setOnClickListener(this);
	}

	/**
	 * Nothing to load; the screen's content is fixed.
	 */
	protected void initData() {

	}

	protected void initTitle() {
		tvTitle.setText(R.string.TITLE_MORE);
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.lbcx_rl_title_goback:
				finish();
				break;
			case R.id.tv_more_help:
				// The help page is started with the application context rather than the activity.
				WebPageAct.startHelpWeb(getApplication());
				break;
			case R.id.tv_more_about:
				intent.setClass(this, AboutAct.class);
				startActivity(intent);
				break;
			default:
				break;

		}
	}

}
