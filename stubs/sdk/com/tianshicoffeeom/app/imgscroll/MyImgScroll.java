// Stand-in for the image scroller view the code names com.tianshicoffeeom.app.imgscroll.MyImgScroll:
// a ViewPager over the given page views that moves on to the next page every scrollTime ms (looping)
// while attached and untouched, with an optional row of page dots.
package com.tianshicoffeeom.app.imgscroll;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class MyImgScroll extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<View> pages;
    private int scrollTime;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pages != null && pages.size() > 1) {
                setCurrentItem((getCurrentItem() + 1) % pages.size(), true);
            }
            schedule();
        }
    };

    public MyImgScroll(Context context) {
        super(context);
    }

    public MyImgScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the pages and starts scrolling. With an ovalLayout, one dot per page is inflated from
     * ovalLayoutId into it; the dot view ovalLayoutItemId gets focusedId as background on the current
     * page and normalId on the others.
     */
    public void start(Activity activity, List<View> imgList, int scrollTime, final LinearLayout ovalLayout,
                      int ovalLayoutId, final int ovalLayoutItemId, final int focusedId, final int normalId) {
        this.pages = imgList;
        this.scrollTime = scrollTime;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (ovalLayout != null) {
            ovalLayout.removeAllViews();
            for (int i = 0; i < imgList.size(); i++) {
                activity.getLayoutInflater().inflate(ovalLayoutId, ovalLayout);
            }
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < ovalLayout.getChildCount(); i++) {
                        ovalLayout.getChildAt(i).findViewById(ovalLayoutItemId)
                                .setBackgroundResource(i == position ? focusedId : normalId);
                    }
                }
            });
            if (ovalLayout.getChildCount() > 0) {
                ovalLayout.getChildAt(0).findViewById(ovalLayoutItemId).setBackgroundResource(focusedId);
            }
        }
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (scrollTime > 0 && pages != null && pages.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, scrollTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
