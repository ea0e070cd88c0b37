/*
 * Shows a full-screen, title-less dialog from lb_activity_dialog and forwards clicks to a
 * caller-supplied LeaveMyDialogListener. onCreate sets the window up and inflates the layout, then
 * bindViews wires the close icon and the first text view to this dialog's onClick, which passes
 * the clicked view on unchanged. The caller tells views apart by id in its own callback.
 */
package com.lorrinex.staging.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;

@SuppressLint("NewApi")
public class TestDialogActivity extends Dialog implements View.OnClickListener {
	private ImageView lb_iv_close;// 关闭
	private TextView lb_dialog_textView1;
	private TextView lb_dialog_textView2;
	private TextView lb_dialog_textView3;
	private TextView lb_dialog_textView4;
	private View lb_dialog_view1;
	private View lb_dialog_view2;
	private View lb_dialog_view3;
	private View lb_dialog_view4;

	private LeaveMyDialogListener listener;// 回调

	/**
	 * No listener is set, so a click on a bound view does nothing; use the two-argument
	 * constructor when clicks are expected.
	 */
	public TestDialogActivity(Context context) {
		super(context);
	}

	public TestDialogActivity(Context context,
			LeaveMyDialogListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, which is why
		// this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.lb_activity_dialog);

		bindViews();
	}

	private void bindViews() {
		lb_iv_close = (ImageView) findViewById(R.id.lb_iv_close);
		lb_dialog_textView1 = (TextView) findViewById(R.id.lb_dialog_textView1);
		lb_dialog_textView2 = (TextView) findViewById(R.id.lb_dialog_textView2);
		lb_dialog_textView3 = (TextView) findViewById(R.id.lb_dialog_textView3);
		lb_dialog_textView4 = (TextView) findViewById(R.id.lb_dialog_textView4);
		// These views are looked up and stored but get no click listener, so only the close icon
		// and the first text view reach the callback.
		lb_dialog_view1 = findViewById(R.id.lb_dialog_view1);
		lb_dialog_view2 = findViewById(R.id.lb_dialog_view2);
		lb_dialog_view3 = findViewById(R.id.lb_dialog_view3);
		lb_dialog_view4 = findViewById(R.id.lb_dialog_view4);
		lb_iv_close.setOnClickListener(this);
		lb_dialog_textView1.setOnClickListener(this);
	}

	/**
	 * Receives the clicked view; the dialog does not dismiss itself on any click, so the
	 * implementation must call dismiss when closing is wanted.
	 */
	public interface LeaveMyDialogListener {
		public void onClick(View view);
	}

	@Override
	public void onClick(View v) {
		if (listener != null)
			listener.onClick(v);
	}

}
