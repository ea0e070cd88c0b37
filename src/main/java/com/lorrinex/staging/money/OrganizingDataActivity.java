/*
 * Shows a screen with the app title, a back image and two buttons, and registers itself with
 * ActivityManage while it lives. All three views send their clicks to this activity's own onClick,
 * which dispatches on the view id.
 */
package com.lorrinex.staging.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.ActivityManage;

/**
 * 
 * 整理资料Activity
 */
public class OrganizingDataActivity extends Activity implements View.OnClickListener {
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private Button lb_btn_cancel, lb_btn_goto_inflate_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_organizing_data);
		ActivityManage.getInstance().addActivity(this);
		initView();
	}

	/**
	 * 
	 * 初始化View
	 * 
	 */
	private void initView() {
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_btn_cancel = (Button) findViewById(R.id.lb_btn_cancel);
		lb_btn_goto_inflate_data = (Button) findViewById(R.id.lb_btn_goto_inflate_data);
		// The activity itself is the listener for both buttons and the back image, so every click
		// ends in onClick below.
		lb_btn_goto_inflate_data.setOnClickListener(this);
		lb_btn_cancel.setOnClickListener(this);
		lb_mBack.setOnClickListener(this);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("借点花");
	}

	/**
	 * 
	 * 从Activity管理中移除
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Called on the class rather than on getInstance(), unlike the other screens. It removes
		// the instance added in onCreate.
		ActivityManage.removeActivity(this);
	}

	/**
	 * 
	 * 按钮点击事件
	 * 
	 */
	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id. With only a default branch, every id falls through
		// to it and no action is taken.
		switch (view.getId()) {

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only defers to the base class; no request code is handled here.
		super.onActivityResult(requestCode, resultCode, data);

	}
}
