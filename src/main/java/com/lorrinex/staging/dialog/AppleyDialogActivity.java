/*
 * Dialog-styled activity that shows one WheelView list and returns the picked index. The "FLAG"
 * extra chooses the list: "cause" loads ShowData.getAppleyCause and "money" loads getAppleyMoney.
 * Confirm puts the index under APPLY_CAUSE or APPLY_MONEY and finishes with result code 200, while
 * cancel finishes with no result. The activity is in ActivityManage from onCreate to onDestroy.
 */
package com.lorrinex.staging.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ShowData;
import com.lorrinex.staging.view.WheelView;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class AppleyDialogActivity extends FragmentActivity implements View.OnClickListener{

	private WheelView mWheelYear;
	
	private ArrayList<String> list;
	private String flag;
	private final String CAUSE="cause";
	private final String MONEY="money";
	private RadioButton lb_rb_cancel,lb_rb_confirm;
	 /**
	  * Last index reported by endSelect; -1 means the wheel has not reported a selection yet.
	  */
	 private int postion=-1;
	 /**
	  * Sent with setResult on confirm; callers compare against 200.
	  */
	 private int resultCode=200;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A touch outside the dialog window finishes the activity, which the caller sees as a
		// cancel.
		setFinishOnTouchOutside(true);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		           WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
		setContentView(R.layout.lb_activity_show_dialog);
		ActivityManage.getInstance().addActivity(this);
		// A FLAG value other than "cause" or "money" loads no list into the wheel.
		flag=getIntent().getStringExtra("FLAG");
		
		initView();
	}
	private void initView() {
		mWheelYear =(WheelView) findViewById(R.id.lb_show_year);
		lb_rb_cancel=(RadioButton) findViewById(R.id.lb_rb_cancel);
		lb_rb_confirm=(RadioButton) findViewById(R.id.lb_rb_confirm);
		lb_rb_cancel.setOnClickListener(this);
		lb_rb_confirm.setOnClickListener(this);
		 
		  if(flag.equals(CAUSE))
   		  {
			  Log.e("AppleyDialogActivity", "flag="+flag);
	   		  list = ShowData.getAppleyCause();
	   		  Log.e("AppleyDialogActivity", list.toString());
	   		  mWheelYear.setData(list);
   		  }
   		  if(flag.equals(MONEY))
   		  {
   			  Log.e("AppleyDialogActivity", "flag="+flag);
	   		  list =ShowData.getAppleyMoney();
	   		  Log.e("AppleyDialogActivity", list.toString());
	   		  mWheelYear.setData(list);
   		  }
   		 
         mWheelYear.setOnSelectListener(new WheelView.OnSelectListener() {
			@Override
			public void endSelect(int id, String text) {
				// Empty or null text leaves postion at its previous value.
				if (text == null || text.equals(""))
					return;
				
				if (postion != -1 && postion == id) {
					return;
				}
				postion = id;

			}

			@Override
			public void selecting(int id, String text) {
				
		 	}
		   });
         
         // Starts the wheel at index 1, which is also the fallback index sent on confirm when
         // postion is still -1.
         mWheelYear.setDefault(1);
	}
	@Override
	public void onClick(View v) {
		// Reuses the launching intent, so the result also carries its original extras, FLAG among
		// them.
		Intent data=getIntent();
		switch (v.getId()) {
		case R.id.lb_rb_cancel:
			finish();
			break;
       case R.id.lb_rb_confirm:
    	    if(flag.equals(CAUSE))
    		{
    	    	
    	    	// With no endSelect yet, index 1 is sent, matching the wheel's default.
    	    	if(postion==-1){
    	    	   postion=1;	
    	    	}
    	    	
    			data.putExtra("APPLY_CAUSE", postion);
    		}else if(flag.equals(MONEY))
	        
    		{
    			Log.e("DDD", "postion:"+postion);
    			if(postion==-1){
        	    	   postion=1;	
        	    	}
    			data.putExtra("APPLY_MONEY", postion);
	        }
    		setResult(resultCode, data);
	        finish();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance();
		// Removal goes through the static method; the getInstance call on the line before has no
		// effect on it.
		ActivityManage.removeActivity(this);
		
	}
	
}
