/*
 * A ViewPager whose swiping stays off until setSwipePageChangeEnabled(true). While it is off,
 * touches are neither intercepted nor consumed, so they stay with child views and pages change
 * only through calls such as setCurrentItem.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TabikeViewPager extends ViewPager {
    private boolean swipePageChangeEnabled = false;

    public TabikeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSwipePageChangeEnabled() {
        return swipePageChangeEnabled;
    }

    /**
     * 　设置容器内View是否可左右滑动
     *
     * @param b
     */
    public void setSwipePageChangeEnabled(boolean b) {
        swipePageChangeEnabled = b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipePageChangeEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false here and in onTouchEvent keeps the pager from starting a drag, so
            // its children get the whole gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipePageChangeEnabled) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }
}
