/*
 * Shows the screen for a refused audit. Back returns to HomeActivity and finishes this screen. The
 * reapply button opens ApplyActivity but leaves this screen on the back stack. The activity
 * registers with ActivityManage on create and removes itself on destroy.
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
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.act.ActivityManage;

/**
 * 申请借款==>信息审核==>审核已拒绝
 * 
 */
public class AuditRefuseActivity extends Activity implements View.OnClickListener {

	private ImageView lb_mBack;// 返回
	private TextView lb_title_content;
	private Button lb_btn_anew_apply;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_audit_refuse);
		ActivityManage.getInstance().addActivity(this);
		initView();
	}

	/**
	 * Binds the title bar and the reapply button to this activity's click handler.
	 */
	private void initView() {
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_btn_anew_apply = (Button) findViewById(R.id.lb_btn_anew_apply);

		lb_mBack.setOnClickListener(this);
		lb_btn_anew_apply.setOnClickListener(this);

		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("借点花");
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.lb_mBack:
			// Back goes to HomeActivity explicitly instead of to the previous screen.
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.lb_btn_anew_apply:
			// Unlike the back case, there is no finish() here, so returning from ApplyActivity
			// shows this refusal page again.
			intent.setClass(this, ApplyActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ActivityManage.getInstance().removeActivity(this);
	}

}
