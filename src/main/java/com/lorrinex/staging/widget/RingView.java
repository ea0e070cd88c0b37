/*
 * Stores one clamped percentage and draws it in onDraw as a coloured arc over a full grey ring.
 * Both share one oval, centred in the largest square that fits inside the padding.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring whose share in red, drawn clockwise from the top, is the percentage set by setAngle
 * (0 to 100); the rest of the ring is grey.
 */
public class RingView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mPercent;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 10dp stroke, the same for both paints, so the arc covers the ring exactly.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(strokeWidth);
        mRingPaint.setColor(Color.parseColor("#E5E5E5"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(strokeWidth);
        mArcPaint.setColor(Color.parseColor("#FF5A5A"));
    }

    /**
     * Values outside 0 to 100, NaN included, are drawn as 0 or a full ring.
     */
    public void setAngle(float percent) {
        // NaN is checked first because Math.max and Math.min return NaN for it.
        mPercent = Float.isNaN(percent) ? 0 : Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the square.
        float half = mRingPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        // Centres the square: a 300 x 200 view with no padding gives size 200, left 50 and top 0.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        // The grey ring is drawn first, so the red arc lies on top of it.
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        // -90 degrees is the top and each percent is 3.6 degrees, so 25 gives a 90 degree arc
        // ending at the right side.
        canvas.drawArc(mOval, -90, mPercent * 3.6f, false, mArcPaint);
    }
}
