/*
 * View pager that moves to the next page every three seconds and wraps back to the first page. A
 * self-rescheduling handler message with what 1 drives each step. While a finger is down, the step
 * is postponed. setAdapter starts the cycle and detaching stops it.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyVP extends ViewPager {
    private long displayTime = 3000;
    /**
     * The no-argument constructor ties it to the looper of the thread that builds the view.
     */
    private Handler handler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (touched) { // 被触摸中 停留指定时间
                    handler.sendEmptyMessageDelayed(1, displayTime);
                } else {
                    //自增，赋值给当前页面
                    PagerAdapter adapter = getAdapter();
                    // Without an adapter nothing is rescheduled, so the cycle stops until
                    // setAdapter restarts it.
                    if (null != adapter) {
                        int count = adapter.getCount();

                        int current = getCurrentItem();
                        current++;
                        // With 4 pages, item 3 becomes 4, which equals count, so it wraps to 0.
                        if (current >= count) {
                            current = 0;
                        }
                        setCurrentItem(current);

                        //发送displayTime后的自增，无限循环
                        handler.sendEmptyMessageDelayed(1, displayTime);
                    }
                }
            }
        }
    };
    boolean touched; // 区分开touch事件 和 阅读滑动事件

    public MyVP(Context context) {
        super(context);
    }

    public MyVP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Masking strips pointer-index bits; secondary-pointer actions keep their own codes and
        // leave the flag alone.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touched = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(1);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Clearing pending messages first keeps a single cycle running when the adapter is
        // replaced.
        handler.removeMessages(1);
        //发送displayTime后的自增，无限循环
        handler.sendEmptyMessageDelayed(1, displayTime);
    }
}
