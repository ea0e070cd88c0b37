/*
 * Builds a welcome screen in code, with the launcher icon above one button. The button stores the
 * current version code through SysState.setFirst, then opens MainActivity and closes this screen.
 */
package com.lorrinex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.manager.SysState;
import com.lorrinex.staging.R;

/**
 * 引导页：新安装或升级后第一次启动时显示；进入后记下当前 versionCode，下次启动直接进主页面。
 */
public class GuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		ImageView logo = new ImageView(this);
		logo.setImageResource(R.drawable.ic_launcher);
		root.addView(logo);
		Button enter = new Button(this);
		enter.setText("立即体验");
		enter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The version is stored before navigating, so it is already saved once the main
				// screen starts.
				SysState.setFirst(getApplicationContext(), StagingManager.getVersionCode());
				startActivity(new Intent(GuideActivity.this, MainActivity.class));
				// Finishing takes the guide off the back stack, so Back from MainActivity never
				// returns here.
				finish();
			}
		});
		root.addView(enter);
		setContentView(root);
	}
}
