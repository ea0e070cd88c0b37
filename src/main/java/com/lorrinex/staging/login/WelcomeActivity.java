/*
 * Shows the welcome layout until a 4-second delayed message moves to the login screen and sets the
 * "welcome" preference. On later launches that preference sends the user straight to login
 * instead.
 */
package com.lorrinex.staging.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.lorrinex.staging.R;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends Activity {

	private final int WELCOME_ACTIVITY = 0x00;
	private SharedPreferencesUtil mSP;

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == WELCOME_ACTIVITY) {
				// Set before leaving, so the next onCreate takes the direct-to-login branch.
				mSP.putBoolean("welcome", true);
				handler.removeCallbacksAndMessages(null);
				Intent intent = new Intent(getApplicationContext(),
						LoginActivity.class);
				startActivity(intent);
				finish();
			}
		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mSP = SharedPreferencesUtil.getInstance(this);
		boolean boolean1 = mSP.getBoolean("welcome", false);
		Log.e("TAG", "boolean1:" + boolean1);

		if (boolean1) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		} else {
			setContentView(R.layout.lb_activity_welcome);
		}
		// Queued in both branches; onDestroy clears it, so after the direct branch's finish it
		// normally never runs.
		handler.sendEmptyMessageDelayed(WELCOME_ACTIVITY, 4 * 1000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

}
