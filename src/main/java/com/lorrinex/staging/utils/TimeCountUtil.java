/*
 * Drives a countdown on a button: each tick disables it and shows the seconds left on a grey
 * background, and onFinish makes it clickable again with its normal background and a retry label.
 */
package com.lorrinex.staging.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.lorrinex.staging.R;

public class TimeCountUtil extends CountDownTimer {
	private Activity mActivity;
	private Button btn;

	/**
	 * @param millisInFuture
	 *            表示以毫秒为单位 倒计时的总数
	 *            <p>
	 *            例如 millisInFuture=1000 表示1秒
	 *            </p>
	 * @param countDownInterval
	 *            表示 间隔 多少毫秒 调用一次 onTick 方法
	 *            <p>
	 *            例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
	 *            </p>
	 */
	public TimeCountUtil(Activity act, long millisInFuture,
			long countDownInterval, Button button) {
		// The timer runs only after the caller invokes start(); cancel() stops it without calling
		// onFinish.
		super(millisInFuture, countDownInterval);
		mActivity = act;
		btn = button;
	}

	/**
	 * 在倒计时过程中回调
	 */
	@SuppressLint("NewApi")
	@Override
	public void onTick(long millisUntilFinished) {
		btn.setClickable(false);
		// Integer division truncates, so 59999 ms left shows 59.
		btn.setText(millisUntilFinished / 1000 + "秒后可重新发送");
		btn.setTextSize(10);
		btn.setBackground(mActivity.getResources().getDrawable(
				R.drawable.lb_detection_code_gray));
		Spannable span = new SpannableString(btn.getText().toString()); // 获取按钮的文字
		// Colors only the first two characters: for "59秒…" that is the number, but for "9秒…" it is
		// the digit and 秒.
		span.setSpan(new ForegroundColorSpan(Color.RED), 0, 2,
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体颜色
		btn.setText(span); // 将配置好的字体"设置"到按钮上
	}

	/**
	 * 在倒计时结束时回调
	 */
	@SuppressLint("NewApi")
	@Override
	public void onFinish() {
		btn.setText("重新获取验证码");
		btn.setClickable(true);
		btn.setBackground(mActivity.getResources().getDrawable(
				R.drawable.lb_detection_code));
	}
}
