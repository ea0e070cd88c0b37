/*
 * Opens a custom quit dialog over a full-screen, titleless activity. The dialog's quit button
 * calls ActivityManage's exit() and then starts LoginActivity. Its other button only closes this
 * activity. The hardware back key also calls exit(), but it starts no login screen.
 */
package com.lorrinex.staging.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.lorrinex.staging.R;
import com.lorrinex.staging.dialog.CustomDialog;
import com.lorrinex.staging.login.LoginActivity;
import com.lorrinex.staging.act.ActivityManage;

@SuppressLint("NewApi")
public class QuitActivity extends Activity implements OnClickListener {

	private Button lb_btn_quit;
	private Button lb_btn_look;
	CustomDialog.Builder builder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets a touch outside this activity's window finish it.
		setFinishOnTouchOutside(true);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ActivityManage.getInstance().addActivity(this);
		showQuitDialog();
	}

	protected void showQuitDialog() {
		Log.v("DDD", "open dialog");
		// Clicks arrive with the dialog's button views and are told apart by ID; an ID not listed
		// here does nothing.
		builder = new CustomDialog.Builder(this,
				new CustomDialog.Builder.LeaveMyDialogListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.lb_btn_quit:
							Log.v("DDD", "1111111111111111111111111");
							// exit() runs before LoginActivity is started, so whatever exit() does
							// to registered screens happens before the login screen exists. This
							// activity still calls finish on itself afterwards.
							ActivityManage.getInstance().exit();
							Intent intent = new Intent(
									getApplicationContext(),
									LoginActivity.class);
							startActivity(intent);
							finish();				
							break;
						case R.id.lb_btn_look:
							finish();
							Log.v("DDD", "1111111111111111111111111");
							break;
						
						}
					}				
				});
				builder.setTitle("");
				builder.create().show();
			
		}


	@Override
	protected void onResume() {
		super.onResume();
	
	}

	/**
	 * 判断点击点是否为window外部
	 */
	private boolean isOutOfBounds(Activity context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context)
				.getScaledWindowTouchSlop();
		final View decorView = context.getWindow().getDecorView();
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
				|| (y > (decorView.getHeight() + slop));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

	/**
	 * Returns true for back, so the default back handling never runs; other keys fall through to
	 * the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			Log.e("DDD", "11****************************");
			ActivityManage.getInstance().exit();
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}
	
}
