/*
 * Shows the XML background image as normal and a brightness-shifted copy of it while pressed. The
 * constructor reads the brightness attribute, then newSelector turns the background set by super
 * into a state list, and changeBrightnessBitmap renders the pressed copy through a color matrix.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.lorrinex.staging.R;

/**
 * 按下时显示按亮度属性调整后的背景图片的按钮
 */
public class ClickTickingButton extends Button{

    /**
     * Amount added to each of the red, green and blue channels of the pressed image, on the 0–255
     * channel scale. Negative values darken it.
     */
    private int mBrightness;

    public ClickTickingButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClickTickingButton);
        // Reads the first attribute of the ClickTickingButton styleable. If the attribute is not
        // set in XML, the value is -20.
        mBrightness = typedArray.getInt(0, -20);

        // Must run after super has applied the XML background, because newSelector reads it. The
        // background attribute therefore has to be set and has to be a BitmapDrawable.
        setBackgroundDrawable(newSelector());
    }

    private Drawable changeBrightnessBitmap(Bitmap orig) {
        Bitmap work = Bitmap.createBitmap(orig.getWidth(), orig.getHeight(), Bitmap.Config.ARGB_8888);

        // The matrix rows produce R, G, B and A, and the last column is an offset. Each color
        // channel gets mBrightness added while alpha is copied. With -20, a red of 200 becomes 180
        // and a red of 10 is clamped to 0.
        float[] brightnessArray = new float[]{
                1, 0, 0, 0, mBrightness,
                0, 1, 0, 0, mBrightness,
                0, 0, 1, 0, mBrightness,
                0, 0, 0, 1, 0
        };

        ColorMatrix brightnessMatrix = new ColorMatrix();
        brightnessMatrix.set(brightnessArray);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(brightnessMatrix));
        (new Canvas(work)).drawBitmap(orig, 0, 0, paint);
        return new BitmapDrawable(null, work);
    }

    private StateListDrawable newSelector() {
        StateListDrawable stateListDrawable = new StateListDrawable();

        Drawable background = getBackground();

        // The cast fails unless the background is a BitmapDrawable, and a null background fails at
        // getBitmap.
        BitmapDrawable normalBpDrawable = (BitmapDrawable) background;
        Bitmap bitmap = normalBpDrawable.getBitmap();
        Drawable drawable = changeBrightnessBitmap(bitmap);

        // The first matching entry wins, so the pressed entry must come before the enabled-only
        // entry or it would never be chosen. The empty set matches any state, which covers the
        // disabled state.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, drawable);
        stateListDrawable.addState(new int[] {android.R.attr.state_enabled}, background);
        stateListDrawable.addState(new int[]{}, background);

        return stateListDrawable;
    }

}
