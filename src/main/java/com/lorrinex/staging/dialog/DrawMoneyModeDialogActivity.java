/*
 * Lets the user pick a term on a wheel and returns its index. The "FLAG" extra sets the mode: only
 * when it equals "mode" is the wheel filled from ShowData.getTimeMode() and the result given a
 * "TIME_MODE" extra. A select listener stores in postion the last index the wheel stops on.
 * Confirm puts that index on the launching intent and returns it with result code 200, while
 * cancel finishes without a result.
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
public class DrawMoneyModeDialogActivity extends FragmentActivity implements
		View.OnClickListener {

	private RadioButton lb_rb_cancel; // 取消
	private RadioButton lb_rb_confirm; // 确定
	private WheelView mWheelYear; // 选择期限

	private ArrayList<String> list; // 数据
	private String flag;
	private final String MODE = "mode"; // 期限

	/**
	 * -1 means the wheel has not reported a selection yet.
	 */
	private int postion = -1; // 存放位置
	private int resultCode = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFinishOnTouchOutside(true);// 设置在窗口外点击可以关闭
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lb_activity_show_dialog);

		ActivityManage.getInstance().addActivity(this);
		flag = getIntent().getStringExtra("FLAG");
		initView();
	}

	/**
	 * 控件实例化
	 */
	private void initView() {
		mWheelYear = (WheelView) findViewById(R.id.lb_show_year);
		// 取消
		lb_rb_cancel = (RadioButton) findViewById(R.id.lb_rb_cancel);
		// 确定
		lb_rb_confirm = (RadioButton) findViewById(R.id.lb_rb_confirm);

		lb_rb_cancel.setOnClickListener(this);
		lb_rb_confirm.setOnClickListener(this);

		if (flag.equals(MODE)) {

			Log.e("DrawMoneyModeDialogActivity", "flag=" + flag);
			list = ShowData.getTimeMode();
			Log.e("DrawMoneyModeDialogActivity", list.toString());
			mWheelYear.setData(list);
		}

		mWheelYear.setOnSelectListener(new WheelView.OnSelectListener() {

			@Override
			public void selecting(int id, String text) {
			}

			@Override
			public void endSelect(int id, String text) {
				// An empty text is ignored, so postion keeps its previous index.
				if (text.equals("") || text == null) {
					return;
				}
				if (postion == id) {
					return;
				}

				postion = id;
			}
		});
		mWheelYear.setDefault(1);
	}

	@Override
	public void onClick(View v) {
		Intent data = getIntent();
		switch (v.getId()) {
		case R.id.lb_rb_cancel:

			finish();
			break;
		case R.id.lb_rb_confirm:
			if (flag.equals(MODE)) {
				// When no selection was recorded, 1 is sent, the same value passed to setDefault.
				// For example, opening and confirming at once returns TIME_MODE 1.
				if (postion == -1) {
					postion = 1;
				}
				data.putExtra("TIME_MODE", postion);
			}
			// The result is sent even when flag is not "mode", and then it carries no TIME_MODE
			// extra.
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
		ActivityManage.getInstance().removeActivity(this);
	}
}
