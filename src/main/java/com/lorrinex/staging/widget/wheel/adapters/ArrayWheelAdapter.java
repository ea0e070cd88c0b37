/*
 * Serves a fixed array as wheel items: the count is the array length, and each item's text is
 * String.valueOf of its element.
 */
package com.lorrinex.staging.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel of the items of an array, shown by their toString.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // A null element shows as the text "null" instead of throwing.
        return String.valueOf(items[index]);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
