/*
 * Wraps a content view in an inflated loading layout and toggles the content, loading and empty
 * containers through its binding. Either warpContentView, setEmptyView or setLoadingView must run
 * before setEmpty or setLoading, because those two read the binding without inflating it. Only one
 * content view may be wrapped per instance.
 */
package com.lorrinex.staging.widget.loading;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.LoadingBinding;

public class LoadingImp implements ILoading {
    private Context mContext;
    private LoadingBinding mLoadingBinding;
    private ViewDataBinding mContentDateBinding;

    public LoadingImp(Context context) {
        mContext = context;
    }

    /**
     * The layout is inflated only once, and later calls reuse it. The parent only supplies layout
     * params, because attachToRoot is false.
     */
    private void inflateRoot(ViewGroup parent) {
        if (null == mLoadingBinding) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            mLoadingBinding = DataBindingUtil.inflate(inflater, R.layout.layout_loading, parent, false);
        }
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // INVISIBLE rather than GONE keeps the content's space in the layout while the overlay
        // shows.
        mLoadingBinding.contentContainer.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        mLoadingBinding.fContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        // No else branch is needed: with isEmpty false, fContainer is GONE, which hides both inner
        // parents along with it.
        if (isEmpty) {
            mLoadingBinding.loadingParent.setVisibility(View.GONE);
            mLoadingBinding.emptyParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEmptyView(View emptyView) {
        inflateRoot(null);
        // The old view is replaced, so the parent never holds more than one empty view.
        if (mLoadingBinding.emptyParent.getChildCount() > 0) {
            mLoadingBinding.emptyParent.removeAllViews();
        }
        mLoadingBinding.emptyParent.addView(emptyView);
    }

    @Override
    public void setLoading(boolean isLoading) {
        mLoadingBinding.contentContainer.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        mLoadingBinding.fContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // Loading takes over the overlay, so the empty view is hidden while the loading view
        // shows.
        if (isLoading) {
            mLoadingBinding.loadingParent.setVisibility(View.VISIBLE);
            mLoadingBinding.emptyParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLoadingView(View loadingView) {
        inflateRoot(null);
        if (mLoadingBinding.loadingParent.getChildCount() > 0) {
            mLoadingBinding.loadingParent.removeAllViews();
        }
        mLoadingBinding.loadingParent.addView(loadingView);
    }

    /**
     * 本函数被调用后, 调用setLoading(true) 可让内容页不可见, 显示 loading.
     * @param layoutRes 内容页布局资源
     */
    public View warpContentView(int layoutRes, ViewGroup parent) {
        // The parent from this call is used because later calls to inflateRoot do nothing.
        inflateRoot(parent);
        View rootView = LayoutInflater.from(mContext).inflate(layoutRes, null, false);
        return warpContentView(rootView, parent);
    }

    /**
     * 本函数被调用后, 调用setLoading(true)可让内容页不可见, 显示 loading.
     * @param contentView 内容页根view
     */
    public View warpContentView(View contentView, ViewGroup parent) {
        inflateRoot(parent);
        try {
            // bind throws for a view that is not a data binding layout. The exception is swallowed
            // so plain layouts can still be wrapped.
            mContentDateBinding = DataBindingUtil.bind(contentView);
        } catch (Exception ignored) {
        }

        // A second content view is rejected instead of being stacked on the first.
        if (mLoadingBinding.contentContainer.getChildCount() > 0) {
            throw new RuntimeException("content view is already set!");
        }
        mLoadingBinding.contentContainer.addView(contentView);
        // The caller must attach this root, not contentView, which is now a child of the
        // container.
        return mLoadingBinding.getRoot();
    }
}
