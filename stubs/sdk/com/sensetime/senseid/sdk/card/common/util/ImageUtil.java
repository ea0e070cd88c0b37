// Stand-in for the SenseTime card SDK's image helper (com.sensetime.senseid.sdk.card.common.util.ImageUtil).
package com.sensetime.senseid.sdk.card.common.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    private ImageUtil() {
    }

    /** Writes the bitmap as a JPEG file; false when it cannot be written. */
    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
