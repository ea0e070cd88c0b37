/*
 * Defines what a wheel needs from its items: how many there are, and a view for each index, with
 * an earlier view offered back for reuse.
 */
package com.lorrinex.staging.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a WheelView: how many there are and the view of each.
 */
public abstract class AbstractWheelAdapter {

    public abstract int getItemsCount();

    /**
     * The view of the item at index; convertView, when not null, is an earlier view of this
     * adapter that may be reused.
     */
    public abstract View getItem(int index, View convertView, ViewGroup parent);
}
