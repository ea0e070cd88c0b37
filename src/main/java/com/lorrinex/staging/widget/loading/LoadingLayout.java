/*
 * A FrameLayout that keeps an inflated overlay, holding a loading area and an empty area, as its
 * last child, with all other children counted as content. setLoading and setEmpty store flags and
 * show the overlay while either flag is true, hiding each content child through
 * onChangeContentVisibility. The loading and empty views are created on first use from overridable
 * factory methods unless callers set their own. addView places new children below the overlay, so
 * the index rule holds even for children inflated from XML.
 */
package com.lorrinex.staging.widget.loading;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ViewLoadingLayoutBinding;

public class LoadingLayout extends FrameLayout implements ILoading {
    private ViewLoadingLayoutBinding mLoadingBinding;
    /**
     * These flags are read together: the overlay shows if either flag is true, and content shows
     * only when both are false.
     */
    private transient boolean isEmpty;
    private transient boolean isLoading;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLoadingView();
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLoadingView();
    }

    private void initLoadingView() {
        if (mLoadingBinding != null) {
            throw new IllegalStateException("LoadingLayout already initialized!");
        }
        mLoadingBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_loading_layout, this, false);
        ViewGroup.LayoutParams params = generateDefaultLayoutParams();
        // super.addView skips the override below, so the overlay lands as the only child. It stays
        // last because later adds go beneath it.
        super.addView(mLoadingBinding.getRoot(), -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // keep the loading overlay as the last child
        if (index < 0 || index == super.getChildCount()) {
            // Appends are moved in front of the overlay. With children [overlay], addView(child,
            // -1) gives index 0, which makes [child, overlay].
            index = getChildCount() - 1;
        }
        super.addView(child, index, params);
    }

    /**
     * override this method to change default empty view
     */
    protected View generateEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_default_empty_view, parent, false);
    }

    /**
     * override this method to change default loading view
     */
    protected View generateLoadingView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_default_loading_view, parent, false);
    }

    /**
     * override this method to change the visibility of content view
     */
    protected void onChangeContentVisibility(View child, int visibility) {
        child.setVisibility(visibility);
    }

    @Override
    public void setEmpty(boolean empty) {
        this.isEmpty = empty;
        mLoadingBinding.rootLayout.setVisibility(empty || isLoading ? View.VISIBLE : View.GONE);
        if (empty) {
            // A view set through setEmptyView is kept, so generateEmptyView runs only if the area
            // is still empty.
            if (mLoadingBinding.emptyParent.getChildCount() == 0) {
                mLoadingBinding.emptyParent.addView(generateEmptyView(mLoadingBinding.emptyParent));
            }
            mLoadingBinding.loadingParent.setVisibility(View.GONE);
            mLoadingBinding.emptyParent.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < getChildCount(); i++) {
            // The last child is the overlay and is left alone.
            if (i != getChildCount() - 1) {
                onChangeContentVisibility(getChildAt(i), empty || isLoading ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        mLoadingBinding.emptyParent.removeAllViews();
        mLoadingBinding.emptyParent.addView(emptyView);
    }

    @Override
    public void setLoading(boolean loading) {
        // Unlike setEmpty, this returns early when the value is unchanged, so repeated calls skip
        // the visibility loop.
        if (this.isLoading != loading) {
            this.isLoading = loading;
            mLoadingBinding.rootLayout.setVisibility(loading || isEmpty ? View.VISIBLE : View.GONE);
            if (loading) {
                if (mLoadingBinding.loadingParent.getChildCount() == 0) {
                    mLoadingBinding.loadingParent.addView(generateLoadingView(mLoadingBinding.loadingParent));
                }
                mLoadingBinding.loadingParent.setVisibility(View.VISIBLE);
                // An empty view is hidden whenever loading starts, so only one of the two areas
                // shows.
                mLoadingBinding.emptyParent.setVisibility(View.GONE);
            } else {
                mLoadingBinding.loadingParent.setVisibility(View.GONE);
            }
            for (int i = 0; i < getChildCount(); i++) {
                if (i != getChildCount() - 1) {
                    onChangeContentVisibility(getChildAt(i), loading || isEmpty ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void setLoadingView(View loadingView) {
        // Any earlier or generated loading view is dropped, and this one is used from then on.
        mLoadingBinding.loadingParent.removeAllViews();
        mLoadingBinding.loadingParent.addView(loadingView);
    }
}
