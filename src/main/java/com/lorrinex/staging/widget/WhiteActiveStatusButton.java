/*
 * A text button with centred text, a fixed background drawable and white text, whose enabled state
 * comes from the styleable's first attribute. Every constructor ends in init, which applies the
 * background, text colour and gravity, then reads that flag and sets the enabled state.
 * setEnableClick and setEnabledClick are two names for the same call to setEnabled.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;

import com.lorrinex.staging.R;

public class WhiteActiveStatusButton extends AppCompatTextView {

    private AlphaAnimation inactiveAnim = new AlphaAnimation(1,0.45f);
    private AlphaAnimation activeAnim;

    public WhiteActiveStatusButton(Context context) {
        super(context);
        inactiveAnim.setFillAfter(true);
        inactiveAnim.setDuration(600);
        activeAnim = new AlphaAnimation(0.45f,1);
        activeAnim.setFillAfter(true);
        activeAnim.setDuration(600);
        init(null, 0);
    }

    public WhiteActiveStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inactiveAnim.setFillAfter(true);
        inactiveAnim.setDuration(600);
        activeAnim = new AlphaAnimation(0.45f,1);
        activeAnim.setFillAfter(true);
        activeAnim.setDuration(600);
        init(attrs, 0);
    }

    public WhiteActiveStatusButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inactiveAnim.setFillAfter(true);
        inactiveAnim.setDuration(600);
        activeAnim = new AlphaAnimation(0.45f,1);
        activeAnim.setFillAfter(true);
        activeAnim.setDuration(600);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        setBackgroundResource(R.drawable.stand_primary_corner_button);
        setTextColor(getResources().getColor(R.color.color_white));
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WhiteActiveStatusButton, defStyle, 0);

        // The attribute defaults to false, so a button declared without it starts disabled and
        // does not deliver clicks to its listener.
        boolean active = a.getBoolean(0, false);
        a.recycle();
        setGravity(Gravity.CENTER);
        setEnabledClick(active);
    }

    /**
     * Both setEnableClick and setEnabledClick end in setEnabled, so either name gives the same
     * result. The overridden setEnabled and setOnClickListener only pass through to the
     * superclass.
     */
    public void setEnableClick(boolean active) {
        setEnabledClick(active);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void setEnabledClick(boolean active) {
        setEnabled(active);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }
}
