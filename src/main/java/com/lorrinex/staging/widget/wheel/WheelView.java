/*
 * Rebuilds its whole row list from the adapter whenever the current item, the adapter or the row
 * count changes, rather than scrolling views. setCurrentItem is the one place the index changes
 * with a report, and both the drag loop and tap selection go through it. Drags add up finger
 * travel and turn each full row height into a one-item step.
 */
package com.lorrinex.staging.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.lorrinex.staging.widget.wheel.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing the current item in the middle row and its neighbours above and below
 * (5 rows unless set otherwise), each row 40dp high. Dragging by one row height moves one item,
 * a tap on a row selects that row's item, and every change of the current item is reported to
 * the changing listeners.
 */
public class WheelView extends LinearLayout {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    /**
     * 40dp in pixels. It is both the height of each row and the drag distance per item step.
     */
    private final int mItemHeight;
    /**
     * Movement beyond this marks the gesture as a drag rather than a tap.
     */
    private final int mTouchSlop;
    /**
     * Called in the order added; a listener added twice is called twice.
     */
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private AbstractWheelAdapter mViewAdapter;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private int mCurrentItem;
    private float mLastTouchY;
    /**
     * Travel not yet turned into item steps; positive means the finger moved up.
     */
    private float mDragDistance;
    private boolean mDragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        // A count of 0 or less leaves the wheel with no rows.
        rebuildItems();
    }

    /**
     * The current index is kept, or moved to the last item when the new adapter has fewer; no
     * change is reported for that.
     */
    public void setViewAdapter(AbstractWheelAdapter adapter) {
        mViewAdapter = adapter;
        // Example: current 7 with a 5-item adapter becomes 4; an empty or null adapter gives 0.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, getItemsCount() - 1));
        rebuildItems();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Out of range indexes go to the first or last item; without items nothing happens.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        // The same index does nothing: no rebuild and no report.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            rebuildItems();
            // Iterates over a copy, so a listener may add listeners while it is being told.
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    /**
     * One row per visible place, the current item in the middle; places before the first or after
     * the last item stay empty. Rows other than the current one are dimmed.
     */
    private void rebuildItems() {
        removeAllViews();
        int count = getItemsCount();
        // With 5 rows and current 0 this is -2, so the two top rows are empty.
        int first = mCurrentItem - mVisibleItems / 2;
        for (int i = 0; i < mVisibleItems; i++) {
            int index = first + i;
            // The adapter gets no view to reuse, so every row is made anew. Empty places get a
            // blank View so the rows keep their positions.
            View row = index >= 0 && index < count ? mViewAdapter.getItem(index, null, this) : new View(getContext());
            row.setAlpha(index == mCurrentItem ? 1f : 0.4f);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        }
    }

    private void requestParentDisallowIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the whole gesture keeps a scrolling parent from taking the drag.
                requestParentDisallowIntercept(true);
                mLastTouchY = event.getY();
                mDragDistance = 0;
                mDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up brings the following items into the middle.
                mDragDistance += mLastTouchY - event.getY();
                mLastTouchY = event.getY();
                // Once past the slop, the gesture counts as a drag to its end, even if the finger
                // comes back.
                if (Math.abs(mDragDistance) > mTouchSlop) {
                    mDragged = true;
                }
                // Leftover travel carries over. Example: with 120 px rows, 250 px of upward travel
                // gives two steps forward and keeps 10 px. At the last item the steps are clamped
                // and nothing changes.
                while (mDragDistance >= mItemHeight) {
                    mDragDistance -= mItemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                while (mDragDistance <= -mItemHeight) {
                    mDragDistance += mItemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that never passed the slop picks the row under the finger.
                if (!mDragged) {
                    selectRowAt(event.getY());
                }
                requestParentDisallowIntercept(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                requestParentDisallowIntercept(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void selectRowAt(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (y >= row.getTop() && y < row.getBottom()) {
                // Row i holds item current - visible / 2 + i. With 5 rows and current 10, a tap on
                // row 4 selects 12. An index beyond either end is clamped, so a tap on an empty
                // row selects the nearest end.
                setCurrentItem(mCurrentItem - mVisibleItems / 2 + i);
                return;
            }
        }
    }
}
