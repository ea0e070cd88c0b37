// Stand-in for the SenseTime ID-card scan screen (com.sensetime.idcard.IDCardActivity). There is no
// camera or recognizer: the screen shows the subclass's overlay on a dark background, and a side
// counts as seen only when the intent that opened the screen gives its card image (JPEG bytes under
// "com.sensetime.idcard.frontImage" / "...backImage"; optional "...portraitImage" and
// "...emblemImage"). The fields handed on are the strings given under "com.sensetime.idcard."
// + name, sex, nation, year, month, day, address, id (front) and authority, validity (back). Nothing
// is made up: with nothing given no card is ever detected and the user leaves with back (cancel).
// Detections arrive on a scanner thread, as from a camera, while the screen is resumed and not paused.
package com.sensetime.idcard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.sensetime.card.Card;

public abstract class IDCardActivity extends Activity {

    private static final String KEY = "com.sensetime.idcard.";
    private static final long FRAME_INTERVAL_MS = 100;

    private volatile IDCardRecognizer.Mode mode = IDCardRecognizer.Mode.FRONT;
    private volatile boolean paused;
    private volatile boolean running;
    private Thread scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        View overlay = createOverlayView();
        if (overlay != null) {
            root.addView(overlay);
        }
        setContentView(root);
    }

    /** The view shown above the camera preview; none by default. */
    protected View createOverlayView() {
        return null;
    }

    /** Called on the scanner thread for each side seen. */
    public abstract void onCardDetected(Card card, Bitmap cardImg, Bitmap portraitImg, Bitmap emblemImg);

    /** The scan box: 4/5 of the screen width, in an ID card's 85.6 x 54 proportion, centred. */
    protected Rect getGuideFrame() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels * 4 / 5;
        int height = width * 540 / 856;
        int left = (dm.widthPixels - width) / 2;
        int top = (dm.heightPixels - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    protected void setRecognizeMode(IDCardRecognizer.Mode mode) {
        this.mode = mode;
    }

    protected void pauseScanning() {
        paused = true;
    }

    protected void resumeScanning() {
        paused = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        scanner = new Thread(new Runnable() {
            @Override
            public void run() {
                scanLoop();
            }
        }, "IDCardScanner");
        scanner.start();
    }

    @Override
    protected void onPause() {
        running = false;
        if (scanner != null) {
            scanner.interrupt();
            scanner = null;
        }
        super.onPause();
    }

    private void scanLoop() {
        while (running) {
            if (!paused) {
                IDCardRecognizer.Mode seen = mode;
                boolean front = seen == IDCardRecognizer.Mode.FRONT;
                Bitmap cardImg = given(front ? "frontImage" : "backImage");
                if (cardImg != null) {
                    onCardDetected(card(front), cardImg, given("portraitImage"), front ? null : given("emblemImage"));
                }
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private IDCard card(boolean front) {
        if (front) {
            return new IDCard(IDCard.Side.FRONT, text("name"), text("sex"), text("nation"), text("year"),
                    text("month"), text("day"), text("address"), text("id"), null, null);
        }
        return new IDCard(IDCard.Side.BACK, null, null, null, null, null, null, null, null,
                text("authority"), text("validity"));
    }

    private String text(String field) {
        return getIntent().getStringExtra(KEY + field);
    }

    private Bitmap given(String image) {
        byte[] bytes = getIntent().getByteArrayExtra(KEY + image);
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
