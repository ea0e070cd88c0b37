/*
 * Drives the credit-result screen from two sources: a state cached in PreferenceStore, which
 * startCountDown shows at once, and a polling loop in which queryStatus asks
 * ITradeBiz.queryLendQuota for the live state. The loop reposts itself on the Handler 10 seconds
 * later while no final state has arrived. updateUI maps each state to the icon, texts, button
 * label and visibility flags the layout binds to, and next acts on the last state shown. A
 * countdown survives restarts by saving the remaining time and a timestamp on every tick. stop
 * must be called when the screen goes away.
 */
package com.lorrinex.staging.ui.certify;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.model.ObservableCharSequence;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.proto.model.CalculateJDHCreditResultModel;
import com.lorrinex.staging.proto.model.JDHCreditCalculateState;
import com.lorrinex.staging.ui.BaseViewModel;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.lorrinex.staging.util.ErrorHandler;

import javax.inject.Inject;

/**
 * Shows the credit calculation result. It polls queryLendQuota every 10 seconds while the state is
 * unknown, not_start or calculating, and shows a countdown restored from preferences across
 * restarts.
 */
public class JDHCreditResultViewModel extends BaseViewModel {
    @Inject
    JDHCreditResultActivity activity;

    public final ObservableInt statusIcon = new ObservableInt();
    public final ObservableString statusText = new ObservableString();
    public final ObservableCharSequence statusTipText = new ObservableCharSequence();

    public final ObservableString h1 = new ObservableString();
    public final ObservableString h2 = new ObservableString();
    public final ObservableString m1 = new ObservableString();
    public final ObservableString m2 = new ObservableString();
    public final ObservableString s1 = new ObservableString();
    public final ObservableString s2 = new ObservableString();

    public final ObservableString btnText = new ObservableString();

    /**
     * countDownVisibility is written by the countdown and read by updateUI, which keeps the
     * current tip text instead of the default calculating tip while the countdown shows.
     */
    public ObservableBoolean countDownVisibility = new ObservableBoolean();
    public ObservableBoolean reapplyVisibility = new ObservableBoolean();
    public ObservableBoolean nextVisibility = new ObservableBoolean();

    /**
     * Last state passed to updateUI; next() branches on it.
     */
    private JDHCreditCalculateState state;
    private ITradeBiz mTradeBiz;

    private CountDownTimer mCountDownTimer;

    /**
     * Set by stop and cleared by startCountDown; volatile so callbacks running on another thread
     * see the change. Once it is true, callbacks neither touch the UI nor schedule another poll.
     */
    private volatile boolean stopped;

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * this view model. runnable is the one poll step that the first post and every retry reuse,
     * which lets removeCallbacks in stop drop whichever one is pending.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            queryStatus();
        }
    };

    @Inject
    public JDHCreditResultViewModel(JDHCreditResultActivity activity, ITradeBiz mTradeBiz) {
        this.activity = activity;
        this.mTradeBiz = mTradeBiz;
    }

    /**
     * One poll round. It schedules the next round 10000 ms later on failure, on a null or
     * not_start state and on calculating. It stops rescheduling after stop or on any other
     * non-null state.
     */
    private void queryStatus() {
        mTradeBiz.queryLendQuota(new AbstractBizCallback() {
            @Override
            public void onFail(String code, String msg, Bundle ext) {
                if (stopped) {
                    return;
                }
                // A failed request is reported through ErrorHandler and retried, with no limit on
                // how many failures in a row.
                ErrorHandler.handle(activity, code, ext);
                handler.postDelayed(runnable, 10000);
            }

            @Override
            public void onSuccess(Bundle ext) {
                if (stopped) {
                    return;
                }
                // Expects the reply Bundle to carry the model under "extra"; without it model is
                // null and the next line throws.
                final CalculateJDHCreditResultModel model = (CalculateJDHCreditResultModel) ext.getSerializable("extra");
                final JDHCreditCalculateState state = JDHCreditCalculateState.value(model.getQuotaStatus());
                // An unrecognised status (value returned null) or not_start is neither cached nor
                // shown; the loop just asks again.
                if (state == null) {
                    handler.postDelayed(runnable, 10000);
                } else if (state == JDHCreditCalculateState.not_start) {
                    handler.postDelayed(runnable, 10000);
                } else {
                    // Cached as the ordinal so the next startCountDown can show this state
                    // immediately, before any network reply.
                    PreferenceStore.getDefault().putLong("key_jdh_last_credit_state", state.ordinal());
                    if (state == JDHCreditCalculateState.calculating) {
                        handler.postDelayed(runnable, 10000);
                    }
                    // Observable updates go to the UI thread through AppBootstrap. The tip text is
                    // set before updateUI so that, for calculating with no countdown visible,
                    // updateUI's default tip replaces the server message.
                    AppBootstrap.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (state == JDHCreditCalculateState.succeed) {
                                // For succeed the tip is an HTML string resource with the
                                // take-cash total amount filled in. Any other state reaching here
                                // shows the server's quota message as is.
                                statusTipText.setText(Html.fromHtml(activity.getString(R.string.format_jdh_credit_calculate_success_msg, String.valueOf(model.getUserQuota().getTakeCashTotalAmount()))));
                            } else {
                                statusTipText.setText(model.getQuotaMesg());
                            }
                            updateUI(state);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the bound fields for the given state. The calculating branch leaves countDownVisibility
     * as the countdown set it, while the other three hide it. Any state not matched here, null
     * included, closes the activity; this also applies to the cached state that startCountDown
     * passes in.
     */
    final void updateUI(JDHCreditCalculateState state) {
        this.state = state;
        if (state == JDHCreditCalculateState.calculating) {
            statusIcon.set(R.drawable.bg_jdh_credit_calculating);
            statusText.setText("额度计算中");
            if (!countDownVisibility.get()) {
                statusTipText.setText("程序猿小哥已经发现问题正在快马加鞭处理中");
            }
            btnText.setText("返回");
            reapplyVisibility.set(false);
            nextVisibility.set(true);
        } else if (state == JDHCreditCalculateState.failed) {
            statusText.setText("审核未通过");
            statusIcon.set(R.drawable.bg_jdh_credit_fail);
            countDownVisibility.set(false);
            reapplyVisibility.set(true);
            nextVisibility.set(false);
            btnText.setText("返回首页");
        } else if (state == JDHCreditCalculateState.succeed) {
            statusIcon.set(R.drawable.bg_jdh_credit_success);
            statusText.setText("额度计算成功");
            countDownVisibility.set(false);
            btnText.setText("去申请");
            reapplyVisibility.set(false);
            nextVisibility.set(true);
        } else if (state == JDHCreditCalculateState.under_artificial_calculating) {
            statusText.setText("额度复核中");
            statusIcon.set(R.drawable.bg_jdh_credit_under_artificial_calculating);
            btnText.setText("返回");
            reapplyVisibility.set(false);
            nextVisibility.set(true);
            countDownVisibility.set(false);
        } else {
            activity.finish();
        }
    }

    /**
     * Action of the main button: succeed opens PettyLoanAct before finishing, and every other case
     * just finishes the activity.
     */
    public void next() {
        switch (state) {
            case calculating:
                activity.finish();
                break;
            case under_artificial_calculating:
                activity.finish();
                break;
            case failed:
                activity.finish();
                break;
            case succeed:
                Intent intent = new Intent(activity, PettyLoanAct.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }

    /**
     * Shows a full-screen popup anchored below ll_container, with a close icon that dismisses it.
     */
    public void onClickPop() {
        View convertView = activity.getLayoutInflater()
                .inflate(R.layout.pop_king_of_money, null);
        View parent = activity.findViewById(R.id.ll_container);
        final PopupWindow popupWindow = new PopupWindow(convertView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView ivClose = (ImageView) convertView.findViewById(R.id.iv_close);
        TextView textView = (TextView) convertView.findViewById(R.id.textView);
        // Colours characters 37 through 59 of the layout's text red; setSpan throws
        // IndexOutOfBoundsException if that text is shorter than 60 characters.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText()
                .toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        spannableStringBuilder.setSpan(redSpan, 37, 60,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

        popupWindow.setFocusable(true);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(parent);
    }

    /**
     * Restores the countdown, but only when the cached state is calculating. It then starts
     * polling and shows the cached state.
     */
    public void startCountDown() {
        final JDHCreditCalculateState lastState = JDHCreditCalculateState.value((int) PreferenceStore.getDefault().getLong("key_jdh_last_credit_state", 0));
        if (lastState == JDHCreditCalculateState.calculating) {
            // Remaining time is the saved remainder minus the wall time since it was saved.
            // Example: 120000 ms saved 30000 ms ago gives a 90000 ms timer. With nothing saved,
            // the defaults are 300000 ms and the current time, which gives almost the full five
            // minutes.
            long countDownTime = PreferenceStore.getDefault().getLong("key_jdh_credit_count_down_time", 300 * 1000);
            long countDownSystemTime = PreferenceStore.getDefault().getLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());
            long spendTime = System.currentTimeMillis() - countDownSystemTime;
            countDownTime -= spendTime;
            // A countdown that ran out while the screen was gone, or the 0 stored by onFinish,
            // leads to the else branch, which hides the countdown.
            if (countDownTime > 0) {
                countDownVisibility.set(true);
                mCountDownTimer = new CountDownTimer(countDownTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        int totalSecond = (int) (l / 1000);
                        int hourTensT = totalSecond / (10 * 3600);
                        h1.setText(String.valueOf(hourTensT));
                        int hourOnesT = totalSecond / 3600;
                        h2.setText(String.valueOf(hourOnesT));
                        int minuteTensT = (totalSecond % 3600) / 600;
                        m1.setText(String.valueOf(minuteTensT));
                        int minuteOnesT = (totalSecond % 3600) / 60;
                        m2.setText(String.valueOf(minuteOnesT));
                        // s1 and s2 are the tens and ones of the seconds: 754 s gives s1 = 54 / 10
                        // = 5 and s2 = 4.
                        int secondTensT = totalSecond % 60 / 10;
                        s1.setText(String.valueOf(secondTensT));
                        int secondOnesT = totalSecond % 10;
                        s2.setText(String.valueOf(secondOnesT));
                        // Saving the remainder and the timestamp on every tick, about once a
                        // second, lets the next startCountDown subtract the time the screen was
                        // gone.
                        PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_time", l);
                        PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());
                    }

                    @Override
                    public void onFinish() {
                        countDownVisibility.set(false);
                        // Storing 0 stops a later startCountDown from restarting the countdown
                        // while the cached state is still calculating.
                        PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_time", 0L);
                        PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());
                    }
                };
                mCountDownTimer.start();
            } else {
                countDownVisibility.set(false);
            }
        }
        // stopped must be cleared before the first post; if it were still true, the first reply
        // would return early and the loop would end. handler.post runs that first poll without
        // delay.
        stopped = false;
        handler.post(runnable);
        // Shows the cached state straight away, before the first reply; updateUI closes the screen
        // if it is none of the four states it handles.
        updateUI(lastState);
    }

    /**
     * A reply already in flight still arrives after this, but it returns early because stopped is
     * true.
     */
    public void stop() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        stopped = true;
        handler.removeCallbacks(runnable);
    }
}
