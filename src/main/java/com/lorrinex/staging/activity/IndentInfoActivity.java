/*
 * Displays a summary of the user's application using only values already in SharedPreferencesUtil:
 * amount, instalment choice, product name, application date, organisation name and lesson place.
 * Nothing is fetched. setIndentInfo fills the views once, from bindViews during onCreate. Both the
 * title-bar back icon and the hardware Back key open HomeActivity and finish this screen, so the
 * user returns home rather than to whatever screen opened this one.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

public class IndentInfoActivity extends Activity implements OnClickListener {
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private TextView lb_tv_indent_tuition;
	private TextView lb_stages_way;
	private TextView lb_course_name;
	private TextView lb_apply_time;
	private TextView lb_institution_name;
	private TextView lb_institution_address;
	private TextView lb_tv_course_name;
	/**
	 * Read only in setIndentInfo, after the views are bound.
	 */
	private SharedPreferencesUtil mSP = SharedPreferencesUtil.getInstance(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_indent_info);
		ActivityManage.getInstance().addActivity(this);
		bindViews();

	}

	private void bindViews() {
		lb_tv_indent_tuition = (TextView) findViewById(R.id.lb_tv_indent_tuition);
		lb_tv_course_name = (TextView) findViewById(R.id.lb_show_course_name);
		lb_stages_way = (TextView) findViewById(R.id.lb_stages_way);
		lb_course_name = (TextView) findViewById(R.id.lb_course_name);
		lb_apply_time = (TextView) findViewById(R.id.lb_apply_time);
		lb_institution_name = (TextView) findViewById(R.id.lb_institution_name);
		lb_institution_address = (TextView) findViewById(R.id.lb_institution_address);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("示例钱包");
		lb_mBack.setOnClickListener(this);

		// Runs once per creation, so preferences saved while this screen is open do not appear
		// until it is recreated.
		setIndentInfo();

	}

	private void setIndentInfo() {
		// "&" is what shows for any key that was never saved.
		lb_tv_indent_tuition.setText(mSP.getStirng("loan_money", "&"));
		lb_stages_way.setText(mSP.getStirng("inst_per", "&"));
		lb_course_name.setText(mSP.getStirng("prod_name", "&"));
		lb_apply_time.setText(mSP.getStirng("app_date", "&"));
		lb_institution_name.setText(mSP.getStirng("org_name", "&"));
		lb_institution_address.setText(mSP.getStirng("lesson_place", "&"));
		// Reads prod_name again, so this sentence and lb_course_name always show the same product.
		lb_tv_course_name.setText("您已经申请了" + mSP.getStirng("prod_name", "&") + "项目");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent intent = new Intent();
		// Back opens HomeActivity and finishes this screen. Every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.lb_mBack:
			// Same destination as the Back key in onKeyDown, so both exits behave alike.
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}
}
