package com.lorrinex.staging.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
        option1.inJustDecodeBounds = true;
        option1.inDither = true;
        option1.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(in1, null, option1);
        in1.close();

        int originalWidth = option1.outWidth;
        int originalHeight = option1.outHeight;
        if (originalWidth != -1 && originalHeight != -1) {
            int ratio = 1;
            int maxImageSize = 800;
            if (originalWidth > originalHeight && originalWidth > maxImageSize) {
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

    public static Bitmap loadCompressedBitmap(Context context, Uri imageUri, int maxKbSpace) throws IOException {
        return recompress(loadScaledBitmap(context, imageUri), maxKbSpace);
    }

    /**
     * Encode a Bitmap into a Base64 string
     */
    public static String toBase64(Bitmap bitmap, int quality) {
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
        return BitmapFactory.decodeStream(inputStream, null, null);
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the data fits in maxKbSpace kilobytes.
     */
    public static InputStream compressToStream(Bitmap bitmap, int maxKbSpace) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > maxKbSpace) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
