/*
 * Base for bank card scan screens: holds the shared extra keys and asset file names, and runs a
 * single background thread. That thread polls camera preview frames and passes each one to the
 * subclass's inputScanImageData until mIsStopped becomes true. startDetectThread creates the
 * executor and clears the flag. onPause sets the flag, cancels BankCardApi, shuts the executor
 * down, hides the loading view and finishes with RESULT_CANCELED, so leaving the screen ends the
 * scan. Subclasses must assign mLoadingView before a pause can occur and call startDetectThread
 * once their views are ready.
 */
package com.sensetime.sample.common.bankcard;

import android.content.Context;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.sensetime.senseid.sdk.card.bank.BankCardApi;
import com.sensetime.senseid.sdk.card.common.app.CameraActivity;
import com.sensetime.senseid.sdk.card.common.type.Size;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 通用的银行卡识别Activity，在后台线程中不断读取预览帧并交给子类处理。
 */
abstract class CommonBankCardActivity extends CameraActivity {
    public static final int CARD_ORIENTATION_VERTICAL = 1;
    public static final int CARD_ORIENTATION_HORIZONTAL = 2;

    /**
     * Key for an int extra holding CARD_ORIENTATION_VERTICAL or CARD_ORIENTATION_HORIZONTAL.
     */
    public static final String EXTRA_CARD_ORIENTATION = "extra_card_orientation";

    public static final String EXTRA_CARD_NUMBER = "extra_card_number";
    public static final String EXTRA_BANK_NAME = "extra_bank_name";
    public static final String EXTRA_BANK_ID = "extra_bank_id";

    public static final String EXTRA_CARD_NAME = "extra_card_name";
    public static final String EXTRA_CARD_TYPE = "extra_card_type";
    public static final String EXTRA_CARD_RESULT_IMAGE = "extra_card_result_image";

    protected static final String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";
    protected static final String LICENSE_FILE_NAME = "SenseID_OCR.lic";
    protected static final String MODEL_FILE_NAME = "M_Bankcard_Mobile_2.6.1.model";

    protected boolean mIsVertical = false;
    /**
     * Stays true until startDetectThread runs. The polling loop exits once it is true again.
     */
    protected boolean mIsStopped = true;

    protected ExecutorService mExecutor = null;

    protected View mLoadingView = null;
    protected OverlayView mOverlayView = null;

    /**
     * Called on the detect thread for each non-null preview frame.
     */
    abstract void inputScanImageData(byte[] scanImageData);

    @Override
    protected void onPause() {

        // The flag is set before cancelling and shutting down, so the loop stops after its current
        // frame.
        mIsStopped = true;
        BankCardApi.cancel();

        destroyExecutor();

        mLoadingView.setVisibility(View.GONE);

        setResult(RESULT_CANCELED);
        // Finishes here unless already finishing, so a pause for any reason closes the screen.
        if (!isFinishing()) {
            finish();
        }
        super.onPause();
    }

    protected void destroyExecutor() {

        if (mExecutor != null) {
            mExecutor.shutdown();

            try {
                // Waits at most 100 ms. shutdown does not interrupt the running loop, so a thread
                // still inside inputScanImageData ends by itself once it sees mIsStopped.
                mExecutor.awaitTermination(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Clearing the reference lets a later startDetectThread create a fresh executor.
            mExecutor = null;
        }
    }

    protected void startDetectThread() {

        mExecutor = Executors.newSingleThreadExecutor();
        mIsStopped = false;

        mExecutor.execute(new Runnable() {

            @Override
            public void run() {

                while (!mIsStopped) {
                    byte[] scanData = getPreviewData();
                    // A null frame means none is ready yet. Sleeping 10 ms keeps the loop from
                    // spinning.
                    if (scanData == null) {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        continue;
                    }

                    inputScanImageData(scanData);

                    if (mIsStopped) {
                        break;
                    }
                }
            }
        });
    }

    protected Size getScreenSize() {

        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Uses the default display's current width and height in pixels, so the values swap when
        // the screen rotates.
        Size screenSize = new Size(display.getWidth(), display.getHeight());

        return screenSize;
    }
}
