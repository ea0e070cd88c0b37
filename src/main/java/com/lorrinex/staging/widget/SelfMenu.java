/*
 * A menu row layout that inflates its icon-and-title content into itself and fills both from XML
 * attributes. Every constructor goes through init, which reads attributes only when an
 * AttributeSet is given.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;

public class SelfMenu extends LinearLayout {
    public SelfMenu(Context context) {
        super(context);
        init(null, 0);
    }

    public SelfMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SelfMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, 0);
    }

    public SelfMenu(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(attrs, defStyleRes);
    }

    private void init(AttributeSet attrs, int def) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_self_menu,this,true);

        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.selfMenu, def, 0);

            // Index 0 of the selfMenu styleable is read as the title and index 1 as the icon. A
            // missing icon or an empty title leaves what the inflated layout already shows.
            String mTitle = typedArray.getString(0);
            Drawable icon = typedArray.getDrawable(1);

            if (icon != null)
                ((ImageView) findViewById(R.id.icon)).setImageDrawable(icon);

            if (!TextUtils.isEmpty(mTitle))
                ((TextView) findViewById(R.id.title)).setText(mTitle);
            typedArray.recycle();
        }

        // This runs after the superclass constructor has applied the XML attributes, so this
        // background replaces any background given in XML.
        setBackgroundResource(R.drawable.selector_stand_white_bg);
    }
}
