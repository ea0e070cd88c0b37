/*
 * Lists the password actions: change login password, set pay password, change it, and recover it.
 * One listener dispatches every row by comparing the clicked view. The pay-password rows depend on
 * two StagingManager values: the profile state must be "2", and getPayPwdState then picks "set" or
 * "update plus find". Setting either password is started for a result with request code 20. A
 * returned result code of 20 switches the rows to the "already set" layout.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

public class PasswordSetActivity extends BasicActivity {
	
	private LinearLayout find_pay, set_pay, update_pay, login_ll;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.password_set_up);
		setHome(false);
		setTopTile("密码设置");
		
		login_ll = (LinearLayout) findViewById(R.id.password_set_up_layout_login);
		set_pay = (LinearLayout) findViewById(R.id.password_set_up_layout_set_pay);
		update_pay = (LinearLayout) findViewById(R.id.password_set_up_layout_update_pay);
		find_pay = (LinearLayout) findViewById(R.id.password_set_up_layout_find_pay);
		
		// clickListener is a field initializer, so it already exists before onCreate runs and is
		// non-null here.
		login_ll.setOnClickListener(clickListener);
		set_pay.setOnClickListener(clickListener);
		update_pay.setOnClickListener(clickListener);
		find_pay.setOnClickListener(clickListener);
		//在用户资料为已完善的情况下有三种状态（1.设置支付密码 2.修改支付密码 3. 找回支付密码）
		//在用户未完善的情况下只有登录密码设置
		if (StagingManager.getInfoFins().equals("2")) {
			if (StagingManager.getPayPwdState()) {
				set_pay.setVisibility(View.GONE);
				update_pay.setVisibility(View.VISIBLE);
				find_pay.setVisibility(View.VISIBLE);
			}else {
				set_pay.setVisibility(View.VISIBLE);
				update_pay.setVisibility(View.GONE);
				find_pay.setVisibility(View.GONE);
			}
		}else {
			set_pay.setVisibility(View.GONE);
			update_pay.setVisibility(View.GONE);
			find_pay.setVisibility(View.GONE);
		}
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View view) {
			// Rows are matched by object identity against the fields bound in onCreate.
			if (view == login_ll) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), UpdateLoginPwdAcitivty.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("type", 2);
				// Both the login row and the set-pay row use request code 20, so onActivityResult
				// cannot tell them apart by request code.
				startActivityForResult(intent, 20);
			}else if (view == set_pay) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SetPayPassword.class);
				intent.putExtra("type", 2);
				startActivityForResult(intent, 20);
			}else if (view == update_pay) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), SetPayPassword.class);
				// Type 1 opens SetPayPassword in update mode, while set_pay passes 2. This one is
				// started without a result, so the rows are not refreshed afterwards.
				intent.putExtra("type", 1);
				startActivity(intent);
			}else if (view == find_pay) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), FindPayPasswordActivity.class);
				startActivity(intent);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so a result code of 20 from either child switches to
		// the "set" layout. The find row still follows the current StagingManager state, so it
		// stays hidden unless the profile state is "2" and a pay password is recorded.
		if (resultCode == 20) {
			set_pay.setVisibility(View.GONE);
			update_pay.setVisibility(View.VISIBLE);
			if (StagingManager.getInfoFins().equals("2") && StagingManager.getPayPwdState()) {
				find_pay.setVisibility(View.VISIBLE);
			}else {
				find_pay.setVisibility(View.GONE);
			}
		}
		
	}
}
