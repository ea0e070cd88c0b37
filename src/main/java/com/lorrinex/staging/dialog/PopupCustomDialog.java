/*
 * Asks for a loan amount in a dialog and hands the accepted text to an OnOKListener. A caller
 * either uses the (context, style) constructor and then calls showContent to supply the listener,
 * minimum, step and total, or uses the four-argument constructor, which supplies the listener,
 * minimum and step. onClick checks the typed amount against those stored strings, parsing them
 * with Integer.valueOf on each confirm. Only if the amount passes does it dismiss the dialog and
 * pass the text to the listener.
 */
package com.lorrinex.staging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrinex.staging.R;

/**
 * 弹出框
 * @see android.app.Dialog <br>
 *      实现 View.OnClickListener 接口
 */
public class PopupCustomDialog extends Dialog implements android.view.View.OnClickListener {

	private java.lang.String shou_fu;	//首负金额
	private java.lang.String multiple;	//递增借款额度
	private java.lang.String zong_jin_e;	//项目总金额
	private OnOKListener mOKListener;	//OnOKListener
	private android.widget.TextView lb_tv_borrow_section;	//借款区间
	private android.widget.TextView lb_tv_borrow_add;	//（递增借款额）
	private android.widget.EditText lb_fist_amt_tuition;	//输入借款金额

	/**
	 * 结果回掉实现 目的回调对象
	 * 
	 */
	public interface OnOKListener {
		/**
		 * 得到输入值
		 */
		void getDialogValue(String number);
	}

	/**
	 * 设置监听器OnOKListener
	 *
	 */
	public PopupCustomDialog(Context context, OnOKListener lis) {
		// Sets no layout and finds no views, so the view fields stay null after this constructor.
		super(context);
		this.mOKListener = lis;
	}

	/**
	 * popup_custom_dialog初始化
	 */
	public PopupCustomDialog(Context context, int style) {
		super(context, style);
		android.util.Log.e("TAG", "PopupCustomDialog");
		// 这次的布局就不用inflate的方式了
		setContentView(R.layout.lb_activity_start_tuition_dialog);

		setTitle("自定义的对话框");
		// This constructor sets the layout and finds the views that showContent and onClick
		// use.
		lb_tv_borrow_section = (TextView) findViewById(R.id.lb_tv_borrow_section);
		lb_tv_borrow_add = (TextView) findViewById(R.id.lb_tv_borrow_add);
		lb_fist_amt_tuition = (EditText) findViewById(R.id.lb_fist_amt_tuition);

		findViewById(R.id.lb_btn_tuition_affirm).setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.util.Log.e("TAG", "onCreate");
	}

	/**
	 * 设置监听器与首付金额
	 *
	 */
	public PopupCustomDialog(Context context, OnOKListener mOKListener, String shou_fu,
			String multiple) {
		super(context);

		this.mOKListener = mOKListener;
		this.shou_fu = shou_fu;
		this.multiple = multiple;
		// Prefills the field with shou_fu and shows a range of 0 to shou_fu.
		setContentView(R.layout.lb_activity_start_tuition_dialog);
		lb_tv_borrow_section = (TextView) findViewById(R.id.lb_tv_borrow_section);
		lb_tv_borrow_add = (TextView) findViewById(R.id.lb_tv_borrow_add);
		lb_fist_amt_tuition = (EditText) findViewById(R.id.lb_fist_amt_tuition);
		findViewById(R.id.lb_btn_tuition_affirm).setOnClickListener(this);
		lb_fist_amt_tuition.setText(shou_fu.toString());

		lb_tv_borrow_section.setText("该项目仅支持0~" + shou_fu.toString() + "的首付金额");

	}

	/**
	 * 传值并显示 <br>
	 * 首付款 总金额 递增大小判断
	 * 
	 * lb_tv_borrow_add
	 * (递增借款额 + multiple + 元) // 递增借款显示
	 */
	public void showContent(Context context, OnOKListener mOKListener, String shou_fu,
			String multiple, String zong_jin_e) {
		this.mOKListener = mOKListener;
		this.shou_fu = shou_fu;
		this.multiple = multiple;
		this.zong_jin_e = zong_jin_e;

		android.util.Log.e("TAG", shou_fu + multiple);
		lb_fist_amt_tuition.setText(zong_jin_e.toString());

		// Equal minimum and total mean one fixed amount, for example both "5000". The step note is
		// then hidden and the field cannot take focus, so the prefilled total stays as it is.
		if (shou_fu.equals(zong_jin_e)) {

			lb_tv_borrow_section.setText("该项目仅支持" + zong_jin_e + "的借款金额");
			lb_tv_borrow_add.setVisibility(View.GONE);
			lb_fist_amt_tuition.setFocusable(false);
		} else {
			lb_tv_borrow_section.setText("该项目仅支持" + shou_fu.toString() + "~" + zong_jin_e
					+ "的借款金额");
			lb_tv_borrow_add.setText("(递增借款额" + multiple + "元)");
		}
		// Puts the cursor after the prefilled amount.
		lb_fist_amt_tuition.setSelection(lb_fist_amt_tuition.getText().length());
	}

	@Override
	/**
	 * 点击事件<br>
	 * 确认输入金额，判断
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		/* 确定 */
		case R.id.lb_btn_tuition_affirm:
			String text = lb_fist_amt_tuition.getText().toString(); // 用户输入的值
			if ("".equals(text)) {
				//错误提示
				String error = "输入的借款金额不正确！";
				android.widget.Toast.makeText(this.getContext(), error, android.widget.Toast.LENGTH_SHORT).show();
			} else {
				//将String转换成int型
				int edit = Integer.valueOf(text);
				int long_sum = Integer.valueOf(zong_jin_e);
				int smell_sum = Integer.valueOf(shou_fu);
				int smell_mult = Integer.valueOf(multiple);

				//首负与总金额相等时
				if (long_sum == smell_sum) {
					// For a fixed amount the typed value is not range-checked, so whatever the
					// field holds is accepted.
					dismiss();
					mOKListener.getDialogValue(text);
				} else if (edit < smell_sum || edit > long_sum) {	//金额不在范围之内
					//错误提示
					String error = "输入的借款金额不正确！";
					android.widget.Toast.makeText(getContext(), error, android.widget.Toast.LENGTH_SHORT).show();

				} else if (((long_sum - edit) % smell_mult) != 0) {
					//错误提示
					String error = "输入的借款金额不正确！";
					// Reached when the amount is in range but is not a whole number of steps below
					// the total. With shou_fu 1000, multiple 500 and total 5000, an entry of 3000
					// gives (5000-3000) % 500 = 0 and is accepted, and 3200 leaves 300 and ends
					// here. An entry of 6000 already failed the range check.
					android.widget.Toast.makeText(getContext(), error, android.widget.Toast.LENGTH_SHORT).show();

				} else {
					// 点击进行金额判断，金额符合所选条件之内，销毁dialog，返回用户输入的值要进行的操作
					dismiss();
					// Called after dismiss, so the listener runs with the dialog already closed.
					mOKListener.getDialogValue(text);
				}
			}
			break;
		default:
			break;
		}
	}
}
