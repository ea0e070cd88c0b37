/*
 * Adapts a Volley ImageLoader request to a Fresco data source of bitmaps. The constructor either
 * fails at once or starts the load, and the listener callbacks then report a failure or a final
 * result, which an optional ImageProcessor may transform first. close cancels the pending request.
 * The container field is set in the constructor and read in close.
 */
package com.lorrinex.staging.widget.fresco;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.lorrinex.staging.AppBootstrap;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class VolleyDataSource extends AbstractDataSource<Bitmap> {
    private ImageLoader.ImageContainer mImageContainer;

    public VolleyDataSource(ImageLoader loader, Uri uri, final ImageProcessor imageProcessor, AbstractDraweeControllerBuilder.CacheLevel cachelevel) {
        String uriString = uri.toString();
        // Any cache level other than FULL_FETCH rules out a network fetch. The source therefore
        // fails at once unless Volley's image cache already holds the URL at its unscaled size (0,
        // 0).
        if (cachelevel != AbstractDraweeControllerBuilder.CacheLevel.FULL_FETCH && !loader.isCached(uriString, 0, 0)) {
            mImageContainer = null;
            setFailure(new NullPointerException("Image not found in bitmap-cache."));
            return;
        }
        mImageContainer = loader.get(uriString, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                setFailure(volleyError.getCause());
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                // When the image is not cached, Volley first gives an immediate response with a
                // null bitmap. That call is skipped, and the later call carrying the bitmap sets
                // the result.
                if (imageContainer.getBitmap() != null) {
                    if (imageProcessor != null) {
                        // processing is moved off the main thread
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            final Bitmap old = imageContainer.getBitmap();
                            AppBootstrap.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap b = imageProcessor.process(old);
                                    // Passing true marks this as the final result, so the data
                                    // source finishes.
                                    setResult(b, true);
                                }
                            });
                        } else {
                            Bitmap b = imageProcessor.process(imageContainer.getBitmap());
                            setResult(b, true);
                        }
                    } else {
                        setResult(imageContainer.getBitmap(), true);
                    }
                }
            }
        }, 0, 0);
    }

    @Override
    public boolean close() {
        // The container is null when the constructor failed early, because no request was started.
        if (mImageContainer != null) {
            mImageContainer.cancelRequest();
        }
        return super.close();
    }
}
