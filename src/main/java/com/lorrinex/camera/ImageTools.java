/*
 * Static helpers for loading photos. computeSampleSize needs Options whose outWidth and outHeight
 * were filled by a bounds-only decode, and readPictureDegree reads the EXIF orientation of a file.
 */
package com.lorrinex.camera;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片工具：解码时的缩小倍数，照片的旋转角度。
 */
public class ImageTools {

	/**
	 * 解码 options 所描述的图片时的 inSampleSize：使解出的图片短边不小于 minSideLength
	 * （-1 不限）、像素数不超过 maxNumOfPixels（-1 不限）；不大于 8 时取 2 的幂，否则取 8 的倍数。
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		// Example: an initial size of 3 rounds up to 4, and 11 becomes (11 + 7) / 8 * 8 = 16.
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);
		int roundedSize;
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	private static int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// Smallest scale that fits the pixel limit. Example: 4000 × 3000 with a limit of 16384
		// gives ceil(sqrt(12000000 / 16384)) = ceil(27.06) = 28.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		// Largest scale that keeps both sides at or above minSideLength; 128 when there is no side
		// limit.
		int upperBound = (minSideLength == -1) ? 128
				: (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));
		// When the limits conflict, the pixel limit wins and the short side may fall below
		// minSideLength.
		if (upperBound < lowerBound) {
			return lowerBound;
		}
		if (maxNumOfPixels == -1 && minSideLength == -1) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	/** 照片 EXIF 中记录的旋转角度：0、90、180 或 270 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			// A missing tag or an unreadable file gives 0, and flipped or transposed orientations
			// also fall through to 0.
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
}
