/*
 * Runs a camera screen that scans a bank card and returns the recognised fields to its caller as
 * the activity result. onCreate checks permissions, builds the views, copies the model and license
 * assets into the app's files directory and initialises BankCardApi with those paths and
 * mListener. It then starts the base class's detect thread. That thread hands each preview frame
 * to inputScanImageData, which forwards it to BankCardApi with the preview size, the overlay's
 * card rectangle, the orientation and the screen size. The listener shows the loading view when
 * the online check begins, and on success or error sets a result and finishes.
 */
package com.sensetime.sample.common.bankcard;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sensetime.senseid.sdk.card.bank.BankCardApi;
import com.sensetime.senseid.sdk.card.bank.BankCardInfo;
import com.sensetime.senseid.sdk.card.bank.OnlineOnBankCardScanListener;
import com.sensetime.senseid.sdk.card.common.type.ResultCode;
import com.sensetime.senseid.sdk.card.common.util.FileUtil;
import com.sensetime.senseid.sdk.card.common.util.ImageUtil;

import java.io.File;

public class BankCardActivity extends CommonBankCardActivity {
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String API_SECRET = "YOUR_API_SECRET";

    /**
     * Both onError and onSuccess end with finish(). onOnlineCheckBegin only updates the UI.
     */
    private OnlineOnBankCardScanListener mListener = new OnlineOnBankCardScanListener() {
        @Override
        public void onError(ResultCode errCode) {

            setResult(convertResultCode(errCode));
            finish();
        }

        @Override
        public void onOnlineCheckBegin() {

            // The visibility change goes through runOnUiThread, so the view is touched only on the
            // UI thread, whichever thread delivers this callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mLoadingView.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onSuccess(BankCardInfo info) {

            // A null info leaves the result unset here, and finish() still runs.
            if (info != null) {
                Intent intent = new Intent();
                intent.putExtra(CommonBankCardActivity.EXTRA_CARD_NUMBER, info.getCardNumber());
                intent.putExtra(CommonBankCardActivity.EXTRA_BANK_NAME, info.getBankName());
                intent.putExtra(CommonBankCardActivity.EXTRA_BANK_ID, info.getBankId());
                intent.putExtra(CommonBankCardActivity.EXTRA_CARD_NAME, info.getCardName());
                intent.putExtra(CommonBankCardActivity.EXTRA_CARD_TYPE, info.getCardType());

                if (info.getResultImage() != null) {
                    // Because the file name is fixed, every successful scan writes to the same
                    // path. The caller gets this path, not the bitmap.
                    String cardPath = new File(getFilesDir(), "bankcard.jpg").getPath();
                    ImageUtil.saveBitmapToFile(info.getResultImage(), cardPath);
                    intent.putExtra(CommonBankCardActivity.EXTRA_CARD_RESULT_IMAGE, cardPath);
                }

                setResult(RESULT_OK, intent);
            }

            finish();
        }
    };


    @Override
    void inputScanImageData(byte[] imageData) {

        // Runs on the detect thread once per available frame. mOverlayView and mIsVertical must
        // already be set, which onCreate does before startDetectThread.
        BankCardApi.inputScanImage(getApplicationContext(), imageData, getPreviewSize(), mOverlayView.getCardRect(),
                mIsVertical, getCameraOrientation(), getScreenSize());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Returning here skips view setup, SDK init and the detect thread.
        if (!checkPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 权限不足
            setResult(2);
            finish();
            return;
        }

        setContentView(R.layout.activity_bankcard);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // Any value other than CARD_ORIENTATION_VERTICAL counts as horizontal. For example, 1
        // gives true, while 2, 5 or a missing extra give false.
        mIsVertical = getIntent().getIntExtra(EXTRA_CARD_ORIENTATION,
                CARD_ORIENTATION_HORIZONTAL) == CARD_ORIENTATION_VERTICAL;

        mOverlayView = (OverlayView) findViewById(R.id.overlay);
        mOverlayView.setIsVerticalCard(mIsVertical);

        mLoadingView = findViewById(R.id.pb_loading);

        initCameraView(R.id.camera_preview, false, null, getScreenSize());

        String filesPath = getFilesDir().getPath() + File.separator;
        File fileDir = new File(filesPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The assets are copied out first because BankCardApi.init takes file paths, not asset
        // names.
        FileUtil.copyAssetsToFile(getApplicationContext(), MODEL_FILE_NAME, filesPath + MODEL_FILE_NAME);
        FileUtil.copyAssetsToFile(getApplicationContext(), LICENSE_FILE_NAME, filesPath + LICENSE_FILE_NAME);
        BankCardApi.init(filesPath + LICENSE_FILE_NAME, filesPath + MODEL_FILE_NAME, API_KEY, API_SECRET, mListener);

        // Started last, so frames reach the SDK only after init and after the overlay and flags
        // are set.
        startDetectThread();
    }
}
