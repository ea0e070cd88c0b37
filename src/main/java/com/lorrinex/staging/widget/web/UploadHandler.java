/*
 * Serves one web file chooser request. openFileChooser keeps the page's callback and reads the
 * first accept type plus an optional capture=... entry. From these it launches a camera,
 * camcorder, sound recorder or content picker, or shows a sheet offering camera or gallery. Every
 * launch uses request code FILE_SELECTED, and the result returns through onResult. onResult takes
 * the Uri from the result intent, or from the file the camera wrote, and delivers it to the
 * callback, or null on cancel or failure. If the first launch finds no app, the default chooser is
 * tried instead and one cancel result is skipped.
 */
package com.lorrinex.staging.widget.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.lorrinex.staging.R;
import com.lorrinex.staging.util.DialogHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

/**
 * Handle file uploading.
 */
public class UploadHandler {
    private final Activity mActivity;
    /**
     * Set when the first launch found no app and the default chooser was started instead; makes
     * onResult ignore one cancel result.
     */
    private boolean mCaughtActivityNotFoundException;
    /**
     * True once a result has been delivered to the page callback.
     */
    private boolean mHandled;
    /**
     * Page callback for this request. It is set only once, so later openFileChooser calls on the
     * same handler do nothing.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * File the camera was told to write to; cleared at the start of each request.
     */
    private String mCameraFilePath;
    private DialogHelper.ActionSheetDialog mChooserImageDialog;
    /**
     * Request code that LabiWebView.onActivityResultCallback checks for.
     */
    static final int FILE_SELECTED = 4;

    public UploadHandler(Activity activity) {
        mActivity = activity;
    }

    private Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go to DCIM/labi-photos/<current millis>.jpg in public external storage.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "labi-photos");
        cameraDataDir.mkdirs();
        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // With EXTRA_OUTPUT the camera writes the image to this file, and the result may carry no
        // intent, a case onResult handles.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        return cameraIntent;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        // These intents appear as extra options next to the EXTRA_INTENT target that the caller
        // sets.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "请选择");
        return chooser;
    }

    private Intent createDefaultOpenableIntent() {
        // Create and return a chooser with the default OPENABLE
        // actions including the camera, camcorder and sound
        // recorder where available.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        // createCameraIntent also sets mCameraFilePath here, so a photo taken from this chooser
        // can be found by onResult.
        Intent chooser = createChooserIntent(createCameraIntent(), createCamcorderIntent(),
                createSoundRecorderIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createOpenableIntent(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        return i;
    }

    private Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    /**
     * Reports a cancel, which delivers null to the page callback unless a retry cancel is being
     * skipped.
     */
    private void onCancelChooser() {
        onResult(Activity.RESULT_CANCELED, null);
    }

    /**
     * Tries the given intent first, then the default openable chooser. If both fail, a toast is
     * shown and no result is delivered to the callback.
     */
    private void startActivity(Intent intent) {
        try {
            mActivity.startActivityForResult(intent, FILE_SELECTED);
        } catch (ActivityNotFoundException e) {
            try {
                // Set before the retry so that onResult ignores one RESULT_CANCELED.
                mCaughtActivityNotFoundException = true;
                // Try with the default action.
                Intent i = createDefaultOpenableIntent();
                mActivity.startActivityForResult(i, FILE_SELECTED);
            } catch (ActivityNotFoundException e2) {
                // No installed app was able to handle the intent that
                // we sent, so just carry on.
                Toast toast = Toast.makeText(mActivity, "无法访问文件系统", Toast.LENGTH_LONG);
                // The object is always a Toast, so it is always shown through VdsAgent.showToast.
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    String getFilePath() {
        return mCameraFilePath;
    }

    boolean handled() {
        return mHandled;
    }

    public void onResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
            // Couldn't resolve an activity, we are going to try again so skip
            // this result.
            mCaughtActivityNotFoundException = false;
            return;
        }

        // Only RESULT_OK with an intent yields intent.getData(); any other result code leaves the
        // result null.
        Uri result = null;
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }

        // RESULT_OK with no intent is treated as a camera capture into mCameraFilePath, which must
        // have been set by createCameraIntent during this request. If the file is missing, null is
        // delivered.
        if (result == null && intent == null && resultCode == Activity.RESULT_OK) {
            File cameraFile = new File(mCameraFilePath);
            if (cameraFile.exists()) {
                result = Uri.fromFile(cameraFile);
                // Broadcast to the media scanner that we have a new photo
                // so it will be added into the gallery for the user.
                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
            }
        }
        // Delivers the Uri, or null on cancel or failure, then marks the request handled and
        // clears the retry flag.
        mUploadMessage.onReceiveValue(result);
        mHandled = true;
        mCaughtActivityNotFoundException = false;
    }

    void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mUploadMessage == null) {
            mUploadMessage = uploadMsg;
            // An empty acceptType splits into one empty entry, which matches no media type below.
            String [] acceptTypes = acceptType.split(";");
            String firstType = acceptTypes[0];
            String capture = "";
            for (String type : acceptTypes) {
                String []split = type.split("=");
                // Only entries of the exact form capture=value count, and the last such entry
                // wins.
                if (split.length == 2 && "capture".equals(split[0])) {
                    capture = split[1];
                }
            }
            // Cleared so that only a camera intent created for this request can set the photo
            // path.
            mCameraFilePath = null;
            if (firstType.equals("image/*")) {
                if (capture.equals("camera")) {
                    startActivity(createCameraIntent());
                    return;
                } else if (capture.equals("filesystem")){
                    startActivity(createOpenableIntent("image/*"));
                    return;
                } else {
                    showChooserImageDialog();
                    return;
                }
            } else if (firstType.equals("video/*")) {
                if (capture.equals("camcorder")) {
                    startActivity(createCamcorderIntent());
                    return;
                } else if (capture.equals("filesystem")) {
                    startActivity(createOpenableIntent("video/*"));
                    return;
                } else {
                    // Offers the camcorder alongside a video content picker.
                    Intent chooser = createChooserIntent(createCamcorderIntent());
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("video/*"));
                    startActivity(chooser);
                    return;
                }
            } else if (firstType.equals("audio/*")) {
                if (capture.equals("microphone")) {
                    startActivity(createSoundRecorderIntent());
                    return;
                } else if (capture.equals("filesystem")) {
                    startActivity(createOpenableIntent("audio/*"));
                    return;
                } else {
                    Intent chooser = createChooserIntent(createSoundRecorderIntent());
                    chooser.putExtra(Intent.EXTRA_INTENT, createOpenableIntent("audio/*"));
                    startActivity(chooser);
                    return;
                }
            }

            // Reached for any other first type, including an empty one.
            startActivity(createDefaultOpenableIntent());
        }
    }

    /**
     * The sheet is built once per handler and reused; backing out of it reports a cancel.
     */
    void showChooserImageDialog() {
        if (mChooserImageDialog == null) {
            mChooserImageDialog = DialogHelper.createActionSheet(mActivity, R.layout.lbcx_dialog_pictrue_select, Gravity.BOTTOM);
            mChooserImageDialog.setClickListeners(new ChooserImageListener(mChooserImageDialog),
                    R.id.lbcx_btn_camera, R.id.lbcx_btn_gallery, R.id.lbcx_btn_cancel);
            mChooserImageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onCancelChooser();
                }
            });
        }
        mChooserImageDialog.show();
    }

    /**
     * Handles the three sheet buttons, and every click ends by dismissing the sheet. Dismissing
     * does not fire the cancel listener, so a cancel is reported only once.
     */
    private class ChooserImageListener implements View.OnClickListener {
        private final Dialog dialog;
        ChooserImageListener(Dialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this,view);
            switch (view.getId()) {
                case R.id.lbcx_btn_cancel:
                    onCancelChooser();
                    break;
                case R.id.lbcx_btn_camera:
                    // Without the CAMERA permission the camera is not launched: a toast asks the
                    // user to grant it and the request ends as cancelled.
                    if (ActivityCompat.checkSelfPermission(mActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        startActivity(createCameraIntent());
                    } else {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(mActivity, R.string.lbcx_msg_please_grant_camera_permission, Toast.LENGTH_LONG);
                                if (!(toast instanceof Toast)) {
                                    toast.show();
                                } else {
                                    VdsAgent.showToast(toast);
                                }
                            }
                        });
                        onCancelChooser();
                    }
                    break;
                case R.id.lbcx_btn_gallery:
                    startActivity(createOpenableIntent("image/*"));
                    break;
            }
            dialog.dismiss();
        }
    }
}
