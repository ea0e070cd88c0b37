/*
 * Shows an approved audit: the credit amount, the application reason and the date, all read from
 * shared preferences. The withdraw button shows a popup and asks ValidateController for the next
 * step with the MySign page. In the callback only the user's bank status matters: "2" opens
 * DrawMoneyModeActivity, and anything else opens BankCardActivity with two borrow flags.
 */
package com.lorrinex.staging.money;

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
import com.lorrinex.staging.activity.BankCardActivity;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.biz.ValidateController;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ProgressDialogUtil;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

/**
 * 申请借款==>信息审核==>审核已审核完成
 * 
 */
public class AuditCompleteActivity extends Activity implements View.OnClickListener {
	private ImageView lb_mBack;// 返回
	private TextView lb_title_content, lb_tv_audit_complete_money_message,
			lb_tv_audit_complete_apply_cause, lb_tv_audit_complete_apply_time;
	private Button lb_btn_audit_complete_enchashment;
	/**
	 * Source of "free_mon", "reason" and "apply_date".
	 */
	private SharedPreferencesUtil mSP = SharedPreferencesUtil.getInstance(this);
	/**
	 * Indexed by the stored reason number. Element 0 is an empty label used as the fallback, and
	 * the array holds 13 entries, so indices 0 to 12 are valid.
	 */
	private String[] CAUSE_ABBREVIATION = {"","去购物", "去旅游", "玩游戏", "去唱K", "看电影", "请吃饭",
			"去医院", "去学习", "报驾校", "交男友", "交女友", "其它"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_audit_complete);
		ActivityManage.getInstance().addActivity(this);
		initView();
	}

	private void initView() {
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_btn_audit_complete_enchashment = (Button) findViewById(R.id.lb_btn_audit_complete_enchashment);
		lb_tv_audit_complete_money_message = (TextView) findViewById(R.id.lb_tv_audit_complete_money_message);
		lb_tv_audit_complete_apply_cause = (TextView) findViewById(R.id.lb_tv_audit_complete_apply_cause);
		lb_tv_audit_complete_apply_time = (TextView) findViewById(R.id.lb_tv_audit_complete_apply_time);

		lb_mBack.setOnClickListener(this);
		lb_btn_audit_complete_enchashment.setOnClickListener(this);
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("借点花");

		setIndentInfo();
	}

	private void setIndentInfo() {
		Log.e("DDD", "mSP.REASON===:" + mSP.getStirng("reason", "&"));
		// If "free_mon" was never saved, the amount shows as "&".
		lb_tv_audit_complete_money_message.setText("恭喜您获得"
				+ mSP.getStirng("free_mon", "&") + "元信用金额");
		int what=0;
		// A reason that is not a number, such as the "&" default, throws NumberFormatException and
		// falls back to 0.
		try {
			what=Integer.valueOf(mSP.getStirng("reason", "&"));
		} catch (NumberFormatException e) {
			what=0;
		}
		// Out-of-range numbers also fall back to 0. For example, "13" or "-1" both show an empty
		// reason, while "3" shows element 3.
		if (what<0 || what>=CAUSE_ABBREVIATION.length) {
			what=0;
		}
		lb_tv_audit_complete_apply_cause.setText("申请原因："+CAUSE_ABBREVIATION[what]);
		lb_tv_audit_complete_apply_time.setText("申请日期："
				+ mSP.getStirng("apply_date", "&"));
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.lb_mBack:
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.lb_btn_audit_complete_enchashment:
			// The popup stays up until the ValidateController callback hides it.
			ProgressDialogUtil.showPopupWindow(this, "");
			ValidateController.getInstance(getApplicationContext())
					.requestNextStep(new ValidateController.Callback() {
						@Override
						public void onResult(int code, Class nextAct,
								QueryUserInfoBean userInfo, String errorCode,
								String errorMsg) {
							ProgressDialogUtil.hidePopupWindow();

							String bankStatus = userInfo.getBankStatus();
							Intent intent = new Intent();
							// 银行卡已通过,去填写提现方式页面
							if (bankStatus != null && bankStatus.equals("2")) {
								intent.setClass(AuditCompleteActivity.this,
										DrawMoneyModeActivity.class);
								startActivity(intent);
							} else {
								intent.setClass(AuditCompleteActivity.this,
										BankCardActivity.class);
								// Both extras are set to true for BankCardActivity. This screen is
								// not finished on either route.
								intent.putExtra("MY_ACTIVITY", true);
								intent.putExtra("borrow_money", true);
								startActivity(intent);
							}
						}
					}, ValidateController.ValidatePage.MySign);

			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ActivityManage.removeActivity(this);
	}

}
