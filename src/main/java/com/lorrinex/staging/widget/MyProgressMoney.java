/*
 * Progress bar that paints an available-cash label in white at its centre. The label comes from
 * the preference store and is rebuilt on each setProgress call, before the bar updates. onDraw
 * only paints the stored text.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;

public class MyProgressMoney extends ProgressBar {
    Paint mPaint;
    String text;
    PreferenceStore mSP;

    public MyProgressMoney(Context context) {
        super(context);
        initText();
    }

    public MyProgressMoney(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public MyProgressMoney(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    private void initText() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        // Size is in raw pixels, not scaled for density.
        mPaint.setTextSize(40f);
    }

    private void setText() {
        setText(this.getProgress());
    }

    /**
     * text is assigned only when quota_state is "2". Otherwise it keeps its earlier value, and
     * onDraw draws no text while it is null. The stored amount must parse as an int, or parseInt throws.
     */
    private void setText(int progress) {
        mSP = PreferenceStore.getInstance(getContext());
        String quotaState = mSP.getString("quota_state", "QUOTA_STATE");
        if (quotaState.equals("2")) {
            String availableAmount = mSP.getString("take_cash_available_amount", "TAKE_CASH_AVAILABLE_AMOUNT");
            if (Integer.parseInt(availableAmount) > 0) {
                text = MyProgressMoney.this.getContext().getString(R.string.TEXT_KEYONG_LIMIT) +  availableAmount;
            } else {
                text = MyProgressMoney.this.getContext().getString(R.string.TEXT_KEYONG_LIMIT) +  "0";
            }
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        Rect bounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        // Centres the text box relative to its baseline: with height 100 and bounds from -30 to 0,
        // centerY is -15, so the baseline lands at 65.
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(text, x, y, mPaint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Text is refreshed first so that any redraw from super.setProgress already shows it; the
        // progress value never enters the text.
        setText(progress);
        super.setProgress(progress);
    }
}
