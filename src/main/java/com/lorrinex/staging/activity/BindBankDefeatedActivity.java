/*
 * Shows a binding-failed screen with two exits: the back icon just closes it, while the retry
 * button opens BankCardActivity and then closes this screen. It registers itself with
 * ActivityManage on create and removes itself on destroy.
 */
package com.lorrinex.staging.activity;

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

public class BindBankDefeatedActivity extends Activity implements View.OnClickListener {
	private Button lb_btn_anew_bind;
	private ImageView lb_mBack;
	private TextView lb_title_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_bindbank_defeated);
		ActivityManage.getInstance().addActivity(this);

		lb_btn_anew_bind = (Button) findViewById(R.id.lb_btn_anew_bind);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);

		lb_title_content.setText("绑卡失败");

		lb_mBack.setOnClickListener(this);
		lb_btn_anew_bind.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance();
		ActivityManage.removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back only finishes, returning to whatever lies beneath it in the task stack.
		case R.id.lb_mBack:
			finish();
			break;
		// Retry opens BankCardActivity first, then finishes, so this failure screen is not left in
		// the back stack.
		case R.id.lb_btn_anew_bind:
			Intent intent = new Intent(this, BankCardActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}
}
