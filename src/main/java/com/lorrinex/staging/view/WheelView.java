/*
 * Keeps the strings it shows in mData and hands them to a ListWheelAdapter; the selected text is
 * looked up in mData by the wheel's current index. Two hooks feed one OnSelectListener: a changing
 * listener added in the constructor fires at each step while scrolling, and onTouchEvent fires at
 * the end of a gesture. Call setData before reading the selection, since the index only means
 * something against that list.
 */
package com.lorrinex.staging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorrinex.staging.widget.wheel.adapters.ListWheelAdapter;

import java.util.ArrayList;

/**
 * Wheel of strings over the picker wheel of the widget package. While the user scrolls, each new
 * item is reported through selecting; when the finger is lifted, the item chosen is reported
 * through endSelect. setDefault only moves the wheel.
 */
public class WheelView extends com.lorrinex.staging.widget.wheel.WheelView {

    private ArrayList<String> mData = new ArrayList<>();
    private OnSelectListener mOnSelectListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here, this listener reads mOnSelectListener at each change, so a
        // listener set later still gets the events.
        addChangingListener((wheel, oldValue, newValue) -> {
            if (mOnSelectListener != null) {
                mOnSelectListener.selecting(newValue, getSelectedText());
            }
        });
    }

    public void setData(ArrayList<String> data) {
        // The caller's list itself is kept, not a copy, so changing it afterwards changes what
        // getSelectedText returns.
        mData = data;
        setViewAdapter(new ListWheelAdapter<>(getContext(), data));
    }

    public void setDefault(int index) {
        setCurrentItem(index);
    }

    /**
     * The current item, or "" when there is none.
     */
    public String getSelectedText() {
        int current = getCurrentItem();
        // An index past the end, such as 0 on an empty list, gives "" instead of an exception.
        return current < mData.size() ? mData.get(current) : "";
    }

    public int getListSize() {
        return mData.size();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        // endSelect fires only when the superclass handled the event and the gesture ended, either
        // by lifting the finger or by a cancel such as a parent taking the touch. It reports the
        // item current at that moment.
        if (handled && mOnSelectListener != null
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mOnSelectListener.endSelect(getCurrentItem(), getSelectedText());
        }
        return handled;
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
