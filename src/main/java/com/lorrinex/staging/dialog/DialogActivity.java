/*
 * Shows up to five choices passed in the launching intent's "DIALOG_DATA" string array and reports
 * which one was tapped. bindViews looks up the rows, fills them through setData and makes the
 * activity their click handler. onClick then puts the tapped row's zero-based index under "SELECT"
 * on the launching intent and returns it with result code 200. The activity is added to
 * ActivityManage in onCreate and removed in onDestroy.
 */
package com.lorrinex.staging.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.ActivityManage;

@SuppressLint("NewApi")
public class DialogActivity extends Activity implements View.OnClickListener {

	private ImageView lb_iv_close;
	private TextView lb_dialog_textView1;
	private TextView lb_dialog_textView2;
	private TextView lb_dialog_textView3;
	private TextView lb_dialog_textView4;
	private TextView lb_dialog_textView5;
	private View lb_dialog_view1;
	private View lb_dialog_view2;
	private View lb_dialog_view3;
	private View lb_dialog_view4;
	private View lb_dialog_view5;
	private String[] data;

	/**
	 * Sent with every selection, so a caller has to compare against 200 rather than RESULT_OK.
	 */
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
		// requestWindowFeature has to run before this call, because window features can no longer
		// be requested once content is set.
		setContentView(R.layout.lb_activity_dialog);

		// Read before bindViews, which needs it both for the padding check and for setData.
		data = getIntent().getStringArrayExtra("DIALOG_DATA");
		ActivityManage.getInstance().addActivity(this);
		bindViews();
	}

	/**
	 * 绑定控件
	 */
	private void bindViews() {
		lb_iv_close = (ImageView) findViewById(R.id.lb_iv_close);

		lb_dialog_textView1 = (TextView) findViewById(R.id.lb_dialog_textView1);
		lb_dialog_textView2 = (TextView) findViewById(R.id.lb_dialog_textView2);
		lb_dialog_textView3 = (TextView) findViewById(R.id.lb_dialog_textView3);
		lb_dialog_textView4 = (TextView) findViewById(R.id.lb_dialog_textView4);
		lb_dialog_textView5 = (TextView) findViewById(R.id.lb_dialog_textView5);

		lb_dialog_view1 = findViewById(R.id.lb_dialog_view1);
		lb_dialog_view2 = findViewById(R.id.lb_dialog_view2);
		lb_dialog_view3 = findViewById(R.id.lb_dialog_view3);
		lb_dialog_view4 = findViewById(R.id.lb_dialog_view4);
		lb_dialog_view5 = findViewById(R.id.lb_dialog_view5);
		// With three items or fewer the first row gets 150 pixels of top padding; with four or
		// five it keeps the layout's padding.
		if (data.length <= 3) {
			lb_dialog_textView1.setPadding(0, 150, 0, 0);
		}
		setData();

		lb_dialog_textView1.setOnClickListener(this);
		lb_dialog_textView2.setOnClickListener(this);
		lb_dialog_textView3.setOnClickListener(this);
		lb_dialog_textView4.setOnClickListener(this);
		lb_dialog_textView5.setOnClickListener(this);

		lb_iv_close.setOnClickListener(this);
	}

	/**
	 * Fills each row and its paired view by index. For a two-item array, rows 1 and 2 show data[0]
	 * and data[1], while rows 3 to 5 and their views are set GONE. Rows 1 and 2 are never hidden
	 * here, so with fewer items they keep the layout's own text and visibility.
	 */
	private void setData() {
		if (data.length > 0) {
			lb_dialog_textView1.setText(data[0]);
			lb_dialog_view1.setVisibility(View.VISIBLE);
		}
		if (data.length > 1) {
			lb_dialog_textView2.setText(data[1]);
			lb_dialog_view2.setVisibility(View.VISIBLE);
		}
		if (data.length > 2) {
			lb_dialog_textView3.setText(data[2]);
			lb_dialog_view3.setVisibility(View.VISIBLE);
		} else {
			lb_dialog_textView3.setVisibility(View.GONE);
			lb_dialog_view3.setVisibility(View.GONE);
		}

		if (data.length > 3) {
			lb_dialog_textView4.setText(data[3]);
			lb_dialog_view4.setVisibility(View.VISIBLE);
		} else {
			lb_dialog_textView4.setVisibility(View.GONE);
			lb_dialog_view4.setVisibility(View.GONE);
		}

		if (data.length > 4) {
			lb_dialog_textView5.setText(data[4]);
			lb_dialog_view5.setVisibility(View.VISIBLE);
		} else {
			lb_dialog_textView5.setVisibility(View.GONE);
			lb_dialog_view5.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// The launching intent is reused as the result, so its extras, DIALOG_DATA included, go
		// back to the caller along with SELECT.
		Intent data = getIntent();
		switch (v.getId()) {
		case R.id.lb_dialog_textView1:
			data.putExtra("SELECT", 0);
			setResult(resultCode, data);
			finish();
			break;
		case R.id.lb_dialog_textView2:
			data.putExtra("SELECT", 1);
			setResult(resultCode, data);
			finish();
			break;
		case R.id.lb_dialog_textView3:
			data.putExtra("SELECT", 2);
			setResult(resultCode, data);
			finish();
			break;
		case R.id.lb_dialog_textView4:
			data.putExtra("SELECT", 3);
			setResult(resultCode, data);
			finish();
			break;
		case R.id.lb_dialog_textView5:
			data.putExtra("SELECT", 4);
			setResult(resultCode, data);
			finish();
			break;
		// setResult is not called here, so the caller gets the default cancelled result.
		case R.id.lb_iv_close:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}
}
