package com.lorrinex.staging.dialog;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Window;
import android.widget.RadioButton;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.view.CityPicker;

public class CityPickerDialogActivity extends ActionBarActivity {
	private RadioButton lb_rb_citypicker_cancel,lb_rb_citypicker_confirm;
	private CityPicker lb_citypicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_citypicker_dialog);
		ActivityManage.getInstance().addActivity(this);
	}
  

	private void bindViews() {
		lb_citypicker=(CityPicker) findViewById(R.id.lb_citypicker);
		lb_rb_citypicker_cancel=(RadioButton) findViewById(R.id.lb_rb_citypicker_cancel);
		lb_rb_citypicker_confirm=(RadioButton) findViewById(R.id.lb_rb_citypicker_confirm);
		
	}
  
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance();
		ActivityManage.removeActivity(this);
		
	}
}
