/*
 * Static helpers that load, shrink, encode and reshape Android bitmaps. Loading opens the image
 * through the content resolver twice: once to read its size and once to decode it downsampled.
 * Compression re-encodes the bitmap as JPEG at falling quality, then decodes the result. The shape
 * and blur methods draw into new or existing bitmaps. The class has no fields, so calls share no
 * state; blur needs a mutable bitmap.
 */
package com.lorrinex.staging.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Decodes the image downsampled so that its longer side is roughly 800 pixels.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri imageUri) throws IOException {
        InputStream in1 = context.getContentResolver().openInputStream(imageUri);

        Bitmap bitmap = null;
        BitmapFactory.Options option1 = new BitmapFactory.Options();
        // With inJustDecodeBounds, decoding allocates no pixels and only fills outWidth and
        // outHeight. The stream is then used up, which is why the second pass opens a new one.
        option1.inJustDecodeBounds = true;
        option1.inDither = true;
        option1.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(in1, null, option1);
        in1.close();

        int originalWidth = option1.outWidth;
        int originalHeight = option1.outHeight;
        // The bounds are -1 when the data could not be decoded, and the method then returns null.
        if (originalWidth != -1 && originalHeight != -1) {
            int ratio = 1;
            int maxImageSize = 800;
            if (originalWidth >= originalHeight && originalWidth > maxImageSize) {
                // For 3000x2000, the ratio is 3000/800 = 3.75, truncated to 3. The decoder rounds
                // inSampleSize down to a power of two, so it samples by 2 and gives 1500x1000.
                ratio = (int) (originalWidth / (float) maxImageSize);
            } else if (originalWidth < originalHeight && originalHeight > maxImageSize) {
                ratio = (int) (originalHeight / (float) maxImageSize);
            }

            ratio = ratio <= 0 ? 1 : ratio;

            BitmapFactory.Options option2 = new BitmapFactory.Options();
            option2.inSampleSize = ratio;
            option2.inDither = true;
            option2.inPreferredConfig = Bitmap.Config.ARGB_8888;
            InputStream in2 = context.getContentResolver().openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(in2, null, option2);
            in2.close();
        }
        return bitmap;
    }

    /**
     * The scaled decode feeds straight into recompress, so the returned bitmap comes from JPEG
     * data of at most maxKbSpace kilobytes.
     */
    public static Bitmap loadCompressedBitmap(Context context, Uri imageUri, int maxKbSpace) throws IOException {
        return recompress(loadScaledBitmap(context, imageUri), maxKbSpace);
    }

    /**
     * Encode a Bitmap into a Base64 string
     */
    public static String toBase64(Bitmap bitmap, int quality) {
        // A null bitmap yields an empty string, not null. Base64.DEFAULT wraps the output with
        // line breaks.
        String imgStr = "";
        if (bitmap != null) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            imgStr = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        }
        return imgStr;
    }

    public static Bitmap recompress(Bitmap bitmap, int maxKbSpace) {
        InputStream inputStream = compressToStream(bitmap, maxKbSpace);
        // The size limit applies to the encoded JPEG bytes, not to the memory used by the decoded
        // bitmap.
        return BitmapFactory.decodeStream(inputStream, null, null);
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the data fits in maxKbSpace kilobytes.
     */
    public static InputStream compressToStream(Bitmap bitmap, int maxKbSpace) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division floors the size, so 102,900 bytes count as 100 KB and pass a limit of
        // 100.
        while (baos.toByteArray().length / 1024 > maxKbSpace) {
            // Without the reset, each attempt would append to the previous bytes and the measured
            // size would only grow.
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * Scaled with filtering to exactly width x height.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The largest centred circle of the bitmap, on a transparent square.
     */
    public static Bitmap toCircle(Bitmap bitmap) {
        // For 400x300, size is 300, left is 50 and top is 0, so the middle 300x300 square is used.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps bitmap pixels only where the circle already has alpha, so everything
        // outside the circle stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * The whole bitmap with its corners rounded by an eighth of its shorter side.
     */
    public static Bitmap toRounded(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 400x300 bitmap gets a radius of 37.5 pixels.
        float radius = Math.min(width, height) / 8f;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * Box blur in place (rows, then columns, each pixel averaged with radius neighbours on
     * either side), so the bitmap must be mutable.
     */
    public static void blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // The row pass writes into blurred and the column pass writes back into pixels, so each
        // pass reads only unmodified values.
        int[] blurred = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            blurLine(pixels, blurred, y * width, 1, width, radius);
        }
        for (int x = 0; x < width; x++) {
            // Starting at x with step width walks down a column, whereas the row pass starts at
            // y*width with step 1.
            blurLine(blurred, pixels, x, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Averages count pixels of src, found from start every step, into the same places of dst.
     * Pixels past either end repeat the edge pixel.
     */
    private static void blurLine(int[] src, int[] dst, int start, int step, int count, int radius) {
        int window = 2 * radius + 1;
        int a = 0, r = 0, g = 0, b = 0;
        // This primes the running sums with the window centred on pixel 0, clamping indices to the
        // line. With radius 1 it sums pixels 0, 0 and 1. The clamping also keeps any radius in
        // range.
        for (int i = -radius; i <= radius; i++) {
            int p = src[start + Math.min(Math.max(i, 0), count - 1) * step];
            // Alpha uses an unsigned shift so the top byte is not sign-extended. Each channel is
            // summed separately, and the sums stay small (window times 255).
            a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
        }
        for (int i = 0; i < count; i++) {
            // Each channel's average is truncated by integer division before being packed back
            // into ARGB.
            dst[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
            // The window slides by dropping the pixel at i-radius and adding the one at
            // i+radius+1, both clamped. With radius 1 and count 5, step 4 adds index 4 again.
            int out = src[start + Math.max(i - radius, 0) * step];
            int in = src[start + Math.min(i + radius + 1, count - 1) * step];
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
            g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
            b += (in & 0xFF) - (out & 0xFF);
        }
    }
}
