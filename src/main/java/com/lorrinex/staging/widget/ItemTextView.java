/*
 * Builds a read-only name/value row by inflating its layout and moving those children into this
 * LinearLayout. Styled attributes then set the two texts, an optional left drawable on the name,
 * and an optional right drawable and text color on the value. The setters and getters work
 * directly on the two TextViews.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;

/**
 * A view representing a single item line.
 */
public class ItemTextView extends LinearLayout
{
    private TextView tv_item_name;
    private TextView tv_item_value;
    private Drawable mRightDrawable;
    private Drawable mLeftDrawable;
    /**
     * Stays 0 unless the color attribute is present; 0 means the layout's own value color is kept.
     */
    private int mValueColor;

    public ItemTextView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public ItemTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public ItemTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle)
    {
        // Not attached, so the children get this LinearLayout's params before being moved in
        // below.
        ViewGroup v = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ui_item_text_view,
                this, false);

        // Copied out first because the children must lose their parent in removeAllViews before
        // addView accepts them.
        View[] children = new View[v.getChildCount()];

        for (int i = 0; i < v.getChildCount(); i++)
        {
            children[i] = v.getChildAt(i);
        }

        v.removeAllViews();

        for (int i = 0; i < children.length; i++)
        {
            addView(children[i], children[i].getLayoutParams());
        }

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ItemTextView, defStyle, 0);

        String itemName = a.getString(R.styleable.ItemTextView_ui_itemName);
        String itemValue = a.getString(R.styleable.ItemTextView_ui_itemValue);
        if (a.hasValue(R.styleable.ItemTextView_ui_rightDrawable))
            mRightDrawable = a.getDrawable(R.styleable.ItemTextView_ui_rightDrawable);
        if (a.hasValue(R.styleable.ItemTextView_ui_leftDrawable))
            mLeftDrawable = a.getDrawable(R.styleable.ItemTextView_ui_leftDrawable);
        if (a.hasValue(R.styleable.ItemTextView_ui_itemValueColor))
            mValueColor = a.getColor(R.styleable.ItemTextView_ui_itemValueColor,Color.BLACK);
        a.recycle();


        tv_item_name = (TextView) findViewById(R.id.ui_tv_item_name);
        tv_item_value = (TextView) findViewById(R.id.ui_tv_item_value);

        // A missing name or value attribute shows an empty string instead of null.
        tv_item_name.setText(itemName != null? itemName: "");
        tv_item_value.setText(itemValue != null? itemValue: "");

        if (mRightDrawable != null)
        {
            // Bounds are set to the minimum size because setCompoundDrawables draws with the
            // drawable's own bounds.
            mRightDrawable.setBounds(0, 0, mRightDrawable.getMinimumWidth(), mRightDrawable.getMinimumHeight());
            tv_item_value.setCompoundDrawables(null, null, mRightDrawable, null);
        }

        if (mLeftDrawable != null)
        {
            mLeftDrawable.setBounds(0, 0, mLeftDrawable.getMinimumWidth(), mLeftDrawable.getMinimumHeight());
            tv_item_name.setCompoundDrawables(mLeftDrawable, null, null, null);
        }

        // A color attribute that resolves to 0 (fully transparent) is treated the same as no
        // attribute, so the layout's color stays.
        if (mValueColor != 0)
        {
            tv_item_value.setTextColor(mValueColor);
        }

        // Replaces any background set in XML on this view, since it runs after the super
        // constructor has applied attributes.
        setBackgroundResource(R.drawable.sel_item_gray_line_bg);
    }

    public void setName(String name)
    {
        tv_item_name.setText(name);
    }

    public void setValue(String value)
    {
        tv_item_value.setText(value);
    }

    public String getName()
    {
        return tv_item_name.getText().toString();
    }

    /**
     * Returns whatever the value TextView shows now, including text set through setValue.
     */
    public String getValue()
    {
        return tv_item_value.getText().toString();
    }
}
