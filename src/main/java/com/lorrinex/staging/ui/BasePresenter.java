package com.lorrinex.staging.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

import rx.functions.Action0;

/**
 * Picks its container once. An IContainer context is held weakly; any other context gets its own
 * ContainerImp, held strongly.
 */
public class BasePresenter implements IContainer {

    private WeakReference<IContainer> mContainerWeakReference;
    private IContainer mContainer;

    protected BasePresenter(Context context) {
        if (context instanceof IContainer) {
            // Held weakly so the presenter does not keep the activity alive. Once the activity is
            // collected, every call below is a no-op.
            mContainerWeakReference = new WeakReference<>((IContainer) context);
        } else {
            mContainer = new ContainerImp(context);
        }
    }

    private IContainer getContainer() {
        // A null mContainer means the weak branch was taken. get() may then return null, which
        // every caller checks.
        return mContainer == null ? mContainerWeakReference.get() : mContainer;
    }

    @Override
    public void alertDialog(String msg, Action0 callback) {
        IContainer container = getContainer();
        if (container != null) container.alertDialog(msg, callback);
    }

    @Override
    public void dismissAll() {
        IContainer container = getContainer();
        if (container != null) container.dismissAll();
    }

    @Override
    public void hideLoading() {
        IContainer container = getContainer();
        if (container != null) container.hideLoading();
    }

    @Override
    public void showLoading() {
        IContainer container = getContainer();
        if (container != null) container.showLoading();
    }

    @Override
    public void showLoading(String message) {
        IContainer container = getContainer();
        if (container != null) container.showLoading(message);
    }

    @Override
    public void showToast(int resId) {
        IContainer container = getContainer();
        if (container != null) container.showToast(resId);
    }

    @Override
    public void showToast(String msgResource) {
        IContainer container = getContainer();
        if (container != null) container.showToast(msgResource);
    }
}
