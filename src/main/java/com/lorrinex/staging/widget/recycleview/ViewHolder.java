/*
 * Base holder that inflates its own item layout and keeps the last bound item. update stores the
 * item before calling updateView, so get() called inside updateView already returns the new item.
 */
package com.lorrinex.staging.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {
    private T mBindData;
    private WeakReference<Context> mContext;

    public ViewHolder(Context context, ViewGroup parent, int res) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout params.
        super(LayoutInflater.from(context).inflate(res, parent, false));
        this.mContext = new WeakReference<>(context);
    }

    public T get() {
        return this.mBindData;
    }

    public Context getContext() {
        // The context is held weakly; once it has been collected, the item view's own context is
        // returned.
        Context context = this.mContext.get();
        if (context == null) {
            context = this.itemView.getContext();
        }
        return context;
    }

    public final void update(T data) {
        this.mBindData = data;
        updateView(data);
    }

    protected abstract void updateView(T t);
}
