/*
 * A confirmation screen shown after a submission. It registers with ActivityManage while alive,
 * and all three exits (the back arrow, the home button and the hardware back key) start
 * HomeActivity.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.act.ActivityManage;

/**
 * @function 提交成功界面
 */
public class SubmitSucceedActivity extends Activity implements View.OnClickListener {

	private ImageView lb_mBack;
	private TextView lb_title_content;
	private Button lb_btn_succeed_home;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_submit_succeed);
		ActivityManage.getInstance().addActivity(this);
		initView();
	}

	private void initView() {
		lb_btn_succeed_home = (Button) findViewById(R.id.lb_btn_succeed_home);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("提交成功");

		lb_mBack.setOnClickListener(this);
		lb_btn_succeed_home.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the registration made in onCreate, so ActivityManage holds this screen only
		// while it exists.
		ActivityManage.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent serves both cases, since the back arrow and the home button lead to the same
		// place. Neither click finishes this activity, so it stays in the back stack under
		// HomeActivity.
		Intent intent=new Intent();
		switch (v.getId()) {
		// 到首页
		case R.id.lb_mBack:
			intent.setClass(SubmitSucceedActivity.this, HomeActivity.class);
			startActivity(intent);
			break;
		// 到首页
		case R.id.lb_btn_succeed_home:
			intent.setClass(SubmitSucceedActivity.this, HomeActivity.class);
			startActivity(intent);
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Unlike the click paths, the back key also finishes this screen after launching
			// HomeActivity. It returns true so the default back handling does not run as well.
			Intent intent=new Intent(this,HomeActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
