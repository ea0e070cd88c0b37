/*
 * Keeps one progress value in 0..100 and maps it to an angle on a 270 degree arc and back. Size
 * changes set the radius, which drawing, touch handling and the positions listener all need; while
 * it is 0 or less the view draws nothing and ignores touches. progressAt turns a finger position
 * into progress, which goes through setProgress, the same path as values set in code, so the
 * change listener sees every update.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar on a 270 degree arc open at the bottom, from 0 at the lower left end clockwise to 100
 * at the lower right end. Dragging moves the pointer to the arc angle under the finger; a touch
 * in the opening goes to the nearer end. Progress set in code is reported too, with fromUser
 * false.
 */
public class CircularSeekBar extends View {

    /**
     * Canvas angles run clockwise from the positive x axis with y pointing down, so 135 degrees is
     * the lower left.
     */
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    /**
     * Progress is a float, so fractional values are kept.
     */
    private static final float MAX_PROGRESS = 100;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    /**
     * 6dp in pixels, fixed at construction. It also sets the track inset and the fallback pointer
     * size.
     */
    private final float mStrokeWidth;
    /**
     * Zero until the view is measured. It is recomputed on each size change and whenever the
     * pointer drawable changes.
     */
    private float mRadius;
    private float mProgress;
    private Drawable mPointerDrawable;
    private OnCircularSeekBarChangeListener mOnSeekBarChangeListener;
    private OnSeekBarPositionConfirmedListener mOnPositionConfirmed;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStrokeWidth(mStrokeWidth);
        mTrackPaint.setColor(Color.argb(0x4D, 0xFF, 0xFF, 0xFF));
        // Copies style, cap and width from the track paint, so only the colour differs.
        mProgressPaint.set(mTrackPaint);
        mProgressPaint.setColor(Color.WHITE);
    }

    public float getCircleStrokeWidth() {
        return mStrokeWidth;
    }

    /**
     * Clamped to 0..100.
     */
    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    private void setProgress(float progress, boolean fromUser) {
        // Clamped before it is stored, so 120 becomes 100 and -5 becomes 0. The listener is called
        // even when the value did not change.
        mProgress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onProgressChanged(this, mProgress, fromUser);
        }
    }

    public void setPointerDrawable(Drawable pointerDrawable) {
        mPointerDrawable = pointerDrawable;
        // The pointer size feeds into the radius inset, so the radius is recomputed at once.
        updateRadius();
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        mOnSeekBarChangeListener = listener;
    }

    /**
     * The listener gets the points of 0, 50 and 100 on the arc, relative to the centre of this
     * view, each time the size is known; at once if it is already.
     */
    public void setOnSeekBarPositionConfirmed(OnSeekBarPositionConfirmedListener listener) {
        mOnPositionConfirmed = listener;
        if (mRadius > 0) {
            confirmPositions();
        }
    }

    private float pointerHalfSize() {
        // Without a drawable of known width, the stroke width stands in as the half size.
        if (mPointerDrawable == null || mPointerDrawable.getIntrinsicWidth() <= 0) {
            return mStrokeWidth;
        }
        return Math.max(mPointerDrawable.getIntrinsicWidth(), mPointerDrawable.getIntrinsicHeight()) / 2f;
    }

    private void updateRadius() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The arc is inset by the larger of half the stroke and half the pointer, so neither is
        // cut off at the edge. Example: a 200 px square view without padding, an 18 px stroke and
        // no pointer gives 100 - max(9, 18) = 82 px.
        mRadius = Math.min(width, height) / 2f - Math.max(mStrokeWidth / 2, pointerHalfSize());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRadius();
        // A view too small for the inset gets no positions.
        if (mRadius > 0) {
            confirmPositions();
        }
    }

    private void confirmPositions() {
        if (mOnPositionConfirmed != null) {
            mOnPositionConfirmed.onPositionConfirmed(pointAt(0), pointAt(MAX_PROGRESS / 2), pointAt(MAX_PROGRESS));
        }
    }

    /**
     * The point of a progress value on the arc, relative to the arc centre.
     */
    private float[] pointAt(float progress) {
        // Example: progress 50 gives 135 + 135 = 270 degrees, straight up, so the point is (0,
        // -radius).
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * progress / MAX_PROGRESS);
        return new float[]{(float) (mRadius * Math.cos(angle)), (float) (mRadius * Math.sin(angle))};
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing nothing until the radius is positive also avoids an inverted arc rectangle.
        if (mRadius <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        mArcRect.set(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        // The white arc is drawn over the dim full track, both from the same start angle.
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mProgress / MAX_PROGRESS, false, mProgressPaint);
        if (mPointerDrawable != null) {
            float[] point = pointAt(mProgress);
            // The half size is truncated to whole pixels, so the pointer bounds are integers
            // centred on the arc point.
            int half = (int) pointerHalfSize();
            int x = (int) (cx + point[0]);
            int y = (int) (cy + point[1]);
            mPointerDrawable.setBounds(x - half, y - half, x + half, y + half);
            mPointerDrawable.draw(canvas);
        }
    }

    private void requestParentDisallowIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before measurement lets the touch go to other views.
        if (!isEnabled() || mRadius <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                requestParentDisallowIntercept(true);
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStartTrackingTouch(this);
                }
                // The pointer jumps to the touched point on down, not only once the finger moves.
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The parent may intercept again once the gesture ends.
                requestParentDisallowIntercept(false);
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Progress of the arc angle under a point of this view.
     */
    float progressAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        // The double modulo makes the offset from the start angle non-negative. Example: a point
        // straight below the centre has angle 90, so 90 - 135 = -45 becomes 315. That is past the
        // 270 sweep and exactly on the 315 midpoint of the opening, which is not greater, so it
        // maps to 100.
        double fromStart = ((angle - START_ANGLE) % 360 + 360) % 360;
        if (fromStart > SWEEP_ANGLE) {
            // In the opening: the end the point is nearer to.
            return fromStart > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : MAX_PROGRESS;
        }
        // Example: a point straight to the right has angle 0 and offset 225, giving 225 / 270 *
        // 100 = 83.3.
        return (float) (fromStart / SWEEP_ANGLE * MAX_PROGRESS);
    }

    public interface OnCircularSeekBarChangeListener {
        /**
         * fromUser is true only for values coming from touches.
         */
        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    public interface OnSeekBarPositionConfirmedListener {
        /**
         * Each array is {x, y} in pixels from the centre of the padded area.
         */
        void onPositionConfirmed(float[] startPosition, float[] centerPosition, float[] endPosition);
    }
}
