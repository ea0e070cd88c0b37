/*
 * Wraps a ViewPager and an indicator row in one frame; setData sets the page count, cycle mode and
 * starting page. A page change listener updates the dots on selection. In cycle mode it also jumps
 * off the end copies once scrolling stops, so the banner never rests on a copy. Auto-advance is a
 * single posted runnable. It is removed on touch down and on detach, and restarted after each
 * touch and on attach.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager with a row of indicator dots at the bottom (right, or centred). In cycle mode the
 * views come with copies at the ends, the last item first and the first item last (A,B,C is given
 * as C,A,B,C,A, a single A as A,A): paging onto a copy jumps to the item it copies, so the banner
 * goes round. With wheel on, it moves to the next page every interval ms while it is shown and
 * not touched.
 */
public class FixCycleViewPager extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    /**
     * Views in pager order, copies included; the adapter uses the page position as an index into
     * this list.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Pages including the copies; in cycle mode there are two fewer items.
     */
    private int mPageCount;
    private boolean mCycle;
    private boolean mWheel;
    private int mInterval;
    private int mIndicatorNormalRes;
    private int mIndicatorSelectedRes;

    private final Runnable mWheelTask = new Runnable() {
        @Override
        public void run() {
            int current = mViewPager.getCurrentItem();
            // Advances with animation while a next page exists.
            if (current < mPageCount - 1) {
                mViewPager.setCurrentItem(current + 1);
            } else if (mCycle) {
                // Still on the end copy (its jump comes when a scroll settles): on from the item
                // it copies.
                mViewPager.setCurrentItem(1, false);
                // Jumps without animation to the first real item, then animates to the second.
                // Example: C,A,B,C,A has 5 pages; from page 4 it jumps to page 1 (A) and moves on
                // to page 2 (B).
                mViewPager.setCurrentItem(2);
            } else {
                // Without cycle, the banner rewinds from the last page to the first.
                mViewPager.setCurrentItem(0);
            }
            // Re-posts itself, so the task keeps running until it is removed.
            postDelayed(this, mInterval);
        }
    };

    public FixCycleViewPager(Context context) {
        this(context, null);
    }

    public FixCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        // 8dp on every side.
        indicatorParams.setMargins(dp(8), dp(8), dp(8), dp(8));
        addView(mIndicatorLayout, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumping only when idle lets the swipe onto a copy finish first. With C,A,B,C,A,
                // resting on page 0 (the copy of C) jumps to page 3, and resting on page 4 (the
                // copy of A) jumps to page 1.
                if (state == ViewPager.SCROLL_STATE_IDLE && mCycle) {
                    int current = mViewPager.getCurrentItem();
                    if (current == 0) {
                        mViewPager.setCurrentItem(mPageCount - 2, false);
                    } else if (current == mPageCount - 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Drawables of the dots of the other items and of the item shown.
     */
    public void setIndicatorBackground(int normalRes, int selectedRes) {
        mIndicatorNormalRes = normalRes;
        mIndicatorSelectedRes = selectedRes;
        updateIndicator();
    }

    public void setIndicatorCenter() {
        LayoutParams params = (LayoutParams) mIndicatorLayout.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mIndicatorLayout.setLayoutParams(params);
    }

    public void setData(List<View> views, boolean isCycle, boolean isWheel, int interval) {
        mViews = views;
        // A single item comes with one copy, which is left out.
        mCycle = isCycle && views.size() >= 3;
        // With cycle asked for but fewer than 3 views, 1 or 2 views give 1 page and no views give
        // 0, so the copy of a single item is never shown. Otherwise the page count is the list
        // size.
        mPageCount = isCycle && views.size() < 3 ? Math.min(views.size(), 1) : views.size();
        mWheel = isWheel;
        mInterval = interval;
        mViewPager.setAdapter(new ViewsAdapter());
        // Cycle mode starts on the first real item, past the leading copy.
        mViewPager.setCurrentItem(mCycle ? 1 : 0, false);

        mIndicatorLayout.removeAllViews();
        int count = getItemCount();
        // A single item gets no dots.
        for (int i = 0; count > 1 && i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(3), 0, dp(3), 0);
            mIndicatorLayout.addView(dot, params);
        }
        updateIndicator();
        // startWheel first removes any pending task, so calling setData again does not start a
        // second timer.
        startWheel();
    }

    /**
     * Items without the copies.
     */
    private int getItemCount() {
        return mCycle ? mPageCount - 2 : mPageCount;
    }

    private int getCurrentItemIndex() {
        int page = mViewPager.getCurrentItem();
        int count = getItemCount();
        // Shifts past the leading copy and wraps. With 3 items, page 0 gives ((-1 % 3) + 3) % 3 =
        // 2, the last item, and page 4 gives 0.
        return mCycle ? ((page - 1) % count + count) % count : page;
    }

    private void updateIndicator() {
        int current = getCurrentItemIndex();
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) mIndicatorLayout.getChildAt(i);
            dot.setImageResource(i == current ? mIndicatorSelectedRes : mIndicatorNormalRes);
        }
    }

    private void startWheel() {
        removeCallbacks(mWheelTask);
        // Nothing is posted when wheel is off or there is at most one item.
        if (mWheel && getItemCount() > 1) {
            postDelayed(mWheelTask, mInterval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch pauses the timer; release or cancel restarts it with a full interval.
            removeCallbacks(mWheelTask);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startWheel();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is attached again resumes its timer.
        startWheel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task stops the banner from paging while it is detached.
        removeCallbacks(mWheelTask);
        super.onDetachedFromWindow();
    }

    private class ViewsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mViews.get(position);
            // A view can have only one parent, so a view still attached elsewhere is taken off
            // first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
