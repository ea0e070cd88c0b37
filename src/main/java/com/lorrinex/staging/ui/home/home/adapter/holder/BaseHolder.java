/*
 * Common base for the home card holders: passes context, parent and layout id to the ViewHolder
 * superclass and keeps the screen-fitted HomeCardCompatInfoModel in a protected field for
 * subclasses to bind.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public abstract class BaseHolder<T> extends ViewHolder<T> {
    protected HomeCardCompatInfoModel homeCardCompatInfoModel;

    public BaseHolder(@NonNull Context context, @NonNull ViewGroup parent, @LayoutRes int layoutId, int itemHeight, HomeCardCompatInfoModel model) {
        super(context, parent, layoutId);
        homeCardCompatInfoModel = model;
    }
}
