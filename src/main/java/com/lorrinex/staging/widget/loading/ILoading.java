/*
 * Contract for views that switch between content, a loading state and an empty state, with
 * replaceable views for both states.
 */
package com.lorrinex.staging.widget.loading;

import android.view.View;

public interface ILoading {

    /**
     * 设置页面是否正在加载中
     */
    void setLoading(boolean isLoading);

    /**
     * 设置页面是否为空
     */
    void setEmpty(boolean empty);

    /**
     * 重设空白时的效果
     */
    void setEmptyView(View emptyView);

    /**
     * 页面正在加载时显示的页面效果
     */
    void setLoadingView(View loadingView);
}
