/*
 * Subclasses the support FragmentTabHost to give it a type in this package; both constructors pass
 * through unchanged.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's tab host whose tab contents are fragments; BottomTabHost sets it up.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
