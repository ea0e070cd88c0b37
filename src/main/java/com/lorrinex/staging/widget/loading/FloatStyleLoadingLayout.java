/*
 * A loading layout that keeps content visible under its overlay instead of hiding it. Once the
 * first load ends, it gives the loading view a translucent dark background, so later loads show a
 * dimmed veil over the content.
 */
package com.lorrinex.staging.widget.loading;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FloatStyleLoadingLayout extends LoadingLayout {
    private View mLoadingView;
    private boolean firstLoading = true;

    public FloatStyleLoadingLayout(Context context) {
        super(context);
    }

    public FloatStyleLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatStyleLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloatStyleLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected View generateLoadingView(ViewGroup parent) {
        // The view is kept for setLoading. It is set only when the base class generates the
        // default loading view, and it stays null if a custom view was supplied through
        // setLoadingView.
        mLoadingView = super.generateLoadingView(parent);
        return mLoadingView;
    }

    /**
     * This is left empty on purpose, so the content children keep their visibility while the
     * overlay covers them.
     */
    @Override
    protected void onChangeContentVisibility(View child, int visibility) {

    }

    @Override
    public void setLoading(boolean isLoading) {
        super.setLoading(isLoading);
        // This runs only at the end of the first load. Alpha 30 of 255 leaves the content visible
        // behind later loading states.
        if (!isLoading && firstLoading) {
            firstLoading = false;
            if (mLoadingView != null)
                mLoadingView.setBackgroundColor(Color.argb(30, 0, 0, 0));
        }
    }
}
