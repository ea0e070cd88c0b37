/*
 * Turns each index into a single-line, centred TextView, so subclasses supply only each item's
 * text and the item count.
 */
package com.lorrinex.staging.widget.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are lines of text, centred, 16sp, dark grey.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A convertView of any type other than TextView is ignored and a new TextView is built, so
        // only views this adapter made are reused.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Every style is set again on each call, so a reused view never keeps a setting from the
        // item it showed before.
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setSingleLine();
        textView.setText(getItemText(index));
        return textView;
    }
}
