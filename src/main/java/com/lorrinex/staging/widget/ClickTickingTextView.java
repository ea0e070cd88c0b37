/*
 * A text view that keeps its initial text and colors and registers itself with the shared
 * CodeCountdown singleton when created. Clicks go through an internal wrapper, which runs the
 * caller's listener and then starts the countdown. resetClickTick restores the saved text, colors
 * and enabled state on the UI thread, and stopTicking only clears the ticking flag.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.lorrinex.staging.tracking.CodeCountdown;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 按钮倒数点击
 */
public class ClickTickingTextView extends AppCompatTextView {

    /**
     * Captured in init so that resetClickTick can restore them after the shown text or color has
     * changed.
     */
    private CharSequence mRealText;
    private ColorStateList mRealTextColors;
    private OnClickListener mRealClickListener;


    /**
     * Marked volatile so that a write made on one thread is seen by other threads without locking.
     */
    private volatile boolean ticking = true;

    public ClickTickingTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public ClickTickingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ClickTickingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        mRealText = getText();
        mRealTextColors = getTextColors();

        // 注册到倒计时以监听计数
        CodeCountdown.getInstance(getContext()).bindView(this);
    }

    private void resetClickTick() {
        // post runs the restore on the UI thread, so the method can be called from a background
        // thread.
        post(() -> {
            ticking = true;
            setEnabled(true);
            setText(mRealText);
            setTextColor(mRealTextColors);
        });
    }

    public void stopTicking() {
        ticking = false;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mRealClickListener = l;
        // The caller's listener is stored and the wrapper is installed in its place. Passing null
        // clears the view's listener, so clicks then neither run a listener nor start the
        // countdown.
        super.setOnClickListener(l != null ? mOnClickListener : null);
    }

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (null != mRealClickListener) {
                mRealClickListener.onClick(v);
            }

            // Starts the countdown only after the caller's listener has run.
            CodeCountdown.getInstance(getContext().getApplicationContext()).start();
        }
    };
}
