/*
 * Progress bar that paints an available-amount label in white at its centre, read from the
 * preference store. It uses the scene-consumption amount and reloads the label on every draw, so a
 * changed stored value appears at the next redraw.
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

public class MyProgressStaging extends ProgressBar {
    Paint mPaint;
    PreferenceStore mSP;
    /**
     * Starts empty so onDraw can measure it without a null check while quota_state is not "2".
     */
    String text = "";

    public MyProgressStaging(Context context) {
        super(context);
        initText();
    }

    public MyProgressStaging(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public MyProgressStaging(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    private void initText() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(40f);
    }

    private void setText() {
        setText(this.getProgress());
    }

    private void setText(int progress) {
        mSP = PreferenceStore.getInstance(getContext());
        String quotaState = mSP.getString("quota_state", "QUOTA_STATE");
        // Only quota_state "2" assigns text; other states keep the last value. The stored amount
        // must parse as an int, or parseInt throws.
        if (quotaState.equals("2")) {
            String availableAmount = mSP.getString("scene_cons_available_amount", "SCENE_CONS_AVAILABLE_AMOUNT");
            if (Integer.parseInt(availableAmount) > 0) {
                text = MyProgressStaging.this.getContext().getString(R.string.TEXT_KEYONG_LIMIT) + availableAmount;
            } else {
                text = MyProgressStaging.this.getContext().getString(R.string.TEXT_KEYONG_LIMIT) + "0";
            }
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The label is rebuilt on each draw pass, without waiting for a setProgress call.
        setText();
        Rect bounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(text, x, y, mPaint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);
    }
}
