/*
 * Cycles through a list of lines in one TextView. updateUI shows the current line and schedules a
 * runnable that moves to the next line every three seconds and then reposts itself. Each change
 * slides the new text up from below.
 */
package com.lorrinex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的文字：setList 给出各行，updateUI 后每隔 3 秒由下向上换到下一行，循环显示。
 */
public class VerticalScrollTextView extends TextView {

	private static final long INTERVAL = 3000;

	private List<String> list = new ArrayList<String>();
	private int index = 0;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			if (list.isEmpty()) {
				return;
			}
			// Wraps back to 0 after the last line; with three lines, index 2 goes to 0.
			index = (index + 1) % list.size();
			show();
			postDelayed(this, INTERVAL);
		}
	};

	public VerticalScrollTextView(Context context) {
		super(context);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setList(List<String> list) {
		// The list is kept, not copied, and the cycle is not restarted, so call updateUI
		// afterwards.
		this.list = list;
		index = 0;
	}

	public void updateUI() {
		// Removing the runnable first keeps repeated calls from running two cycles at once.
		removeCallbacks(next);
		if (list.isEmpty()) {
			return;
		}
		show();
		// A single line is shown once and never scheduled.
		if (list.size() > 1) {
			postDelayed(next, INTERVAL);
		}
	}

	private void show() {
		setText(list.get(index));
		// The text starts one view height below its place and slides into position over 500 ms.
		Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		in.setDuration(500);
		startAnimation(in);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the cycle so a detached view is no longer reposted.
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
