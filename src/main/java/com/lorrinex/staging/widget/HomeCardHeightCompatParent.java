/*
 * Grows its own height until a nested HomeCardHeightCompatChild stops overflowing. When a child is
 * added, the subtree is searched depth-first and the first compat child found is kept. After each
 * layout, the overflow that child reported from the measure pass is read. If it is positive,
 * setMinimumHeight raises both the minimum height and the layout params height, and another layout
 * is posted. Passes repeat until the child reports 0. The minHeight and cardHeightCompatChild
 * fields carry state between passes.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrinex.staging.util.LogUtil2;

public class HomeCardHeightCompatParent extends FrameLayout
{
    public HomeCardHeightCompatParent(Context context)
    {
        super(context);
    }

    /**
     * Last value given to setMinimumHeight, 0 until the first call; onLayout adds the overflow on
     * top of it.
     */
    private int minHeight;

    public HomeCardHeightCompatParent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HomeCardHeightCompatParent(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeCardHeightCompatParent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void innerSetMinimumHeight(int minimumHeight)
    {
        setMinimumHeight(minimumHeight);
    }

    /**
     * Set once by the search in addView and never cleared; a compat child inserted later into an
     * already-added subtree is not found.
     */
    private HomeCardHeightCompatChild cardHeightCompatChild;

    /**
     * Depth-first in child order, stopping at the first match; a compat child is not searched
     * inside. The boolean only ends the recursion early, and the result goes into the field.
     */
    private boolean lookingForHomeCardHeightCompatChild(View view)
    {
        boolean find = false;
        if (view instanceof HomeCardHeightCompatChild)
        {
            cardHeightCompatChild = (HomeCardHeightCompatChild) view;
            find = true;
        } else
        {
            if (view instanceof ViewGroup)
            {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++)
                {
                    if (lookingForHomeCardHeightCompatChild(viewGroup.getChildAt(i)))
                    {
                        find = true;
                        break;
                    }
                }
            }
        }

        return find;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // Searches only while nothing has been found, so the earliest added match wins.
        if (cardHeightCompatChild == null)
            lookingForHomeCardHeightCompatChild(child);
        super.addView(child, index, params);
    }

    public static boolean debug = false;

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (debug)
            LogUtil2.log(getClass().getSimpleName(), hashCode() + " -> onDraw");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // super runs first so children are placed. By then the child's onMeasure has already run
        // in this pass's measure phase, so getCompatHeight is fresh.
        super.onLayout(changed, left, top, right, bottom);
        if (debug)
            LogUtil2.log(getClass().getSimpleName(), hashCode() + " -> onLayout");

        if (cardHeightCompatChild != null)
        {
            int compatHeight = cardHeightCompatChild.getCompatHeight();
            if (compatHeight > 0)
            {
                if (debug)
                    LogUtil2.log(getClass().getSimpleName(), hashCode() + " -> compatHeight is not null,request reLayout !");
                if (debug)
                    LogUtil2.log(getClass().getSimpleName(), hashCode() + "-> compatHeight " + compatHeight);
                // The overflow is added to the larger of the current height and the minimum set
                // last time, so height grows on every pass until the child reports 0. Example:
                // 300 + 180 = 480, then 480 + 180 = 660 if the overflow is still 180.
                setMinimumHeight(compatHeight + Math.max(this.minHeight, getHeight()));
                // Posted so the new request runs after this layout pass has finished instead of
                // inside it; the next measure then applies the larger fixed height.
                post(() -> requestLayout());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (debug)
            LogUtil2.log(getClass().getSimpleName(), hashCode() + " -> onMeasure heightMeasureSpec height = " + MeasureSpec.getSize(heightMeasureSpec));
        // Only logs the incoming height; measuring is left to FrameLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setMinimumHeight(int minHeight)
    {
        // Every caller, not only onLayout, updates the stored minimum and pins layout params
        // height to the same value. getLayoutParams() must be non-null, so this view needs to be
        // attached with params first.
        this.minHeight = minHeight;
        getLayoutParams().height = minHeight;
        super.setMinimumHeight(minHeight);
    }
}
