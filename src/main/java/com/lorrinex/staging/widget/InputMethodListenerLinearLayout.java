/*
 * Turns changes in this layout's height into keyboard callbacks: growth calls onHidden, shrinking
 * calls onShown, and an equal height calls neither. Only one listener is held at a time.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Reports soft keyboard show/hide through changes of this layout's height.
 */
public class InputMethodListenerLinearLayout extends LinearLayout
{
    public InputMethodListenerLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSoftKeyboardListener != null)
        {
            // The first sizing arrives with oldh 0, so it counts as growth and calls onHidden when
            // a listener is already registered.
            if (oldh < h)
            {
                onSoftKeyboardListener.onHidden();
            } else if (oldh > h)
            {
                onSoftKeyboardListener.onShown();
            }
        }
    }

    public interface OnSoftKeyboardListener
    {
        void onHidden();

        void onShown();
    }

    private OnSoftKeyboardListener onSoftKeyboardListener;

    /**
     * Replaces any earlier listener rather than adding to it.
     */
    public final void registOnSoftKeyboardListener(OnSoftKeyboardListener onSoftKeyboardListener)
    {
        this.onSoftKeyboardListener = onSoftKeyboardListener;
    }

    public final void unregistOnSoftKeyboardListener()
    {
        this.onSoftKeyboardListener = null;
    }
}
