/*
 * Draws a filled circle centred at the top, a text label along the bottom, and optional horizontal
 * lines to the circle's left and right. Every constructor passes its XML attributes to init, which
 * reads the label, colour, text size, radius and both line flags, then sets up one shared
 * TextPaint. onDraw uses that paint and the cached text measurements for every shape.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.lorrinex.staging.R;

public class StepItemView extends View {

    private String mTextValue;
    private int mViewColor = Color.RED;
    private float mTextSize;
    private float mRadius = 50.0f;

    private boolean mHasLeftLine;
    private boolean mHasRightLine;

    private TextPaint mTextPaint;
    private float mTextWidth;
    private float mTextHeight;

    public StepItemView(Context context) {
        super(context);
        init(null, 0);
    }

    public StepItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public StepItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StepItemView, defStyle, 0);

        // Attributes are read by styleable index. A missing label becomes an empty string, so
        // measureText and drawText never receive null.
        mTextValue = a.getString(0);
        if (mTextValue == null) {
            mTextValue = "";
        }
        mViewColor = a.getColor(5, mViewColor);
        // Text size defaults to 50 pixels, and the radius keeps its field default of 50 when
        // absent.
        mTextSize = a.getDimension(2, 50.0f);
        mRadius = a.getDimension(1, mRadius);

        mHasLeftLine = a.getBoolean(3, false);
        mHasRightLine = a.getBoolean(4, false);
        a.recycle();


        // Set up a default TextPaint object
        mTextPaint = new TextPaint();
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // Update TextPaint and text measurements from attributes
        invalidateTextPaintAndMeasurements();
    }

    /**
     * Caches the label width and the font's bottom metric, the distance from the baseline to the
     * lowest glyph edge. It runs only from init, so onDraw reuses these values.
     */
    private void invalidateTextPaintAndMeasurements() {
        mTextPaint.setColor(mViewColor);
        mTextPaint.setTextSize(mTextSize);
        mTextWidth = mTextPaint.measureText(mTextValue);
        Paint.FontMetrics rect = mTextPaint.getFontMetrics();
        mTextHeight = rect.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        //draw text
        float textX;
        float textY;
        if ((textX = paddingLeft + (contentWidth - mTextWidth) / 2.0f) < 0)
            textX = 0;
        // The baseline sits mTextHeight above the content bottom, so descenders end at the bottom
        // padding. For example, height 200, no padding and a bottom of 12 give a baseline of 188.
        if ((textY = paddingTop + (contentHeight - mTextHeight)) < 0)
            textY = 0;
        // If either coordinate was clamped to 0, or came out exactly 0, the label is skipped.
        if (textX != 0 && textY != 0) {
            canvas.drawText(mTextValue, textX, textY, mTextPaint);
        }
        //draw circle
        float centerX;
        if ((centerX = contentWidth / 2 + paddingLeft) < 0)
            centerX = 0;
        // The centre y equals mRadius, measured from the view top without top padding, so the
        // circle touches the top edge in the label colour.
        canvas.drawCircle(centerX, mRadius, mRadius, mTextPaint);

        //draw left line
        if (mHasLeftLine) {
            mTextPaint.setStrokeWidth(2);
            // The line stops one radius short of the circle's edge. With width 300, no padding and
            // radius 50, the centre is 150, the left line runs from 0 to 50 and the right line
            // from 250 to 300.
            int stopX = (int) (contentWidth / 2 + paddingLeft - mRadius * 2);
            if (stopX < 0) {
                stopX = 0;
            }
            canvas.drawLine(paddingLeft, mRadius, stopX, mRadius, mTextPaint);
        }
        //draw right line
        if (mHasRightLine) {
            mTextPaint.setStrokeWidth(2);
            int startX = (int) (contentWidth / 2 + paddingLeft + mRadius * 2);
            if (startX < 0) {
                startX = 0;
            }
            canvas.drawLine(startX, mRadius, paddingLeft + contentWidth, mRadius, mTextPaint);
        }
    }
}
