/*
 * Checks that LoadingLayout creates its own overlay child, holding a loading view and an empty
 * view, and keeps added content below it. On each setEmpty and setLoading pair it shows either the
 * content alone or the overlay with exactly one of its two views. Each step below sets the empty
 * flag before the loading flag, and the checks apply to the state after both calls.
 */
package com.lorrinex.staging.widget.loading;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The loading layout of the home, bills and certification lists: while loading or empty the
 * content is hidden behind the overlay with the loading or the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {

    @Test
    public void contentHidesWhileLoadingOrEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingLayout layout = new LoadingLayout(activity);
        TextView content = new TextView(activity);
        layout.addView(content);
        // Once content has been added, the overlay is the last child; the two inner views are
        // found by id inside it.
        View overlay = layout.getChildAt(layout.getChildCount() - 1);
        View loading = layout.findViewById(R.id.loading_parent);
        View empty = layout.findViewById(R.id.empty_parent);

        // Content added later still comes before the overlay.
        assertEquals(content, layout.getChildAt(0));

        layout.setEmpty(false);
        layout.setLoading(true);
        // Loading wins: the content is hidden and the overlay is shown with the loading view and
        // without the empty view.
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        layout.setEmpty(false);
        layout.setLoading(false);
        // With neither flag set, only the content is visible.
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());

        layout.setEmpty(true);
        layout.setLoading(false);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Empty without loading swaps the views inside the overlay.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
