/*
 * Wraps a circular seek bar in a frame layout and maps its 0–100 progress to a loan amount between
 * a minimum and a maximum, snapped down to hundreds. The inflated layout binds to this view and
 * reads two observable strings: the maximum-amount label and the current amount. The setters and
 * the progress callback keep both strings updated. The seek bar reports its start and end points
 * through calculateTextPosition, and dispatchDraw then paints the minimum and maximum amounts at
 * those points.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.LoanSeekBarBinding;
import com.lorrinex.staging.model.ObservableString;

public class LoanSeekBar extends FrameLayout {
    /**
     * Label text for the maximum; reset() rewrites it whenever the limits or haveCreditLine
     * change.
     */
    ObservableString maxLoanCountBinding = new ObservableString();
    ObservableString curSelectedLoanCountBinding = new ObservableString();
    LoanSeekBarBinding barBinding;
    /**
     * 是否有可借金额
     */
    boolean haveCreditLine = false;
    /**
     * Ends of the amount range; init sets 500 and 10000, and the setters replace them.
     */
    int minLoanCount, maxLoanCount;
    /**
     * 页面两边的起始位置
     */
    int horizontalMargin;
    /**
     * 距离 CircularSeekBar 顶部的间距
     */
    int topPadding;
    /**
     * 滑动进度的中点坐标
     */
    private float[] centerPosition;
    /**
     * 滑动进度终点的位置坐标
     */
    private float[] endPosition;
    /**
     * 滑动进度起点的位置坐标
     */
    private float[] startPosition;
    private TextPaint mPaint;
    private OnLoanMoneyChangedListener mOnLoanMoneyChangedListener;
    /**
     * Starts at minLoanCount, because mCurRound is 0 when init first calls updateCurLoanMoney.
     */
    int mCurLoanMoney;
    int mCurRound;

    public LoanSeekBar(Context context) {
        super(context);
        init();
    }

    public LoanSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoanSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoanSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Draws each amount with its left edge and baseline at the stored point, so
     * calculateTextPosition must have set both arrays before the first draw.
     */
    private void drawText(Canvas canvas) {
        String text = String.valueOf(minLoanCount);
        Rect bounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        int distance = (int) startPosition[1];
        canvas.drawText("" + text, startPosition[0], distance, mPaint);
        text = String.valueOf(maxLoanCount);
        mPaint.getTextBounds(text, 0, text.length(), bounds);
        distance = (int) endPosition[1];
        canvas.drawText("" + text, endPosition[0], distance, mPaint);
    }

    private void init() {
        // Inflates the layout as this frame's child and keeps the binding for access to the
        // circular seek bar.
        barBinding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_view_loan_seek_bar, this, true);

        minLoanCount = 500;
        maxLoanCount = 10000;

        horizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                30, getResources().getDisplayMetrics());
        topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, getResources().getDisplayMetrics());

        // Runs after the defaults above so the first label shows the default maximum.
        reset();

        barBinding.setSeekBar(this);
        // Once the seek bar settles its geometry, it hands its three points here to be turned into
        // label coordinates.
        barBinding.circularSeekBar.setOnSeekBarPositionConfirmed((startPosition, centerPosition, endPosition) -> calculateTextPosition(startPosition, centerPosition, endPosition));
        updateCurLoanMoney();
        barBinding.circularSeekBar.setPointerDrawable(getResources().getDrawable(R.drawable.ic_loan_circle_seek_btn));
        barBinding.circularSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // Rounding means 99.6 becomes 100 and selects the exact maximum; only this
                // callback notifies the listener, and the limit setters do not.
                mCurRound = Math.round(progress);
                updateCurLoanMoney();
                if (mOnLoanMoneyChangedListener != null) {
                    mOnLoanMoneyChangedListener.onLoanMoneyChanged(mCurLoanMoney);
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        // barBinding was null during any earlier setEnabled call, so the state is copied now.
        barBinding.circularSeekBar.setEnabled(isEnabled());

        initPaint();
    }

    private void initPaint() {
        mPaint = new TextPaint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(3);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * 更新最高可借金额文案
     */
    private void reset() {
        maxLoanCountBinding.setText((haveCreditLine ? "剩余可借" + maxLoanCount : "最高可借" + maxLoanCount) + "元");
    }

    private void updateCurLoanMoney() {
        // Progress 100 returns the maximum itself, because snapping can fall short: with
        // 500–10050, 100 * 9550 / 100 = 9550 snaps to 9500, giving 10000.
        if (mCurRound == 100) {
            mCurLoanMoney = maxLoanCount;
        } else {
            // Integer division floors to a multiple of 100 before the minimum is added: progress
            // 37 with 500–10000 gives 3515, then 3500 + 500 = 4000.
            int div = mCurRound * (maxLoanCount - minLoanCount) / 100;
            mCurLoanMoney = (div / 100) * 100 + minLoanCount;
        }
        curSelectedLoanCountBinding.setText(String.valueOf(mCurLoanMoney));
    }

    /**
     * @param progress 0~100
     */
    public void animateToProgress(int progress) {
        new AnimateProgress(progress).start();
    }

    /**
     * Treats the seek bar's points as offsets from this view's centre and makes them canvas
     * coordinates. The start label moves left by the stroke width plus horizontalMargin, and the
     * end label moves right by horizontalMargin less the stroke width. Both move down by half the
     * stroke plus half of topPadding. The arrays are changed in place and kept, so drawText reads
     * these same objects.
     */
    public void calculateTextPosition(float[] startPosition, float[] centerPosition, float[] endPosition) {
        startPosition[0] = getMeasuredWidth() / 2 + startPosition[0] - barBinding.circularSeekBar.getCircleStrokeWidth() - horizontalMargin;
        startPosition[1] = getMeasuredHeight() / 2 + startPosition[1] + barBinding.circularSeekBar.getCircleStrokeWidth() / 2 + topPadding / 2;
        this.startPosition = startPosition;
        endPosition[0] = getMeasuredWidth() / 2 + endPosition[0] - barBinding.circularSeekBar.getCircleStrokeWidth() + horizontalMargin;
        endPosition[1] = getMeasuredHeight() / 2 + endPosition[1] + barBinding.circularSeekBar.getCircleStrokeWidth() / 2 + topPadding / 2;
        this.endPosition = endPosition;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the labels sit on top of the seek bar.
        super.dispatchDraw(canvas);
        drawText(canvas);
    }

    public int getCurLoanMoney() {
        return mCurLoanMoney;
    }

    public ObservableString getCurSelectedLoanCountBinding() {
        return curSelectedLoanCountBinding;
    }

    public ObservableString getMaxLoanCountBinding() {
        return maxLoanCountBinding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (barBinding != null) {
            barBinding.circularSeekBar.setEnabled(enabled);
        }
    }

    public void setHaveCreditLine(boolean haveCreditLine) {
        this.haveCreditLine = haveCreditLine;
        reset();
    }

    public void setMaxLoanCount(int maxLoanCount) {
        this.maxLoanCount = maxLoanCount;
        reset();
        updateCurLoanMoney();
    }

    public void setMinLoanCount(int minLoanCount) {
        this.minLoanCount = minLoanCount;
        reset();
        updateCurLoanMoney();
    }

    public void setOnLoanMoneyChangedListener(OnLoanMoneyChangedListener onLoanMoneyChangedListener) {
        this.mOnLoanMoneyChangedListener = onLoanMoneyChangedListener;
    }

    /**
     * 设置滑动位置
     *
     * @param progress 范围0~100
     */
    public void setProgress(int progress) {
        barBinding.circularSeekBar.setProgress(progress);
    }

    /**
     * Runs for 1000 ms with a tick every 10 ms, always easing up from 0 whatever the current
     * position.
     */
    private class AnimateProgress extends CountDownTimer {
        private int finishProgress;

        public AnimateProgress(int finishProgress) {
            super(1000, 10);
            this.finishProgress = finishProgress;
        }

        /**
         * Quadratic ease-in from 0: for finishProgress 80, t = 0.5 gives 80 * 0.25 = 20.
         */
        private float calculate(float t) {
            float b = 0, c = finishProgress, d = 1f;
            return c * (t = t / d) * t + b;
        }

        @Override
        public void onFinish() {
            // Sets the exact target as a float, since ticks truncate to int and may stop short of
            // it.
            float progress = calculate(1);
            barBinding.circularSeekBar.setProgress(progress);
        }

        @Override
        public void onTick(long l) {
            // Elapsed fraction from the remaining time: l = 700 gives t = 0.3.
            float progress = calculate((1000 - l) / 1000f);
            barBinding.circularSeekBar.setProgress((int) progress);
        }
    }

    public interface OnLoanMoneyChangedListener {
        void onLoanMoneyChanged(int loanMoney);
    }
}
