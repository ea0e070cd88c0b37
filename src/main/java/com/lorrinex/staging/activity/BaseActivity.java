/*
 * Provides the shared screen frame: a title bar with back icon and title, a content FrameLayout
 * and a bottom menu of three radio buttons. Subclasses read the public view fields after calling
 * super.onCreate. The back key closes every activity tracked by ActivityManage, not just this one.
 */
package com.lorrinex.staging.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.ActivityManage;

/**
 * 这是底部menu界面类
 */
@SuppressLint("NewApi")
public class BaseActivity extends FragmentActivity {
	/**
	 * Public so subclasses can reach them; they are null until bindViews runs inside onCreate.
	 */
	public RadioButton lb_rb_home;
	public RadioButton lb_rb_my;
	public RadioButton lb_rb_more;
	public FrameLayout lb_fl_baseview;
	public ImageView lb_mBack;
	public TextView lb_title_content;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_base);
		
		bindViews();
	}

	private void bindViews() {
		lb_rb_home = (RadioButton) findViewById(R.id.lb_rb_home);
		lb_rb_my = (RadioButton) findViewById(R.id.lb_rb_my);
		lb_rb_more = (RadioButton) findViewById(R.id.lb_rb_more);
		lb_fl_baseview = (FrameLayout) findViewById(R.id.lb_fl_baseview);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBackKey = false;
		if(KeyEvent.KEYCODE_BACK == keyCode){
			Log.e("DDD", "11****************************");
			ActivityManage.getInstance().exit();
			finish();
			// Returning true marks the back key as consumed, so the framework does not handle it a
			// second time.
			isBackKey = true;
		}else{
			isBackKey = super.onKeyDown(keyCode, event);
		}
		return isBackKey;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
