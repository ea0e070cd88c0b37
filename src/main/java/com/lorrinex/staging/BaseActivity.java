/*
 * A plain Activity that only inflates the lb_activity_base layout when created.
 */
package com.lorrinex.staging;

import android.app.Activity;
import android.os.Bundle;

/**
 * 基类
 *
 */
public class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lb_activity_base);

	}

}
