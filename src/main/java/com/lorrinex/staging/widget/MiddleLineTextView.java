/*
 * Text view that draws its text struck through.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MiddleLineTextView extends AppCompatTextView {

    public MiddleLineTextView(Context context) {
        super(context);
    }

    public MiddleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiddleLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
         // setFlags replaces the whole flag set, so each draw leaves only strike-through on the
         // paint, clearing other flags such as anti-aliasing.
         getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        super.onDraw(canvas);
    }
}
