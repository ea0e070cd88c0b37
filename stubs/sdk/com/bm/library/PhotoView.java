// Stand-in for the zoomable image view com.bm.library.PhotoView: an ImageView that, once enable()
// is called, zooms with a pinch or a double tap (up to 3x), pans while zoomed, and still gives a
// single tap to its OnClickListener.
package com.bm.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean zoomEnabled;
    private float scale = 1f;
    private float pivotX;
    private float pivotY;
    private float panX;
    private float panY;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The scale jumps at once here, and a fling does not carry the pan on. The
                // library's PhotoView animates the double-tap zoom and continues a fling.
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale <= 1f) {
                    return false;
                }
                float limitX = getWidth() * (scale - 1f) / 2f;
                float limitY = getHeight() * (scale - 1f) / 2f;
                panX = Math.max(-limitX, Math.min(limitX, panX - distanceX));
                panY = Math.max(-limitY, Math.min(limitY, panY - distanceY));
                invalidate();
                return true;
            }
        });
    }

    /** Turns on zooming and panning by touch. */
    public void enable() {
        zoomEnabled = true;
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        pivotX = focusX;
        pivotY = focusY;
        if (scale == 1f) {
            panX = 0f;
            panY = 0f;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scale == 1f) {
            super.onDraw(canvas);
            return;
        }
        int saved = canvas.save();
        canvas.translate(panX, panY);
        canvas.scale(scale, scale, pivotX, pivotY);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
