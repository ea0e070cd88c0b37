/*
 * Measures its only child against a near-unbounded height and stores how many pixels taller the
 * child wants to be than this view, clamped at 0. HomeCardHeightCompatParent reads that overflow
 * through getCompatHeight after layout, so the value is only current once this view has been
 * measured.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrinex.staging.util.LogUtil2;

public class HomeCardHeightCompatChild extends FrameLayout
{
    /**
     * Stays 0: onMeasure keeps the child height in a local of the same name.
     */
    private int childHeight;
    private int compatHeight;

    public HomeCardHeightCompatChild(Context context)
    {
        super(context);
    }

    public HomeCardHeightCompatChild(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HomeCardHeightCompatChild(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeCardHeightCompatChild(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // Rejects a second child with an IllegalStateException, so getChildAt(0) in onMeasure is
        // always the one hosted view.
        if(getChildCount()>0)
            throw new IllegalStateException("HomeCardHeightCompatParent can host only one direct child");
        super.addView(child, index, params);
    }

    /**
     * Returns the overflow from the latest onMeasure; it is 0 before the first measure that had a
     * child.
     */
    public int getCompatHeight()
    {
        return compatHeight;
    }

    /**
     * A static flag, so turning it on enables logging for every instance.
     */
    public static boolean debug = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Runs first so getMeasuredHeight() holds this view's own height before the child is
        // measured again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // (1 << 30) - 1 is the largest size that fits the size bits of a MeasureSpec; the parent's
        // mode is kept, and under UNSPECIFIED the size is ignored anyway.
        if (getChildCount() > 0)
        {
            // Measure the child with a practically unbounded height to find how much it exceeds this view
            measureChild(getChildAt(0), widthMeasureSpec, MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.getMode(heightMeasureSpec)));
            int childHeight = getChildAt(0).getMeasuredHeight();

            if (debug)
                LogUtil2.log(getClass().getSimpleName(), hashCode() + "-> childHeight =" + childHeight);
            int measuredHeight = childHeight;
            if (debug)
                LogUtil2.log(getClass().getSimpleName(), hashCode() + "->measuredHeight =" + measuredHeight);
            // Example: the child wants 480 and this view measured 300, so the overflow is 180; if
            // the child wants 250, the result is -50 and 0 is stored.
            int compatHeight = measuredHeight - getMeasuredHeight();
            if (compatHeight > 0)
            {
                this.compatHeight = compatHeight;
            } else
            {
                this.compatHeight = 0;
            }
        }
    }

}
