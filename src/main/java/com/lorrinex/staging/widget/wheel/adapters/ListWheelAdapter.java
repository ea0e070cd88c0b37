/*
 * Serves a list as wheel items. Both the count and the text come from the list at the moment of
 * each call, so the next call sees any later change to the list.
 */
package com.lorrinex.staging.widget.wheel.adapters;

import android.content.Context;

import java.util.List;

/**
 * Wheel of the items of a list, shown by their toString. The list is read as it is at each call,
 * not copied.
 */
public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final List<T> items;

    public ListWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // A null element becomes the text "null". An index past the end of the list throws from
        // get.
        return String.valueOf(items.get(index));
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
