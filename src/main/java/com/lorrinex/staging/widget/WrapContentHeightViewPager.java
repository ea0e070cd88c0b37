/*
 * A pager that sizes its height to its first child. After the superclass measures, that child is
 * measured again with the pager's own specs, and measureHeight picks the final height from the
 * child's result.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WrapContentHeightViewPager extends MyVP {


    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private int measureHeight(int measureSpec, View view) {
        int result;

        //获得实际模式
        int specMode = MeasureSpec.getMode(measureSpec);
        //获得实际大小
        int specSize = MeasureSpec.getSize(measureSpec);

        // Non-EXACTLY specs use the child's measured height, capped by the spec size under
        // AT_MOST. For example, AT_MOST 800 with a 500 child gives 500. With no child the height
        // is 0.
        if (specMode != MeasureSpec.EXACTLY) {
            int mTextViewHeight = 0;
            if (view != null) {
                mTextViewHeight = view.getMeasuredHeight();
            }
            //设置wrap_content的高度
            result = mTextViewHeight;
            if (specMode == MeasureSpec.AT_MOST) {
                //设置height最大值
                result = Math.min(mTextViewHeight, specSize);
            }
        } else {
            //EXACTLY 模式下直接使用给定大小
            result = specSize;
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View view = getChildAt(0);
        if (view != null) {
            //对child进行测量
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        //重新计算大小
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, view));
    }
}
