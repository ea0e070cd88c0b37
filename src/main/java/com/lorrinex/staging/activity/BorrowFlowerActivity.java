/*
 * Shows a static layout with no listeners or logic of its own, and registers with ActivityManage
 * on create and removes itself on destroy.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.ActivityManage;

public class BorrowFlowerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityManage.getInstance().addActivity(this);
		setContentView(R.layout.lb_activity_borrow_flower);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance();
		ActivityManage.removeActivity(this);
	}
}
