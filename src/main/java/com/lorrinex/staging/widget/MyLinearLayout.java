/*
 * Linear layout that guesses whether the soft keyboard is open by comparing each new height limit
 * with its last measured height, and reports the result to one registered listener.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    private OnSoftKeyboardListener onSoftKeyboardListener;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (onSoftKeyboardListener != null) {
            final int actualHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            // This check runs before super.onMeasure, so getMeasuredHeight still holds the
            // previous pass; a smaller limit counts as shown. Every pass calls one of the two
            // methods, so repeats occur.
            if (getMeasuredHeight() > actualHeight) {
                onSoftKeyboardListener.onShown();
            } else {
                onSoftKeyboardListener.onHidden();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void registOnSoftKeyboardListener(OnSoftKeyboardListener onSoftKeyboardListener) {
        this.onSoftKeyboardListener = onSoftKeyboardListener;
    }

    public final void unregistOnSoftKeyboardListener() {
        this.onSoftKeyboardListener = null;
    }

    public interface OnSoftKeyboardListener {
        void onShown();

        void onHidden();
    }
}
