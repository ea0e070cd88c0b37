/*
 * Has the system camera write a full-size photo to a file, then decodes a small copy of it for the
 * caller. onCreate fixes the file from the "imagetype" extra before launching the camera.
 * onActivityResult reads that file twice: a bounds-only pass picks a scale for about 16384 pixels,
 * and a second pass decodes at that scale. The activity finishes however the camera returns.
 */
package com.lorrinex.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dranomex.Const;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 拍照：交给系统相机，照片存为 Const.Sys_Img_Path 下的 "imagetype".jpg。拍好后返回 20，附
 * "path"（照片文件）、"data"（缩小后的 JPEG 字节，供预览）和 "flag"（是否需再转 180 度）。
 * "type" 为 1 时请求前置摄像头。
 */
public class MyCamera extends Activity {

	private static final int TAKE = 1;
	/**
	 * Set in onCreate and read back in onActivityResult to find the photo.
	 */
	private File picture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File dir = new File(Const.Sys_Img_Path);
		dir.mkdirs();
		// The same "imagetype" gives the same file name, so a new photo of that type overwrites
		// the earlier one.
		picture = new File(dir, getIntent().getStringExtra("imagetype") + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
		intent.putExtra("android.intent.extras.CAMERA_FACING", getIntent().getIntExtra("type", 0));
		startActivityForResult(intent, TAKE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK alone is not enough; the photo file must also exist, or the caller gets no
		// result.
		if (requestCode == TAKE && resultCode == RESULT_OK && picture.isFile()) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(picture.getPath(), opts);
			// With the ImageTools example, a 4000 × 3000 photo gives 28, rounded to 32, so the
			// preview is about 125 pixels wide.
			opts.inSampleSize = ImageTools.computeSampleSize(opts, -1, 128 * 128);
			opts.inJustDecodeBounds = false;
			Bitmap preview = BitmapFactory.decodeFile(picture.getPath(), opts);
			if (preview != null) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// Quality 90 JPEG of the small bitmap keeps the byte array small enough to travel
				// in the result Intent.
				preview.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
				Intent result = new Intent();
				result.putExtra("path", picture.getPath());
				result.putExtra("data", bytes.toByteArray());
				// This code always sends false here.
				result.putExtra("flag", false);
				setResult(20, result);
			}
		}
		finish();
	}
}
