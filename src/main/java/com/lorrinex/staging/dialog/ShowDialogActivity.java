/*
 * Shows a wheel picker as a title-less full-screen activity and returns the chosen entry to the
 * caller through setResult. onCreate reads the FLAG and MON_DAY extras, then bindViews fills the
 * first wheel from ShowData by flag and shows the second wheel only when MON_DAY is true. The
 * select listeners store the last settled index in postion and postionMon, and onClick reads those
 * on confirm to build the result extras. The activity registers with ActivityManage in onCreate
 * and unregisters in onDestroy.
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
public class ShowDialogActivity extends FragmentActivity implements
		View.OnClickListener {

	private WheelView mWheelYear;// 年
	private WheelView mWheelMon;// 月
	private WheelView mWheelDay;// 日

	private RadioButton lb_rb_cancel;// 取消
	private RadioButton lb_rb_confirm;// 确定

	private final String YEAR = "year";

	private final String BANK = "bank";
	private final String RELATION = "relation";

	private ArrayList<String> list;// 显示的list
	private ArrayList<String> listMon;// 显示的list

	/**
	 * Sent with setResult only on confirm; cancel finishes without a result, so the caller gets
	 * Android's default RESULT_CANCELED.
	 */
	private int resultCode = 200;// 返回的结果码

	/**
	 * -1 means no scroll has settled yet; onClick then uses index 1, the same index setDefault(1)
	 * shows.
	 */
	private int postion = -1;// 获取选中的文本位置
	protected int postionMon = -1;// 获取选中的文本位置

	private String flag;// 接收标志

	protected String selectYear;

	private int year_mon = 0;

	private boolean isMonDay;// 是否是月日的筛选

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A tap outside the window closes the picker the same way cancel does.
		this.setFinishOnTouchOutside(true);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lb_activity_show_dialog);
		ActivityManage.getInstance().addActivity(this);

		// FLAG must be present: bindViews and onClick call flag.equals, so a missing extra throws
		// NullPointerException.
		flag = getIntent().getStringExtra("FLAG");
		isMonDay = getIntent().getBooleanExtra("MON_DAY", false);
		bindViews();

	}

	// 控件绑定，监听添加
	private void bindViews() {
		mWheelYear = (WheelView) findViewById(R.id.lb_show_year);
		mWheelMon = (WheelView) findViewById(R.id.lb_show_mon);
		mWheelDay = (WheelView) findViewById(R.id.lb_show_day);
		lb_rb_cancel = (RadioButton) findViewById(R.id.lb_rb_cancel);
		lb_rb_confirm = (RadioButton) findViewById(R.id.lb_rb_confirm);

		// When MON_DAY is false, listMon stays null; onClick reads it only under the same isMonDay
		// check.
		if (isMonDay) {
			mWheelMon.setVisibility(View.VISIBLE);
			listMon = ShowData.getMonData();
			mWheelMon.setData(listMon);
		} else {
			mWheelMon.setVisibility(View.GONE);
		}

		Log.e("DDD", "+++>" + flag + " = " + mWheelYear);
		// A flag other than the three constants leaves list null and the first wheel without data.
		if (flag.equals(BANK)) {
			list = ShowData.getBankName();
			Log.e("DDD", list.toString());
			mWheelYear.setData(list);

		} else if (flag.equals(YEAR)) {
			list = ShowData.getYearData();
			mWheelYear.setData(list);

		} else if (flag.equals(RELATION)) {
			list = ShowData.getRelation();
			mWheelYear.setData(list);
		}

		// 按钮监听
		lb_rb_cancel.setOnClickListener(this);
		lb_rb_confirm.setOnClickListener(this);
		// 监听选择
		mWheelYear.setOnSelectListener(new WheelView.OnSelectListener() {
			@Override
			public void selecting(int id, String text) {

			}

			@Override
			public void endSelect(int id, String text) {
				// Only settled positions with non-empty text are stored; selecting is left empty
				// so positions passed mid-scroll never change the result.
				if (!text.equals("") && text != null && postion != id) {
					postion = id;
				}
			}
		});
		mWheelMon.setOnSelectListener(new WheelView.OnSelectListener() {
			@Override
			public void selecting(int id, String text) {

			}

			@Override
			public void endSelect(int id, String text) {
				if (!text.equals("") && text != null && postionMon != id) {
					postionMon = id;
				}
			}
		});
		// Both wheels start at index 1, matching the fallback in onClick when the user confirms
		// without scrolling.
		mWheelYear.setDefault(1);
		mWheelMon.setDefault(1);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// The launching intent is reused as the result, so the caller's own extras, such as FLAG,
		// come back with the selection.
		Intent data = getIntent();
		switch (v.getId()) {
		case R.id.lb_rb_cancel:// 取消
			finish();
			break;
		case R.id.lb_rb_confirm:// 确定

			// 所属银行
			if (flag.equals(BANK)) {
				if (postion == -1) {
					postion = 1;
				}
				// For bank, SELECT_STRING holds the int index, not the text, so the caller must
				// read it as an int.
				data.putExtra("SELECT_STRING", postion);
			}
			// 时间
			else if (flag.equals(YEAR)) {

				Log.e("DDD", "postion:" + postion);
				if (postion == -1) {
					postion = 1;
				}
				// For year, SELECT_STRING holds the list text at the chosen index, unlike the bank
				// and relation branches.
				data.putExtra("SELECT_STRING", list.get(postion));

				if (isMonDay) {
					if (postionMon != -1) {
						// A settled index of 12 is looked up as 11, and an unset one as 1, so a
						// settled id of 12 gives MON = listMon.get(11).
						if (postionMon == 12) {
							postionMon = 11;
						}
					} else {
						postionMon = 1;
					}
					data.putExtra("MON", listMon.get(postionMon));
				}

			} else if (flag.equals(RELATION)) {
				if (postion == -1) {
					postion = 1;
				}
				data.putExtra("SELECT_STRING", postion);
			}
			setResult(resultCode, data);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors addActivity in onCreate so the manager no longer holds this finished activity.
		ActivityManage.getInstance().removeActivity(this);
	}

}
