/*
 * Uses the system Resources, so the density is that of the device display regardless of any
 * context. Math.round rounds halves up, so 1dp at density 2.625 gives 3px.
 */
package com.lorrinex.staging.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density, rounded to the nearest pixel; 50dp at
 * density 3 is 150px.
 */
public class DensityUtil {

    public static int dipToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dipToPx(dp);
    }

    public static int dpToPx(int dp) {
        return dipToPx(dp);
    }
}
