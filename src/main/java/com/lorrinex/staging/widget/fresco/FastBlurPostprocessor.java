package com.lorrinex.staging.widget.fresco;

import android.graphics.Bitmap;

import com.lorrinex.staging.util.BitmapUtils;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class FastBlurPostprocessor extends BasePostprocessor {

    private float mRadius;
    private String mUrl;

    public FastBlurPostprocessor(float radius, String url) {
        super();
        mRadius = radius;
        mUrl = url + "-blur" + radius;
    }

    /**
     * The name identifies this postprocessor to the Fresco image pipeline.
     */
    @Override
    public String getName() {
        return "FastBlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // Appending "-blur" and the radius to the URL gives each blur its own cache entry, apart
        // from the plain image at the same URL.
        return new SimpleCacheKey(mUrl);
    }

    /**
     * Blurs the bitmap in place; BasePostprocessor has already handed over a copy.
     */
    @Override
    public void process(Bitmap bitmap) {
        BitmapUtils.blur(bitmap, Math.round(mRadius));
    }
}
