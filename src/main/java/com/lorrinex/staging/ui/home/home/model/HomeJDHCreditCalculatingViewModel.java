/*
 * Runs a persisted countdown while the stored credit state is calculating and exposes each digit
 * as a drawable resource id for binding. Each tick saves the remaining time and the wall-clock
 * time, so a later startCountDown resumes from the saved values minus the elapsed time. On finish
 * the digits reset to zero and the callback from onCountFinish runs. stop cancels the timer.
 */
package com.lorrinex.staging.ui.home.home.model;

import android.databinding.ObservableInt;
import android.os.CountDownTimer;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.JDHCreditCalculateState;
import com.lorrinex.staging.ui.BaseViewModel;

import rx.functions.Action0;

public class HomeJDHCreditCalculatingViewModel extends BaseViewModel {

    /**
     * The six observables hold drawable ids for the digits of hours, minutes and seconds, two
     * digits each.
     */
    public final ObservableInt h1 = new ObservableInt();

    public final ObservableInt h2 = new ObservableInt();

    public final ObservableInt m1 = new ObservableInt();

    public final ObservableInt m2 = new ObservableInt();

    public final ObservableInt s1 = new ObservableInt();

    public final ObservableInt s2 = new ObservableInt();

    private CountDownTimer mCountDownTimer;

    /**
     * Stays -1 until the first tick and becomes 0 on finish; it is volatile so other threads can
     * read it.
     */
    private volatile long millisUntilFinished = -1;

    private Action0 action;

    /**
     * Looks up the drawable named "num_" plus the digit; values outside 0 to 9, or a missing
     * drawable, give 0.
     */
    private int getNumResId(int i) {
        int resId = 0;
        if (i >= 0 && i <= 9) {
            resId = AppBootstrap.appContext.getResources().getIdentifier("num_" + i, "drawable", AppBootstrap.appContext.getPackageName());
        }
        return resId;
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    /**
     * Keeps only one callback; a later call replaces the earlier one.
     */
    public void onCountFinish(Action0 action){
        this.action = action;
    }

    public void startCountDown() {
        // The stored long is cast to int before mapping; any state other than calculating leaves
        // the timer untouched.
        final long lastJdhCreditState = PreferenceStore.getDefault().getLong("key_jdh_last_credit_state", 0L);
        JDHCreditCalculateState jdhCreditCalculateState = JDHCreditCalculateState.value((int) lastJdhCreditState);
        if (JDHCreditCalculateState.calculating == jdhCreditCalculateState) {
            long countDownTime = PreferenceStore.getDefault().getLong("key_jdh_credit_count_down_time", 5 * 60 * 1000L);
            // With no saved values the defaults give an offset near zero, so a fresh start runs
            // the full five minutes.
            long countDownSystemTime = PreferenceStore.getDefault().getLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());

            long offsetMillis = System.currentTimeMillis() - countDownSystemTime;
            // Example: 300000 saved with a timestamp 120000 ms ago leaves 180000. If more time has
            // passed than was saved, the result is negative and CountDownTimer finishes at once.
            final long usedCountTime = countDownTime - offsetMillis;
            mCountDownTimer = new CountDownTimer(usedCountTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    HomeJDHCreditCalculatingViewModel.this.millisUntilFinished = millisUntilFinished;
                    // Example: 3725 s gives h1=0, h2=1, m1=0, m2=2, s1=0, s2=5, shown as 01:02:05.
                    long second = millisUntilFinished / 1000;
                    h1.set(getNumResId((int) (second / 36000)));
                    h2.set(getNumResId((int) (second / 3600 % 10)));
                    m1.set(getNumResId((int) ((second % 3600) / 600)));
                    m2.set(getNumResId((int) ((second % 3600) / 60 % 10)));
                    s1.set(getNumResId((int) ((second % 60) / 10)));
                    s2.set(getNumResId((int) (second % 10)));
                    // Saving after every tick is what lets the next startCountDown resume where
                    // this one stopped.
                    PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_time", millisUntilFinished);
                    PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());
                }

                @Override
                public void onFinish() {
                    h1.set(getNumResId(0));
                    h2.set(getNumResId(0));
                    m1.set(getNumResId(0));
                    m2.set(getNumResId(0));
                    s1.set(getNumResId(0));
                    s2.set(getNumResId(0));
                    millisUntilFinished = 0;
                    // Saving zero means a later start with the same state finishes at once instead
                    // of counting again.
                    PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_time", 0L);
                    PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());
                    if(null != action){
                        action.call();
                    }
                }
            };

            mCountDownTimer.start();
        }
    }

    /**
     * Does nothing before startCountDown has made a timer; saved preferences are kept, so a
     * restart resumes.
     */
    public void stop() {
        if(null != mCountDownTimer) mCountDownTimer.cancel();
    }
}
