/*
 * Shows a paid-off screen titled 已还清 (paid off). Its button returns to HomeActivity, and its back
 * icon just closes the screen. It registers with ActivityManage in onCreate and unregisters in
 * onDestroy.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.act.ActivityManage;

public class PaidUpLoanActivity extends Activity implements OnClickListener{
	private Button lb_btn_paiduploan_home;
	private ImageView lb_mBack;
	private TextView lb_title_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_paid_up_loan);
		ActivityManage.getInstance().addActivity(this);
		bindViews();
	}
	private void bindViews() {
		lb_btn_paiduploan_home = (Button) findViewById(R.id.lb_btn_paiduploan_home);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
	
				lb_mBack.setVisibility(View.VISIBLE);
				lb_title_content.setText("已还清");
				lb_mBack.setOnClickListener(this);
				lb_btn_paiduploan_home.setOnClickListener(this);
	}
	
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	};
	/**
	 * The Intent gets a target only in the home case. Finishing after startActivity removes this
	 * screen, so going back from home does not land here.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.lb_btn_paiduploan_home:
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.lb_mBack:
			finish();
			break;
		default:
			break;
		}
	}
}
