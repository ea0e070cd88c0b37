// Stand-in for the SenseTime card SDK's camera screen (com.sensetime.senseid.sdk.card.common.app.CameraActivity).
// There is no camera: the only preview frame is the card image given in the intent that opened the
// screen (JPEG bytes under "com.sensetime.senseid.card.image"), handed out once; the other extras of
// that intent are what the card in front of the camera says, read by the stand-in recognizer
// (BankCardApi). With no image given no frame ever comes, and the user leaves with back (cancel).
package com.sensetime.senseid.sdk.card.common.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sensetime.senseid.sdk.card.common.type.ResultCode;
import com.sensetime.senseid.sdk.card.common.type.Size;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CameraActivity extends Activity {

    private static final String KEY_IMAGE = "com.sensetime.senseid.card.image";

    private static volatile Bundle seen;

    private final AtomicBoolean frameTaken = new AtomicBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        seen = getIntent().getExtras();
    }

    /** Stand-in only: the extras of the newest camera screen, i.e. what its camera sees. */
    public static Bundle getSeenExtras() {
        return seen;
    }

    protected boolean checkPermission(String... permissions) {
        for (String permission : permissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** No camera to open: the preview view stays as the layout made it. */
    protected void initCameraView(int previewViewId, boolean frontCamera, Size previewSize, Size screenSize) {
    }

    /** The given card image, once; null while there is no new frame. */
    protected byte[] getPreviewData() {
        byte[] image = getIntent().getByteArrayExtra(KEY_IMAGE);
        if (image == null || frameTaken.getAndSet(true)) {
            return null;
        }
        return image;
    }

    protected Size getPreviewSize() {
        byte[] image = getIntent().getByteArrayExtra(KEY_IMAGE);
        if (image == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, options);
        return new Size(options.outWidth, options.outHeight);
    }

    /** The given frame is upright. */
    protected int getCameraOrientation() {
        return 0;
    }

    protected int convertResultCode(ResultCode code) {
        return RESULT_CANCELED;
    }
}
