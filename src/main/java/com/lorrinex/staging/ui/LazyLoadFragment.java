/*
 * Base fragment that passes each lifecycle callback to its injected presenter through
 * presenter.fragmentLifecycle. It runs lazyLoad whenever setUserVisibleHint reports the fragment
 * as visible. Subclasses supply the content view, perform injection in onInject and implement
 * lazyLoad. Every callback from onAttach onward uses presenter, so onInject must set it.
 */
package com.lorrinex.staging.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

public abstract class LazyLoadFragment<P extends LazyLoadFragmentPresenter> extends BaseFragment {

    public static final String TAG = LazyLoadFragment.class.getSimpleName();
    /**
     * Set by Dagger via LazyLoadFragment_MembersInjector, normally from the subclass's onInject.
     */
    @Inject protected P presenter;
    /**
     * Follows setUserVisibleHint only; the presenter keeps its own flag driven by onHiddenChanged.
     */
    protected boolean isVisible;
    /**
     * Cached so onActivityCreated can hand the same view to the presenter.
     */
    private View view;

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onInject();

    @Override
    protected final View createSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = createContentView(inflater, container, savedInstanceState);
        return view;
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The presenter is null until onInject runs, so injection comes before the presenter call
        // below.
        onInject();
        Log.e(TAG, "on attach");
        presenter.fragmentLifecycle.onAttach(activity);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter.fragmentLifecycle.onAttach(context);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.fragmentLifecycle.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes through the presenter's package-private dispatch method, which calls its
        // overridable onActivityResult hook.
        presenter.dispatchActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.fragmentLifecycle.onActivityCreated(savedInstanceState);
        // The presenter first sees the cached view here, after the host activity has been created.
        presenter.onCreateView(view);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        presenter.fragmentLifecycle.onStart();
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        presenter.fragmentLifecycle.onStop();
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        presenter.fragmentLifecycle.onResume();
        Log.e(TAG, "on resume");
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        presenter.fragmentLifecycle.onPause();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.fragmentLifecycle.onDestroy();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.fragmentLifecycle.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.fragmentLifecycle.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.fragmentLifecycle.onSaveInstanceState(outState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.fragmentLifecycle.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back rather than taken from the argument. A call with true sets
        // isVisible and runs onVisible, so lazyLoad runs on every such call: visible, hidden,
        // visible again gives two loads.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
        Log.e(TAG, " setUserVisibleHint : " + isVisibleToUser);
    }

    protected abstract void lazyLoad();

    /**
     * Default visibility reaction; an override must call lazyLoad itself if it still wants
     * loading.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {

    }
}
