/*
 * Dialog-like activity that hosts a CityPicker with province, city and district wheels. Cancel
 * just finishes; confirm reads each wheel's selected text, returns the three under PROVICE, CITY
 * and DISTRICT, and finishes. The activity is registered in ActivityManage on create and removed
 * on destroy.
 */
package com.lorrinex.staging.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.view.CityPicker;
import com.lorrinex.staging.view.WheelView;

public class CityPickerDialogActivity extends AppCompatActivity {
	private RadioButton lb_rb_citypicker_cancel,lb_rb_citypicker_confirm;
	private CityPicker lb_citypicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which is when Android fixes the window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_citypicker_dialog);
		ActivityManage.getInstance().addActivity(this);
		bindViews();
	}
  

	private void bindViews() {
		lb_citypicker=(CityPicker) findViewById(R.id.lb_citypicker);
		lb_rb_citypicker_cancel=(RadioButton) findViewById(R.id.lb_rb_citypicker_cancel);
		lb_rb_citypicker_confirm=(RadioButton) findViewById(R.id.lb_rb_citypicker_confirm);
		lb_rb_citypicker_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing without setResult gives the caller RESULT_CANCELED.
				finish();
			}
		});
		// The choice goes back to the caller's onActivityResult as result 200.
		lb_rb_citypicker_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh Intent, so only the three place extras are returned.
				Intent data = new Intent();
				// The wheels are looked up by id inside the picker view rather than through the
				// activity.
				data.putExtra("PROVICE", ((WheelView) lb_citypicker.findViewById(R.id.lb_province)).getSelectedText());
				data.putExtra("CITY", ((WheelView) lb_citypicker.findViewById(R.id.lb_city)).getSelectedText());
				data.putExtra("DISTRICT", ((WheelView) lb_citypicker.findViewById(R.id.lb_district)).getSelectedText());
				setResult(200, data);
				finish();
			}
		});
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
