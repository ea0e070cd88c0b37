/*
 * Lays out the whole text afresh, without any line limit, and compares the line count with the
 * view's max lines. The one method is a read-only check and changes nothing on the view.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that tells whether its whole text needs more lines than its current max lines, that
 * is whether a line limit is cutting it off.
 */
public class CheckOverSizeTextView extends TextView {

    public CheckOverSizeTextView(Context context) {
        super(context);
    }

    public CheckOverSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckOverSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs the view laid out (call it from post); before that the width is 0 and the answer is
     * false.
     */
    public boolean checkOverLine() {
        // Compound padding includes any side drawables, so this is the width the text actually
        // wraps to.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            return false;
        }
        Layout full = new StaticLayout(getText(), getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        return full.getLineCount() > getMaxLines();
    }
}
