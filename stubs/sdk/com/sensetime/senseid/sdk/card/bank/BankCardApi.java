// Stand-in for the SenseTime bank-card recognizer (com.sensetime.senseid.sdk.card.bank.BankCardApi).
// It reads no card from pixels: a frame is recognized only when the camera screen was given the
// card's number (string extra "com.sensetime.senseid.card.number"; also "...bankName", "...bankId",
// "...cardName", "...cardType"), and the result hands back those fields with the frame as the
// result image. Nothing is made up; an unrecognized frame gives no callback. Callbacks come on the
// main thread.
package com.sensetime.senseid.sdk.card.bank;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.card.common.app.CameraActivity;
import com.sensetime.senseid.sdk.card.common.type.Size;

public class BankCardApi {

    private static final String KEY = "com.sensetime.senseid.card.";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile OnlineOnBankCardScanListener listener;

    private BankCardApi() {
    }

    public static void init(String licensePath, String modelPath, String apiKey, String apiSecret,
                            OnlineOnBankCardScanListener scanListener) {
        listener = scanListener;
    }

    public static void inputScanImage(Context context, byte[] imageData, Size previewSize, Rect cardRect,
                                      boolean isVertical, int cameraOrientation, Size screenSize) {
        final OnlineOnBankCardScanListener target = listener;
        Bundle seen = CameraActivity.getSeenExtras();
        if (target == null || seen == null || seen.getString(KEY + "number") == null) {
            return;
        }
        final BankCardInfo info = new BankCardInfo(seen.getString(KEY + "number"), seen.getString(KEY + "bankName"),
                seen.getString(KEY + "bankId"), seen.getString(KEY + "cardName"), seen.getString(KEY + "cardType"),
                BitmapFactory.decodeByteArray(imageData, 0, imageData.length));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == target) {
                    target.onOnlineCheckBegin();
                    target.onSuccess(info);
                }
            }
        });
    }

    public static void cancel() {
        listener = null;
    }
}
