/*
 * Shows a 60-second resend countdown on a verification-code TextView. One shared instance owns a
 * single CountDownTimer. bindView points the timer at a view through a WeakReference, and start
 * runs it. Each tick disables the view and shows the seconds left, and when the timer finishes it
 * re-enables the view with a resend label. Binding another view while the timer is running sends
 * the remaining updates to that view.
 */
package com.lorrinex.staging.tracking;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class CodeCountdown {
    private static CodeCountdown instance;

    private Context appContext;
    private WeakReference<TextView> targetView;

    /**
     * Runs for 60000 ms and ticks every 1000 ms.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            if (targetView != null) {
                TextView target = targetView.get();
                if (target != null) {
                    target.setText("重新获取验证码");
                    target.setClickable(true);
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (targetView != null) {
                TextView target = targetView.get();
                if (target != null) {
                    target.setClickable(false);
                    // For example, 59000 ms left gives "59秒后可重发".
                    String text = (millisUntilFinished / 1000) + "秒后可重发";
                    Spannable styledText = new SpannableString(text);
                    // Characters 0 to 2 are coloured red, which covers "59" at two digits but "9秒"
                    // once a single digit remains.
                    styledText.setSpan(new ForegroundColorSpan(0xffff0000), 0, 2,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    target.setText(styledText);
                }
            }
        }
    };

    private CodeCountdown(Context context) {
        // Keeps only the application context, because the singleton outlives any Activity.
        appContext = context.getApplicationContext();
    }

    public static CodeCountdown getInstance(Context context) {
        if (instance == null) {
            instance = new CodeCountdown(context);
        }
        return instance;
    }

    public void start() {
        timer.start();
    }

    public void bindView(TextView view) {
        // Held weakly so that a view from a destroyed screen can be garbage-collected; the timer
        // callbacks skip their updates when the view is gone.
        targetView = new WeakReference<>(view);
    }

}
