package com.lorrinex.staging.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lorrinex.staging.widget.fresco.FastBlurPostprocessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The clear button of the account and address inputs, the loan amount's circular seek bar, and the
 * blur of pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static MotionEvent event(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void clearButtonShowsForFocusedTextAndClearsIt() {
        ClearEditText edit = new ClearEditText(activity);
        activity.setContentView(edit);
        edit.layout(0, 0, 400, 80);
        edit.setText("13800000001");
        assertNull(edit.getCompoundDrawables()[2]);

        edit.requestFocus();
        assertNotNull(edit.getCompoundDrawables()[2]);

        float x = edit.getWidth() - edit.getTotalPaddingRight() + 1;
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, x, 40));
        assertEquals("", edit.getText().toString());
        assertNull(edit.getCompoundDrawables()[2]);
    }

    @Test
    public void seekBarReportsTheArcPositionUnderTheFinger() {
        CircularSeekBar seekBar = new CircularSeekBar(activity);
        List<String> reports = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar bar, float progress, boolean fromUser) {
                reports.add(Math.round(progress) + (fromUser ? " user" : ""));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar bar) {
                reports.add("start");
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar bar) {
                reports.add("stop");
            }
        });
        seekBar.layout(0, 0, 200, 200);

        // Top of the arc, then its lower right end, then the opening just left of the bottom.
        seekBar.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 10));
        seekBar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 190, 190));
        seekBar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 90, 190));
        seekBar.onTouchEvent(event(MotionEvent.ACTION_UP, 90, 190));
        seekBar.setProgress(120);

        assertEquals("[start, 50 user, 100 user, 0 user, stop, 100]", reports.toString());
    }

    private static int blurred(float radius) {
        Bitmap bitmap = Bitmap.createBitmap(40, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        bitmap.setPixel(20, 0, Color.WHITE);
        new FastBlurPostprocessor(radius, "a.png").process(bitmap);
        return bitmap.getPixel(24, 0);
    }

    @Test
    public void theBlurReachesAsFarAsItsRadius() {
        assertEquals(Color.BLACK, blurred(2));
        assertNotEquals(Color.BLACK, blurred(8));
        assertNotEquals(new FastBlurPostprocessor(2, "a.png").getPostprocessorCacheKey(),
                new FastBlurPostprocessor(8, "a.png").getPostprocessorCacheKey());
    }
}
