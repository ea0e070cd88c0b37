/*
 * Screen shown when an application was not approved. It registers with ActivityManage for its
 * lifetime. The back icon returns to HomeActivity. The main button opens InviteCodeActivity when
 * no org_code is stored in shared preferences, and CourseSelectActivity otherwise; every path
 * finishes this screen.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

/**
 * 审核未通过
 */
public class AuditNotPassActivity extends Activity implements View.OnClickListener {

	private Button lb_btn_audit_not_pass;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private SharedPreferencesUtil mSP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android throws if a window feature is requested
		// after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_audit_not_pass);
		mSP = SharedPreferencesUtil.getInstance(this);
		// Paired with the removal in onDestroy, so ActivityManage holds this screen only while it
		// is alive.
		ActivityManage.getInstance().addActivity(this);
		bindViews();
	}

	private void bindViews() {
		lb_btn_audit_not_pass = (Button) findViewById(R.id.lb_btn_audit_not_pass);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("审核未通过");
		lb_mBack.setOnClickListener(this);
		lb_btn_audit_not_pass.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance();
		// removeActivity is called through the class, not through the instance returned just
		// above.
		ActivityManage.removeActivity(this);
	}

	@Override
	public void onClick(View view) {
		// One Intent serves both buttons; each branch sets its own target class.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.lb_mBack:
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.lb_btn_audit_not_pass:
			// A missing org_code reads as the empty default, so an absent key and a stored blank
			// value both send the user to the invite-code screen.
			if (mSP.getStirng("org_code", "").equals("")) {
				Log.e("TAG", ":::::::::12" + mSP.getStirng("org_code", ""));
				intent.setClass(this, InviteCodeActivity.class);
				startActivity(intent);
				finish();
			} else {
				intent.setClass(this, CourseSelectActivity.class);
				startActivity(intent);
				finish();
			}

			break;
		}

	}

}
