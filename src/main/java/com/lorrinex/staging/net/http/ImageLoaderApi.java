/*
 * Callback contract for HttpManager.loadImage: a bitmap, which may be null, or a wrapped error.
 */
package com.lorrinex.staging.net.http;

import android.graphics.Bitmap;

public interface ImageLoaderApi {
    interface ImageCallback {
        void onError(EasyHttpException exception);

        void onResponse(Bitmap response, boolean immediate);
    }
}
