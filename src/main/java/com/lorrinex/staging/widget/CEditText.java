/*
 * An EditText that adds nothing of its own; its three constructors only pass through, so it
 * inflates and behaves like EditText.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Plain EditText of the co-borrower form; its binding turns editing on and off.
 */
public class CEditText extends EditText {

    public CEditText(Context context) {
        super(context);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
