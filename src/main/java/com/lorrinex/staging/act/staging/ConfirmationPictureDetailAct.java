/*
 * Lets the user supply two confirmation pictures, slot A and slot B, from the camera or the
 * gallery, shows a small preview of each, and uploads both through the injected IBankCardBiz.
 * onCreate injects dependencies, reads the loan id from the intent and restores previews from URIs
 * kept in PreferenceStore. A slot click opens an action sheet whose choice launches another
 * activity with a request code that packs slot and source bits. onActivityResult passes the
 * returned picture to dealPicture, which previews it, stores its URI and starts a private copy.
 * Saving validates both URIs, uploads them behind a progress dialog, then returns the loan id and
 * finishes.
 */
package com.lorrinex.staging.act.staging;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.PermissionChecker;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IBankCardBiz;
import com.lorrinex.staging.databinding.UploadPreviewBinding;
import com.lorrinex.staging.net.http.HttpManager;
import com.lorrinex.staging.net.http.ImageLoaderApi;
import com.lorrinex.staging.proto.entity.ConfirmationDetailResponse;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.FileIoUtils;
import com.lorrinex.staging.util.LogUtil2;
import com.bm.library.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;

import javax.inject.Inject;

/**
 * 确认书明细
 */
public class ConfirmationPictureDetailAct extends AbstractContainerActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {
    /**
     * The same key is read from the launching intent by processIntent and written into the result
     * intent after a successful upload, so callers send and receive the loan id under one name.
     */
    public static final String EXTRA_LOAN_ID = "extra_loan_id";
    /**
     * PreferenceStore key for the slot A picture URI; it is public while the slot B key is
     * private, and clearConfirmationPicCache clears both together.
     */
    public static final String URI_FACE_A = "uri_face_a";
    private static final String URI_FACE_B = "uri_face_b";
    /**
     * Request codes are bit sets: a source bit, 4 for camera or 8 for gallery, is ORed with a slot
     * bit, WHICH_A = 8 >> 3 = 1 or WHICH_B = 1 << 1 = 2. Slot A from the camera is 1 | 4 = 5, slot
     * B from the gallery is 2 | 8 = 10, and dealPicture tests each bit with &.
     */
    private static final int SELECT_PIC_FROM_CAMERA = 0x04;
    private static final int SELECT_PIC_FROM_GALLERY = 0x08;
    private static final int WHICH_A = SELECT_PIC_FROM_GALLERY >> 3;
    private static final int WHICH_B = WHICH_A << 1;
    public static final int REQUEST_LOAN_ID = 1;

    private ImageView img_uploading_back;
    private TextView img_uploading_question;
    private ImageButton imgbtn_upload_a;
    private ImageButton imgbtn_upload_b;
    private View btn_photo_save;

    /**
     * URI of the picture being handled. It is set before the camera is launched, as the file the
     * camera writes to, or from the gallery result, and dealPicture reads it. It is kept in the
     * saved instance state so a camera round trip that recreates the activity still finds it.
     */
    private Uri mCurrPhotoUri;

    /**
     * Filled by the component injection in onCreate, so it is null before that call; used both to
     * look up existing confirmation images and to upload new ones.
     */
    @Inject
    public IBankCardBiz mConfirmationPictureBiz;
    private PermissionChecker<ConfirmationPictureDetailAct> mPermissionChecker;
    /**
     * Loan id from the launching intent. When it is set and both server image records are present,
     * the upload uses the overload that also passes the existing image ids.
     */
    private String mExtraLoanId;
    /**
     * String form of each slot's URI; an empty string means no picture is chosen. Set from
     * preferences at startup and from dealPicture after a pick. It is rewritten to the private
     * copy's file URI when the original cannot be read.
     */
    private String mFaceA;
    private String mFaceB;
    /**
     * Created by the inflate branch of showPreviewView. showBigPreviewDialog reads their
     * smallPreview drawables, so a slot must have been previewed before its big preview opens.
     */
    UploadPreviewBinding mLayoutUploadPreviewBindingA;
    UploadPreviewBinding mLayoutUploadPreviewBindingB;
    /**
     * Image records returned by lookConfirmation, index 0 for slot A and index 1 for slot B. They
     * are volatile so a write from the biz callback, on whichever thread runs it, is visible to
     * uploadConfirmationToSvr.
     */
    private volatile ConfirmationDetailResponse.LoanImg mFaceLoanImgA;
    private volatile ConfirmationDetailResponse.LoanImg mFaceLoanImgB;
    /**
     * Created lazily and reused by showProgress. It is non-cancelable, so the back key does not
     * close it; dismissProgressIfNeed does.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Upload callback. Start and progress statuses update the progress message; success returns
     * the loan id to the caller and finishes; failure closes the progress dialog and shows the
     * error text.
     */
    private BizCallback mUploadConfirmationCallback = new AbstractBizCallback() {

        @Override
        public void onCallback(BizStatus status, Bundle data) {
            // Only the two progress statuses are handled in this switch; any other status falls to
            // default and does nothing here.
            switch (status) {
                case OnStartProcess:
                    onStartProcess();
                    break;
                case OnProcessing:
                    // Both totals come as longs under these bundle keys; a missing key reads as 0.
                    onProcessing(data.getLong("data_process_total"), data.getLong("data_processed"));
                    break;
                default:
                    break;
            }
        }

        void onStartProcess() {
            showProgress(getString(R.string.msg_start_upload));
        }

        void onProcessing(long totalSize, long processedSize) {
            // The percentage is truncated, not rounded: 2560 of 10240 gives 25.0, shown as 25, and
            // 1023 of 1024 gives 99.9, shown as 99. A total of 0 with 0 processed gives NaN, which
            // the int cast turns into 0.
            String progress = String.valueOf((int) (processedSize * 100.0 / totalSize));
            showProgress(String.format(getString(R.string.msg_process_uploading), progress));
        }

        // Returns the loan id as RESULT_OK under EXTRA_LOAN_ID and closes the screen after
        // dismissing the progress dialog.
        void onComplete(String loan_id) {
            dismissProgressIfNeed();
            showToast(R.string.msg_upload_success);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_LOAN_ID, loan_id);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onSuccess(Bundle data) {
            onComplete(data.getString("data_loan_id"));
        }

        @Override
        public void onFail(String errorMessage, String errorCode, Bundle data) {
            onError(errorMessage);
        }

        void onError(String errorMessage) {
            dismissProgressIfNeed();
            showToast(errorMessage);
        }
    };
    /**
     * Persists the chosen URIs across launches; it is assigned in onCreate before initView, which
     * reads it.
     */
    private PreferenceStore mSharedPrefs;
    /**
     * Gate for showing the example dialog without an explicit request. It is cleared when the
     * example dialog is built and when a big preview opens.
     */
    private boolean mIsFirstShow = true;
    /**
     * Built once by showExampleDialog and reused on later calls.
     */
    private Dialog mShowExampleDialog;

    //更新确认书数据，若存在缓存图片，则加载显示
    private void updateConfirmationPicData() {
        // Called from initView and again after each permission result, so previews are retried
        // once storage access may have been granted.
        if (!showCachedConfirmationPic()) {
        }
    }

    /**
     * Returns true only when both slots decode from their stored URIs without an exception.
     * Decoding goes through BitmapUtils with the value 80, and any exception switches to the
     * private copies.
     */
    private boolean showCachedConfirmationPic() {
        boolean cacheResult = true;

        // Missing keys read as empty strings, which skip decoding for that slot.
        mFaceA = mSharedPrefs.getString(URI_FACE_A, "");
        mFaceB = mSharedPrefs.getString(URI_FACE_B, "");
        try {
            Bitmap bitmapA = null;
            boolean hasFaceA = false;
            boolean hasFaceB = false;
            //加载 图片显示
            if (!TextUtils.isEmpty(mFaceA)) {
                bitmapA = BitmapUtils.loadCompressedBitmap(this, Uri.parse(mFaceA), 80);
                if (bitmapA != null) {
                    showPreviewView(WHICH_A, bitmapA);
                    hasFaceA = true;
                }
            }

            Bitmap bitmapB = null;
            if (!TextUtils.isEmpty(mFaceB)) {
                bitmapB = BitmapUtils.loadCompressedBitmap(this, Uri.parse(mFaceB), 80);
                if (bitmapB != null) {
                    showPreviewView(WHICH_B, bitmapB);
                    hasFaceB = true;
                }
            }

            //未读缓存，则显示弹框
            if (!hasFaceA && !hasFaceB) {
                // Neither slot was restored, so the example dialog is requested with outSide
                // false; it shows only if mIsFirstShow is still true at that point.
                showExampleDialog(false);
            }
            // One restored slot is enough to show its preview, but the method still reports false.
            if (!hasFaceA || !hasFaceB) {
                cacheResult = false;
            }
        } catch (Exception backMustExist) {
            if (LogUtil2.debugEnabled) {
                backMustExist.printStackTrace();
            }
            //出现异常时从本地缓存的副本读取
            Uri uriA = Uri.parse(mFaceA);
            Bitmap bitmapA = readCacheImage(uriA);
            if (bitmapA != null) {
                showPreviewView(WHICH_A, bitmapA);
                mFaceA = getCachedImageUri(getApplicationContext(), uriA).toString();
            }
            Uri uriB = Uri.parse(mFaceB);
            Bitmap bitmapB = readCacheImage(Uri.parse(mFaceB));
            if (bitmapB != null) {
                showPreviewView(WHICH_B, bitmapB);
                mFaceB = getCachedImageUri(getApplicationContext(), uriB).toString();
            }

            // The fallback path always reports false, even when both copies loaded.
            cacheResult = false;
        }
        return cacheResult;
    }

    //加载缓存的图片
    public Bitmap readCacheImage(Uri uri) {
        // Decodes the private copy with the value 30 passed to BitmapUtils rather than 80. Any
        // exception is printed and null is returned, which callers treat as no picture.
        Bitmap result = null;
        try {
            Uri cachedUri = getCachedImageUri(getApplicationContext(), uri);
            //根据uri读取图片,实际为文件
            result = BitmapUtils.loadCompressedBitmap(this, cachedUri, 30);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return result;
    }

    private static final Uri getCachedImageUri(Context context, Uri uri) {
        // Maps a source URI to a file in the app's private files directory named by a dot plus its
        // last path segment. For example, a last segment of 42 maps to files/.42. Two sources with
        // the same last segment share one copy.
        return Uri.fromFile(context.getFileStreamPath("." + uri.getLastPathSegment()));
    }

    //缓存图片
    private void cacheImageIfNeed(final Uri uri) {
        // The copy is made only on API levels above KITKAT; on older devices the fallback in
        // showCachedConfirmationPic has no copy to read.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // The copy is handed to AppBootstrap's execute as a Runnable. It opens mCurrPhotoUri
            // when the task runs and names the file with a dot plus the uri argument's last
            // segment, which is the name getCachedImageUri looks up.
            AppBootstrap.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        //缓存一份照片到自己的缓存目录
                        FileIoUtils.copyStreamToFile(getContentResolver().openInputStream(mCurrPhotoUri), "." + uri.getLastPathSegment());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //加载确认书数据
    private void loadConfirmationFromSvr() {
        // Does nothing without a loan id. Otherwise it shows a loading message until the lookup's
        // success or failure dismisses it.
        if (!TextUtils.isEmpty(mExtraLoanId)) {
            showProgress(getString(R.string.msg_loading));
            mConfirmationPictureBiz.lookConfirmation(mExtraLoanId, new AbstractBizCallback() {

                void onComplete(String loanId, ConfirmationDetailResponse.LoanImg[] data) {
                    mExtraLoanId = loanId;
                    // Fewer than two image records is reported as a server error and nothing is
                    // stored. Records 0 and 1 map to slots A and B, and their images load into the
                    // two upload buttons.
                    if (data.length < 2) {
                        showToast(R.string.msg_server_error);
                    } else {
                        mFaceLoanImgA = data[0];
                        mFaceLoanImgB = data[1];
                        loadImageFromUrl(mFaceLoanImgA.getImgUrl(),
                                HttpManager.getInstance().createImageListener(imgbtn_upload_a, 0, 0));
                        loadImageFromUrl(mFaceLoanImgB.getImgUrl(),
                                HttpManager.getInstance().createImageListener(imgbtn_upload_b, 0, 0));
                    }
                }

                void onError(String errorMsg) {
                    showToast(errorMsg);
                }

                @Override
                public void onSuccess(Bundle data) {
                    // Reads the loan id and the image array from the result bundle. The progress
                    // dialog is dismissed after onComplete has queued the image loads.
                    onComplete(data.getString("data_loan_id"),
                            (ConfirmationDetailResponse.LoanImg[]) data.getSerializable("data_loan_image_list"));
                    dismissProgressIfNeed();
                }

                @Override
                public void onFail(String errorMessage, String errorCode, Bundle data) {
                    onError(errorMessage);
                    dismissProgressIfNeed();
                }
            });
        }
    }

    //从服务器加载图片
    private void loadImageFromUrl(final String url, final ImageLoaderApi.ImageCallback listener) {
        // Empty URLs are skipped. Loading is posted to the UI thread, dismisses the progress
        // dialog first, then asks HttpManager for the image with 800, 800 and CENTER_INSIDE,
        // delivering it to the given listener.
        if (!TextUtils.isEmpty(url)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressIfNeed();
                    HttpManager.getInstance().loadImage(url, listener, 800, 800, ImageView.ScaleType.CENTER_INSIDE);
                }
            });
        }
    }

    /**
     * Static, so it can run without this activity. For each of the two keys it deletes the private
     * copy if one exists. It always resets the preference to an empty string, which
     * showCachedConfirmationPic reads as no picture.
     */
    public static void clearConfirmationPicCache(Context context) {
        clearFaceData(context, URI_FACE_A);
        clearFaceData(context, URI_FACE_B);
    }

    private static void clearFaceData(Context context, String key) {
        PreferenceStore prefs = PreferenceStore.getInstance(context);

        String faceData = prefs.getString(key, null);
        if (!TextUtils.isEmpty(faceData)) {
            // getCachedImageUri already points into the files directory. Taking its last segment,
            // the dot-prefixed name, and resolving it again with getFileStreamPath yields the same
            // file.
            Uri cachedImageUri = getCachedImageUri(AppBootstrap.appContext, Uri.parse(faceData));
            File tempImageFile = AppBootstrap.appContext.getFileStreamPath(cachedImageUri.getLastPathSegment());
            if (tempImageFile.exists()) {
                tempImageFile.delete();
            }
        }
        prefs.putString(key, "");
    }

    private void processIntent() {
        // Also called from onNewIntent after setIntent, so a reused instance picks up the new loan
        // id.
        Intent intent = getIntent();
        mExtraLoanId = intent.getStringExtra(EXTRA_LOAN_ID);
    }


    //保存确认书到服务器
    private void uploadConfirmationToSvr() {
        // Checks run in order: both slots must be filled, then the two URI strings must differ, so
        // the same picture in both slots is rejected. Only after both checks pass is the progress
        // dialog shown.
        if (TextUtils.isEmpty(mFaceA) || TextUtils.isEmpty(mFaceB)) {
            showToast(R.string.msg_confirmation_not_perfect);
            return;
        } else if (TextUtils.equals(mFaceA, mFaceB)) {
            showToast(getString(R.string.msg_please_confirm_is_same));
            return;
        } else {
            showProgress(getString(R.string.msg_prepare_upload));
            // With a loan id and both server records, the ids of the existing images are sent
            // along with the new URIs; otherwise only the two URIs are sent. In both cases
            // mUploadConfirmationCallback reports progress and the result.
            if (!TextUtils.isEmpty(mExtraLoanId) && mFaceLoanImgA != null && mFaceLoanImgB != null) {
                mConfirmationPictureBiz.uploadConfirmation(mFaceA, mFaceB, mExtraLoanId, mFaceLoanImgA.getId(),
                        mFaceLoanImgB.getId(), mUploadConfirmationCallback);
            } else {
                mConfirmationPictureBiz.uploadConfirmation(mFaceA, mFaceB,
                        mUploadConfirmationCallback);
            }
        }
    }

    private void initView() {
        this.img_uploading_back = (ImageView) findViewById(R.id.lbcx_img_uploading_back);
        this.img_uploading_question = (TextView) findViewById(R.id.lbcx_img_uploading_question);
        this.imgbtn_upload_a = (ImageButton) findViewById(R.id.lbcx_imgbtn_upload_a);
        this.imgbtn_upload_b = (ImageButton) findViewById(R.id.lbcx_imgbtn_upload_b);
        this.btn_photo_save = findViewById(R.id.lbcx_btn_photo_save);

        img_uploading_back.setOnClickListener(this);
        img_uploading_question.setOnClickListener(this);
        imgbtn_upload_a.setOnClickListener(this);
        imgbtn_upload_b.setOnClickListener(this);
        // The text labels under each slot open the same source chooser as the image buttons.
        findViewById(R.id.lb_tv_upload_a).setOnClickListener(this);
        findViewById(R.id.lb_tv_upload_b).setOnClickListener(this);
        btn_photo_save.setOnClickListener(this);

        // This must run after the views are bound, because restoring a preview inflates into the
        // slot container and hides the upload button's parent.
        updateConfirmationPicData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the checker shows any rationale, the cached previews are reloaded, since a newly
        // granted storage permission may let the stored URIs decode.
        mPermissionChecker.showRationaleIfNeed(requestCode, permissions, grantResults);
        updateConfirmationPicData();
    }

    @Override
    public void onClick(View v) {
        // A slot's button and its text label share one case; the save button starts validation and
        // upload.
        switch (v.getId()) {
            case R.id.lbcx_img_uploading_back:
                finish();
                break;
            case R.id.lbcx_img_uploading_question:
                //显示展示例子框
                showExampleDialog(true);
                break;
            case R.id.lbcx_imgbtn_upload_a:
            case R.id.lb_tv_upload_a:
                //选取图片
                showSelectSourceDialog(WHICH_A);
                break;
            case R.id.lbcx_imgbtn_upload_b:
            case R.id.lb_tv_upload_b:
                //选取图片
                showSelectSourceDialog(WHICH_B);
                break;
            case R.id.lbcx_btn_photo_save:
                //保存确认书
                uploadConfirmationToSvr();
                break;
        }
    }

    private void showProgress(final CharSequence message) {
        // Posts to the UI thread so biz callbacks can call it from any thread. The dialog is
        // created once, its message is replaced on each call, and show is skipped if it is already
        // visible.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(ConfirmationPictureDetailAct.this);
                    mProgressDialog.setCancelable(false);
                }
                mProgressDialog.setMessage(message);
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        });
    }

    public void dismissProgressIfNeed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check covers calls made before any progress was ever shown.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    private void showSelectSourceDialog(int which) {
        // Bottom action sheet with camera, gallery and cancel buttons. The listener carries the
        // slot bit, so the launched request code says which slot to fill.
        DialogHelper.ActionSheetDialog dialog = DialogHelper.createActionSheet(this, R.layout.lbcx_dialog_pictrue_select, Gravity.BOTTOM);

        // 设置监听点击
        dialog.setClickListeners(new DialogClickListener(dialog, which), R.id.lbcx_btn_camera, R.id.lbcx_btn_gallery, R.id.lbcx_btn_cancel);
        dialog.show();
    }


    /**
     * Click handler for the source chooser. It remembers the sheet and the slot bit, and dismisses
     * the sheet after any of its buttons, cancel included.
     */
    private class DialogClickListener implements View.OnClickListener {
        private final Dialog dialog;
        private final int which;

        DialogClickListener(Dialog dialog, int which) {
            this.dialog = dialog;
            this.which = which;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.lbcx_btn_camera:
                    // The camera path needs both camera and external-storage write permission,
                    // since the photo is written to a file on external storage. Each missing
                    // combination gets its own toast and permission request, and the user must tap
                    // camera again after granting.
                    boolean mCamera = ActivityCompat.checkSelfPermission(ConfirmationPictureDetailAct.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                    boolean mWriteExternalAccess = ActivityCompat.checkSelfPermission(ConfirmationPictureDetailAct.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (mCamera && mWriteExternalAccess) {
                        takePicFromCamera(this.which | SELECT_PIC_FROM_CAMERA);
                    } else if (!mCamera && !mWriteExternalAccess) {
                        showToast(R.string.lbcx_msg_please_grant_storage_camera_permission);
                        ConfirmationPictureDetailAct.this.mPermissionChecker.checkNeedPermissionsAndRequest(PermissionChecker.sExternalStorage);
                        ConfirmationPictureDetailAct.this.mPermissionChecker.checkNeedPermissionsAndRequest(PermissionChecker.sCameraPermission);
                    } else if (!mCamera) {
                        showToast(R.string.lbcx_msg_please_grant_camera_permission);
                        ConfirmationPictureDetailAct.this.mPermissionChecker.checkNeedPermissionsAndRequest(PermissionChecker.sCameraPermission);
                    } else if (!mWriteExternalAccess) {
                        showToast(getString(R.string.lbcx_msg_please_grant_storage_permission));
                        ConfirmationPictureDetailAct.this.mPermissionChecker.checkNeedPermissionsAndRequest(PermissionChecker.sExternalStorage);
                    } else {
                        throw new IllegalStateException("here is never reach.");
                    }
                    break;
                case R.id.lbcx_btn_gallery:
                    // Gallery picks skip the permission check here; a storage problem shows up
                    // later when dealPicture fails to decode.
                    pickPicFromGallery(this.which | SELECT_PIC_FROM_GALLERY);
                    break;
            }
            dialog.dismiss();
        }

    }


    private void showExampleDialog(boolean outSide) {
        // Built once and reused; building it also clears mIsFirstShow.
        if (mShowExampleDialog == null) {
            final View dialogView = LayoutInflater.from(this).inflate(R.layout.lbcx_dialog_example_contract, null);

            mShowExampleDialog = new Dialog(this, R.style.ActionSheetDialogStyle) {
                @Override
                public void show() {
                    // Each time it shows, the content view is stretched to the full display width
                    // and height.
                    super.show();
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    layoutParams.height = getResources().getDisplayMetrics().heightPixels;
                    dialogView.setLayoutParams(layoutParams);
                }
            };
            mShowExampleDialog.setContentView(dialogView);
            PhotoView imageView = (PhotoView) dialogView.findViewById(R.id.lbcx_img_example_contract);
            imageView.enable();
            // Tapping the zoomable PhotoView closes the dialog.
            imageView.setOnClickListener(v -> mShowExampleDialog.cancel());
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mShowExampleDialog.getWindow().setGravity(Gravity.CENTER);
            mShowExampleDialog.setCancelable(true);
            mIsFirstShow = false;
        }
        // Shown only when it is not already visible and either the caller asks explicitly (outSide
        // true, from the help text) or mIsFirstShow is still set.
        if (!mShowExampleDialog.isShowing() && (mIsFirstShow || outSide)) {
            mShowExampleDialog.show();
        }
    }

    /**
     * 从相册获取照片
     */
    private void pickPicFromGallery(int which) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, which);
    }


    private void takePicFromCamera(int which) {
        // Requires mounted external storage. The photo goes to a new file at the storage root
        // named by the current time in milliseconds plus .jpg. Its URI is kept in mCurrPhotoUri
        // because dealPicture reads the picture from there rather than from the returned intent.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            showToast(R.string.msg_please_insert_sdcard);
        } else {    //sd卡已插入
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mCurrPhotoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        System.currentTimeMillis() + ".jpg"));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrPhotoUri);
                startActivityForResult(intent, which); //照相
            } else {
                showToast(getString(R.string.msg_please_mount_sdcard));
            }
        }
    }

    //接收图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave both slots and the stored URIs unchanged.
        if (resultCode == Activity.RESULT_OK) {
            dealPicture(requestCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in processIntent return the new intent rather than the one
        // that started the activity.
        setIntent(intent);
        processIntent();
    }

    //对返回的图片进行处理
    private void dealPicture(int requestCode, Intent data) {

        //从相册照片返回结果
        if ((requestCode & SELECT_PIC_FROM_GALLERY) != 0) {
            // Gallery results carry the picture URI in the intent data; a missing intent or URI is
            // reported and nothing else changes. Camera results skip this block and use the
            // mCurrPhotoUri set before the camera was launched.
            if (data == null) {
                showToast(R.string.msg_read_picture_error);
                return;
            }
            this.mCurrPhotoUri = data.getData();
            if (mCurrPhotoUri == null) {
                showToast(R.string.msg_read_picture_error);
                return;
            }
        }
        if (mCurrPhotoUri != null) {
            Bitmap bitmap = null;
            try {
                // Decoding through BitmapUtils with 80 also tests whether the URI is readable. A
                // failure or a null bitmap is reported and a storage permission request is made
                // instead of storing anything.
                bitmap = BitmapUtils.loadCompressedBitmap(this, mCurrPhotoUri, 80);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            if (bitmap == null) {
                showToast("外部存储无法访问");
                mPermissionChecker.checkNeedPermissionsAndRequest(PermissionChecker.sExternalStorage);
                return;
            }

            // The private copy is started before the URI is stored, so a later launch can fall
            // back to it if the original no longer decodes.
            cacheImageIfNeed(mCurrPhotoUri);

            Drawable drawable = new BitmapDrawable(null, bitmap);


            // Slot bits decide the target: request code 5 (1 | 4) fills only A and 10 (2 | 8)
            // fills only B. The URI string goes to both the field and preferences so the next
            // launch restores it.
            if ((requestCode & WHICH_A) != 0) {
                showPreviewView(WHICH_A, bitmap);
                mFaceA = mCurrPhotoUri.toString();
                mSharedPrefs.putString(URI_FACE_A, mFaceA);
            }

            if ((requestCode & WHICH_B) != 0) {
                showPreviewView(WHICH_B, bitmap);
                mFaceB = mCurrPhotoUri.toString();
                mSharedPrefs.putString(URI_FACE_B, mFaceB);

            }

        } else {
            showToast("外部存储无法访问");
            mPermissionChecker.checkNeedPermissionsAndRequest(PermissionChecker.sExternalStorage);
        }
    }

    /**
     * Slot bits select which preview to update. While the slot's image button reports VISIBLE, the
     * preview layout is inflated into the slot container, its pick, preview and thumbnail clicks
     * are wired, and the button's parent is hidden. The bitmap is then set on the binding's small
     * preview, which needs that binding to exist.
     */
    private void showPreviewView(int which, Bitmap bitmap) {
        if ((which & WHICH_A) != 0) {
            if (imgbtn_upload_a.getVisibility() == View.VISIBLE) {
                ViewGroup layout_pic_a = (ViewGroup) findViewById(R.id.fl_pic_a_view_parent);
                mLayoutUploadPreviewBindingA = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_upload_preview, layout_pic_a, true);
                mLayoutUploadPreviewBindingA.pickAction.setOnClickListener(view -> showSelectSourceDialog(WHICH_A));
                mLayoutUploadPreviewBindingA.previewAction.setOnClickListener(view -> showBigPreviewDialog(WHICH_A));
                mLayoutUploadPreviewBindingA.smallPreview.setOnClickListener(view -> showBigPreviewDialog(WHICH_A));
                ((ViewGroup) imgbtn_upload_a.getParent()).setVisibility(View.GONE);
            }
            mLayoutUploadPreviewBindingA.smallPreview.setImageBitmap(bitmap);
        }

        if ((which & WHICH_B) != 0) {
            if (imgbtn_upload_b.getVisibility() == View.VISIBLE) {
                ViewGroup layout_pic_b = (ViewGroup) findViewById(R.id.fl_pic_b_view_parent);
                mLayoutUploadPreviewBindingB = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_upload_preview, layout_pic_b, true);
                mLayoutUploadPreviewBindingB.pickAction.setOnClickListener(view -> showSelectSourceDialog(WHICH_B));
                mLayoutUploadPreviewBindingB.previewAction.setOnClickListener(view -> showBigPreviewDialog(WHICH_B));
                mLayoutUploadPreviewBindingB.smallPreview.setOnClickListener(view -> showBigPreviewDialog(WHICH_B));
                ((ViewGroup) imgbtn_upload_b.getParent()).setVisibility(View.GONE);
            }
            mLayoutUploadPreviewBindingB.smallPreview.setImageBitmap(bitmap);
        }

    }

    private void showBigPreviewDialog(int which) {
        // Opens a new full-screen dialog on each call, reusing the example layout's PhotoView to
        // show the chosen slot's thumbnail drawable. A which value of 1 selects A; any other value
        // selects B.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.lbcx_dialog_example_contract, null);
        final Dialog bigPreviewDialog = new Dialog(this, R.style.ActionSheetDialogStyle) {
            @Override
            public void show() {
                super.show();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = getResources().getDisplayMetrics().heightPixels;
                dialogView.setLayoutParams(layoutParams);
            }
        };
        bigPreviewDialog.setContentView(dialogView);

        PhotoView bigPreview = (PhotoView) dialogView.findViewById(R.id.lbcx_img_example_contract);
        bigPreview.setImageDrawable(which == 1 ? mLayoutUploadPreviewBindingA.smallPreview.getDrawable() : mLayoutUploadPreviewBindingB.smallPreview.getDrawable());

        bigPreview.enable();
        bigPreview.setOnClickListener(view -> bigPreviewDialog.cancel());
        bigPreview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        bigPreviewDialog.getWindow().setGravity(Gravity.CENTER);
        bigPreviewDialog.setCancelable(true);
        // Opening a big preview also stops the example dialog from showing without an explicit
        // request.
        mIsFirstShow = false;
        bigPreviewDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCurrPhotoUri is restored first so a camera result delivered after recreation still
        // finds the photo file.
        if (savedInstanceState != null) {
            mCurrPhotoUri = savedInstanceState.getParcelable(STATE_CURR_PHOTO_URI);
        }
        // Injection comes before any use of mConfirmationPictureBiz.
        StagingApplication.from(this).getBizComponent().confirmationPictureDetailComponent().inject(this);
        // requestWindowFeature must come before setContentView, because the platform rejects
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_confirmation_detail);
        // Preferences and the permission checker are set before initView, whose cached-picture
        // restore reads mSharedPrefs.
        this.mSharedPrefs = PreferenceStore.getInstance(this);
        this.mPermissionChecker = new PermissionChecker<>(this);
        processIntent();
        initView();
    }

    private static final String STATE_CURR_PHOTO_URI = "state_curr_photo_uri";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the URI survives the activity being recreated while the camera app is in front.
        outState.putParcelable(STATE_CURR_PHOTO_URI, mCurrPhotoUri);
    }


}
