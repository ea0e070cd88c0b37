/*
 * Keeps the clear drawable in a field and shows or hides it by swapping the right compound
 * drawable, checked again on every focus and text change. The touch check requires a right
 * drawable to be set, so taps only clear while the button is visible. Clearing goes through
 * setText, which runs the same text change path and hides the button again.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear button at its right end, shown while it has focus and holds text; a tap
 * on the button empties it. The button is the right drawable given in the layout, or the system
 * delete icon when there is none.
 */
public class ClearEditText extends EditText {

    /**
     * Held even while hidden so it can be put back; it is read once, from the layout's right
     * drawable.
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 of the compound drawables is the right one.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_delete);
        }
        // setCompoundDrawables draws each drawable within its current bounds, so they are set to
        // the intrinsic size here once.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        updateClearIcon();
    }

    private void updateClearIcon() {
        // The TextView constructor reports its first text before init has run.
        if (mClearDrawable == null) {
            return;
        }
        // Hidden when unfocused or empty, so a field that loses focus loses the button too.
        boolean visible = isFocused() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    /**
     * A touch released over the shown button clears the text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The strip between the total right padding and the plain right padding is where the right
        // drawable sits, so only a release inside that strip counts.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // Returning true keeps the release from also reaching the normal EditText handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
