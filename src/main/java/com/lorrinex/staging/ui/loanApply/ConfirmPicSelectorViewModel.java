/*
 * Backs one picture slot of a form. An action sheet lets the user take a camera photo or pick a
 * gallery image, and the result arrives through onActivityResult. There it is decoded into
 * drawable, saved under storageKey in PreferenceStore and signalled through picSelected, and
 * preview opens it full screen. Request codes come from this object's hashCode, so several
 * instances can share one activity's results. A private dot-file copy is used when decoding the
 * saved URI throws.
 */
package com.lorrinex.staging.ui.loanApply;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.BaseViewModel;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.FileIoUtils;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.utils.ToastUtil;
import com.bm.library.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;

import rx.functions.Action1;

public class ConfirmPicSelectorViewModel extends BaseViewModel {
    /**
     * Becomes true once an image has been decoded; nothing here sets it back to false.
     */
    public final ObservableBoolean picSelected = new ObservableBoolean();
    /**
     * Last decoded bitmap, shown by preview; null until a pick or loadStorage succeeds.
     */
    private Bitmap drawable;
    /**
     * Set to the camera target before capture, replaced by a gallery result's URI, or by the cache
     * file URI when loadStorage falls back.
     */
    private Uri mCurrPhotoUri;
    /**
     * PreferenceStore key for the chosen URI; when empty, picks are shown but neither saved nor
     * restored.
     */
    private String storageKey;
    private Context context = AppBootstrap.appContext;

    private Uri getCachedImageUri(Context context, Uri uri){
        return Uri.fromFile(context.getFileStreamPath("." + uri.getLastPathSegment()));
    }

    private void cacheImageIfNeed(final Uri uri){
        // No copy is made on API 19 and below.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            // The copy runs on AppBootstrap's executor, so it may still be in progress when
            // onActivityResult returns.
            AppBootstrap.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A source that cannot be opened only prints a stack trace and leaves no
                        // cache file.
                        FileIoUtils.copyStreamToFile(context.getContentResolver().openInputStream(mCurrPhotoUri), "." + uri.getLastPathSegment());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Decodes the private copy with 30 rather than the 80 used for originals; any failure yields
     * null.
     */
    private Bitmap readCacheImage(Uri uri){
        Bitmap face = null;
        try {
            Uri cachedImageUri = getCachedImageUri(context, uri);
            face = BitmapUtils.loadCompressedBitmap(context, cachedImageUri, 30);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return face;
    }

    /**
     * The camera writes its photo straight into a new external-storage file named by the current
     * time in milliseconds plus .jpg. mCurrPhotoUri is set before launch because onActivityResult
     * reads the camera image from it, not from the returned intent.
     */
    private void takePicFromCamera(AbstractContainerActivity activity) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.show(R.string.msg_please_insert_sdcard); // 没有SD卡
        } else {
            String state = Environment.getExternalStorageState();

            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mCurrPhotoUri = Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), System
                        .currentTimeMillis()
                        + ".jpg"));
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, mCurrPhotoUri);
                // Masking with 0xffff keeps the code in 0..65535; a hashCode of 0x1234ABCD gives
                // 0xABCD.
                activity.startActivityForResult(getImageByCamera, hashCode() & 0xffff);
            } else {
                ToastUtil.show(R.string.msg_please_mount_sdcard); // 没有挂载SD卡，无法保存文件
            }
        }
    }

    private void pickPicFromGallery(Activity activity){
        Intent pickIntent = new Intent();
        pickIntent.setType("image/*");
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Since + binds tighter than &, this is (hashCode()+1) & 0xffff: 0x1234ABCD gives 0xABCE,
        // and a low half of 0xFFFF wraps to 0.
        activity.startActivityForResult(pickIntent, hashCode() + 1 & 0xffff);
    }

    public Uri getCurrPhotoUri() {
        return mCurrPhotoUri;
    }

    public Bitmap getDrawable() {
        return drawable;
    }

    /**
     * Decodes the URI string stored under storageKey, and if that throws, decodes the cached copy
     * instead. It returns true only when a bitmap was obtained. An empty key, no stored string, or
     * a null result without an exception returns false.
     */
    public boolean loadStorage(){
        if (!TextUtils.isEmpty(storageKey)) {
            String imageLfUriStr = PreferenceStore.getDefault().getString(storageKey, "");
            try {
                if (!TextUtils.isEmpty(imageLfUriStr)) {
                    Bitmap bt = BitmapUtils.loadCompressedBitmap(context, Uri.parse(imageLfUriStr), 80);
                    if (bt != null) {
                        drawable = bt;
                        mCurrPhotoUri = Uri.parse(imageLfUriStr);
                        picSelected.set(true);
                        notifyChange();
                        return true;
                    }
                }
            } catch (Exception e) {
                if(LogUtil2.debug){
                    e.printStackTrace();
                }
                // fall back to the private cached copy of the image
                Uri uri = Uri.parse(imageLfUriStr);
                Bitmap bt = readCacheImage(uri);
                if(bt != null){
                    drawable = bt;
                    picSelected.set(true);
                    notifyChange();
                    // getCurrPhotoUri now returns the cache file's URI instead of the stored one.
                    mCurrPhotoUri = getCachedImageUri(context, uri);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            int requestCodeCamera = hashCode() & 0xffff;
            int requestCodeGallery = hashCode() + 1 & 0xffff;
            if (requestCode == requestCodeCamera || requestCode == requestCodeGallery) {
                if (requestCode == requestCodeGallery) {
                    if (data == null) {
                        ToastUtil.show(R.string.msg_read_picture_error);
                        return;
                    }
                    mCurrPhotoUri = data.getData();
                    if (mCurrPhotoUri == null) {
                        ToastUtil.show(R.string.msg_read_picture_error);
                        return;
                    }
                }
                if (mCurrPhotoUri != null) {
                    Bitmap bt = null;
                    try {
                        bt = BitmapUtils.loadCompressedBitmap(context, mCurrPhotoUri, 80);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bt != null) {
                        // Starting the copy before saving the URI gives loadStorage a fallback if
                        // the saved URI later fails to decode.
                        cacheImageIfNeed(mCurrPhotoUri);
                        drawable = bt;
                        if (!TextUtils.isEmpty(storageKey)) {
                            PreferenceStore.getDefault().putString(storageKey, mCurrPhotoUri.toString());
                        }
                        picSelected.set(true);
                        notifyChange();
                        return;
                    }
                }
                // Reached when there is no URI or the bitmap could not be decoded.
                ToastUtil.show("外部存储无法访问");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows drawable in a zoomable PhotoView inside a cancelable dialog; tapping the picture
     * closes it.
     */
    public void preview(final AbstractContainerActivity activity){
        View diaView = LayoutInflater.from(activity).inflate(R.layout.lbcx_dialog_example_contract, null);
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle){
            @Override
            public void show() {
                // Sizing inside show() stretches diaView to the full display size each time it
                // appears; the cast expects FrameLayout layout params.
                super.show();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) diaView.getLayoutParams();
                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels; //宽度
                layoutParams.height = context.getResources().getDisplayMetrics().heightPixels; //高度
                diaView.setLayoutParams(layoutParams);
            }
        };
        dialog.setContentView(diaView);
        PhotoView photoView = (PhotoView) diaView.findViewById(R.id.lbcx_img_example_contract);
        photoView.setImageBitmap(drawable);
        photoView.enable();
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.show();
    }

    public void reUpload(AbstractContainerActivity activity){
        selectPic(activity);
    }


    /**
     * Offers camera, gallery and cancel in a bottom action sheet. The camera path requests CAMERA
     * and WRITE_EXTERNAL_STORAGE and closes the sheet only when both are granted; otherwise the
     * sheet stays open and a toast names what is missing. The gallery path requests no permission.
     */
    public void selectPic(final AbstractContainerActivity activity){
        final DialogHelper.ActionSheetDialog sheet = DialogHelper.createActionSheet(activity, R.layout.lbcx_dialog_pictrue_select, Gravity.BOTTOM);
        sheet.setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.lbcx_btn_camera: // 拍照
                        activity.getRxPermissions().request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                // RxPermissions emits a single true only when every requested
                                // permission is granted.
                                if((Boolean)o){
                                    takePicFromCamera(activity);
                                    sheet.dismiss();
                                } else {
                                    boolean c = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                                    boolean w = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                                    if(!c && !w){
                                        activity.showToast(R.string.lbcx_msg_please_grant_storage_camera_permission);
                                    } else if(!c){
                                        activity.showToast(R.string.lbcx_msg_please_grant_camera_permission);
                                    } else if(!w){
                                        activity.showToast(R.string.lbcx_msg_please_grant_storage_permission);
                                    } else {
                                        // Only thrown if the request reported a denial while both
                                        // permissions check as granted.
                                        throw new IllegalStateException("here is never reach.");
                                    }
                                }
                            }
                        });
                        break;
                    case R.id.lbcx_btn_gallery: // 相册选取
                        pickPicFromGallery(activity);
                        sheet.dismiss();
                        break;
                    case R.id.lbcx_btn_cancel: // 取消
                        sheet.dismiss();
                        break;
                }
            }
        }, R.id.lbcx_btn_camera, R.id.lbcx_btn_gallery, R.id.lbcx_btn_cancel);

        sheet.show();
    }

    public void setStorageKey(String storageKey) {
        this.storageKey = storageKey;
    }
}
