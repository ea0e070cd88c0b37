/*
 * Screen with one action that sends the user on to the next step depending on whether an org_code
 * is already saved in SharedPreferencesUtil. With none stored, the user goes to
 * InviteCodeActivity, which writes org_code when the server accepts the code. Otherwise the user
 * goes straight to CourseSelectActivity. The back icon opens HomeActivity, and every exit finishes
 * this activity.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

/**
 * 类名 ：资料回退Activity
 */
public class MaterialRollbackActivity extends Activity implements View.OnClickListener{

	private Button lb_btn_material_rollback;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	/**
	 * Preference helper fetched once in onCreate and read on each click, so a code stored
	 * meanwhile is seen on the next press.
	 */
	private SharedPreferencesUtil mSP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_material_rollback);
		mSP=SharedPreferencesUtil.getInstance(this);
		// Registered with ActivityManage here and removed again in onDestroy.
		ActivityManage.getInstance().addActivity(this);
		bindViews();

	}
	
	private void bindViews(){
		lb_btn_material_rollback = (Button) findViewById(R.id.lb_btn_material_rollback);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("资料回退");
		
		lb_mBack.setOnClickListener(this);
		lb_btn_material_rollback.setOnClickListener(this);
	}
		
	@Override
	protected void onDestroy(){
		super.onDestroy();
		ActivityManage.getInstance();
		ActivityManage.removeActivity(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// An empty org_code, including one never written, counts as not yet filled in and leads to
		// InviteCodeActivity.
		case R.id.lb_btn_material_rollback:
			//如果当前登陆的用户在经纪人机构码表中存在就说明填了，不需要在去填写了
			if(mSP.getStirng("org_code", "").equals("")){

	
			Log.e("TAG",":::::::::12"+mSP.getStirng("org_code", ""));
		    intent.setClass(this,InviteCodeActivity.class);
		    startActivity(intent);//跳转页
		    finish();//关闭当前页面
			}else{
			intent.setClass(this,CourseSelectActivity.class);
			startActivity(intent);//跟踪课程
			finish();//关闭当前页面
			}
			break;
		case R.id.lb_mBack:
			// Back explicitly opens HomeActivity and finishes, instead of returning to whatever
			// screen lies below.
			intent.setClass(this,HomeActivity.class);
			startActivity(intent);   //通过intent启动一个Activity，并且没有数据返回处理,就算设置了返回，也不会结束当前的Activity。
			finish();//关闭当前页面
			break;
		default:
			break;
		}
	}
}
