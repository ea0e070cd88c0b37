/*
 * Exercises two wheels under Robolectric: the adapter-based WheelView and the string wheel in the
 * view package, which show() proves to be a subclass of it. Touch events move only along y, and
 * rows are measured from laid-out children, with the current item in child 2 of five. Listener
 * reports go into one list, which JUnit recreates for each test method because each test gets a
 * new instance.
 */
package com.lorrinex.staging.widget.wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lorrinex.staging.widget.wheel.adapters.ArrayWheelAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker wheel of the area, education and plan dialogs: dragging and tapping change the
 * current item, each change is reported, and the older string wheel reports the item chosen when
 * the finger is lifted.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    private Activity activity;
    private final List<String> changes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
    }

    /**
     * Attaches the wheel as the activity's content and drains the main looper, so measure, layout
     * and any posted work have run before children are read; the type parameter hands back the
     * caller's subclass.
     */
    private <T extends WheelView> T show(T wheel) {
        activity.setContentView(wheel);
        shadowOf(Looper.getMainLooper()).idle();
        return wheel;
    }

    @Test
    public void dragAndTapMoveTheCurrentItemAndReportEachChange() {
        WheelView wheel = new WheelView(activity);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(activity, new String[]{"a", "b", "c", "d", "e", "f", "g"}));
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));
        show(wheel);
        // Row height and the centre of the middle row are read after layout, so the drag and tap
        // positions follow whatever item height the adapter produces.
        int row = wheel.getChildAt(0).getHeight();
        float middle = wheel.getChildAt(2).getTop() + row / 2f;

        // The middle row shows the current item.
        assertEquals("a", ((TextView) wheel.getChildAt(2)).getText().toString());

        // Two and a half rows up: two items on.
        wheel.onTouchEvent(event(MotionEvent.ACTION_DOWN, middle));
        wheel.onTouchEvent(event(MotionEvent.ACTION_MOVE, middle - row * 2.5f));
        wheel.onTouchEvent(event(MotionEvent.ACTION_UP, middle - row * 2.5f));
        // The drag reports one change per item passed, 0>1 and then 1>2, not a single jump.
        assertEquals(2, wheel.getCurrentItem());
        assertEquals("c", ((TextView) wheel.getChildAt(2)).getText().toString());

        // A tap on the lowest row, once laid out, selects the item shown there.
        shadowOf(Looper.getMainLooper()).idle();
        float lowest = wheel.getChildAt(4).getTop() + row / 2f;
        wheel.onTouchEvent(event(MotionEvent.ACTION_DOWN, lowest));
        wheel.onTouchEvent(event(MotionEvent.ACTION_UP, lowest));
        // The lowest row is two rows below the middle, so the tap moves from 2 to 4, reported as
        // one change.
        assertEquals(4, wheel.getCurrentItem());

        // Past the end it stops at the last item.
        wheel.setCurrentItem(99);
        // With seven items the index is clamped to 6, and the change is reported from 4.
        assertEquals(6, wheel.getCurrentItem());
        assertEquals("[0>1, 1>2, 2>4, 4>6]", changes.toString());
    }

    @Test
    public void stringWheelReportsTheChosenItemWhenTheFingerLifts() {
        com.lorrinex.staging.view.WheelView wheel = new com.lorrinex.staging.view.WheelView(activity);
        // Six entries, indices 0 to 5; setDefault(1) starts at index 1.
        ArrayList<String> years = new ArrayList<>();
        for (int year = 2015; year <= 2020; year++) {
            years.add(String.valueOf(year));
        }
        wheel.setData(years);
        wheel.setDefault(1);
        // The listener is attached after setDefault, so the list holds only what the drag reports.
        wheel.setOnSelectListener(new com.lorrinex.staging.view.WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                changes.add("end " + id + " " + text);
            }

            @Override
            public void selecting(int id, String text) {
                changes.add(text);
            }
        });
        show(wheel);
        int row = wheel.getChildAt(0).getHeight();

        // Down at three rows and a move to 0.9 rows drag the wheel 2.1 rows up, from index 1 to
        // index 3.
        wheel.onTouchEvent(event(MotionEvent.ACTION_DOWN, 3 * row));
        wheel.onTouchEvent(event(MotionEvent.ACTION_MOVE, row * 0.9f));
        wheel.onTouchEvent(event(MotionEvent.ACTION_UP, row * 0.9f));

        // selecting fires for each entry passed, indices 2 and 3, and endSelect fires once, on the
        // lift, with the final index and text.
        assertEquals("[2017, 2018, end 3 2018]", changes.toString());
        assertEquals("2018", wheel.getSelectedText());
    }
}
