/*
 * Declares a single transform that takes a bitmap and returns the bitmap to use.
 */
package com.lorrinex.staging.widget.fresco;

import android.graphics.Bitmap;

public interface ImageProcessor {
    Bitmap process(Bitmap bitmap);
}
