/*
 * Shows a cancelled-order screen whose two controls route the user elsewhere and close this one.
 * The home button picks its target from the stored org_code: a non-empty code leads to
 * CourseSelectActivity and an empty one to InviteCodeActivity. The back icon always goes to
 * HomeActivity. The activity registers with ActivityManage and removes itself on destroy.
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

public class CancelIndentActivity extends Activity implements View.OnClickListener {
	private Button lb_btn_home;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private SharedPreferencesUtil mSP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_cancel_indent);
		mSP = SharedPreferencesUtil.getInstance(this);
		ActivityManage.getInstance().addActivity(this);
		
		bindViews();
	}

	private void bindViews() {
		lb_btn_home = (Button) findViewById(R.id.lb_btn_home);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);

		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("已取消");

		lb_mBack.setOnClickListener(this);
		lb_btn_home.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance();
		ActivityManage.removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent serves every branch; setClass fills in the target, and the default case
		// leaves it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.lb_btn_home:
			// An absent org_code reads as "" through the default value, so a user without a stored
			// code is sent to InviteCodeActivity.
			if (!mSP.getStirng("org_code", "").equals("")) {
				intent.setClass(this, CourseSelectActivity.class);
				startActivity(intent);
				finish();
			}else{
				Log.e("TAG", ":::::::::12"+mSP.getStirng("org_code", ""));
				intent.setClass(this, InviteCodeActivity.class);
				startActivity(intent);
				finish();
			}

			break;
		// Back opens HomeActivity explicitly instead of finishing into the previous screen.
		case R.id.lb_mBack:
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	
}
