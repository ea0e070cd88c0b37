/*
 * Base fragment that holds a presenter and forwards each lifecycle callback to the presenter's
 * fragmentLifecycle after the superclass version has run. Subclasses supply onInject, which must
 * set presenter, and createContentView, whose view is handed to presenter.onCreateView.
 * onAttach(Activity) is the only place onInject is called, so every forwarding method depends on
 * it having run first and throws NullPointerException on a null presenter.
 */
package com.lorrinex.staging.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MVPFragment<T extends BaseFragmentPresenter> extends BaseFragment  {

    /**
     * Set by the subclass's onInject; null until onAttach(Activity) runs.
     */
    protected T presenter;

    /**
     * 在这里使用Inject方式注入Presenter
     */
    protected abstract void onInject();

    /**
     * 这里直接调用onInject方法来注入
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection must come before the next line, which is the first use of presenter.
        onInject();
        presenter.fragmentLifecycle.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No onInject call here, so presenter must already be set or this line throws
        // NullPointerException.
        presenter.fragmentLifecycle.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.fragmentLifecycle.onCreate(savedInstanceState);
    }

    /**
     * Final so subclasses cannot skip the handoff: they build the view in createContentView, and
     * presenter.onCreateView sees it before it is returned.
     */
    @Override
    protected final View createSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        presenter.onCreateView(view);
        return view;
    }

    /**
     * 由子类创建页面View，创建后交给presenter
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.fragmentLifecycle.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.fragmentLifecycle.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.fragmentLifecycle.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.fragmentLifecycle.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.fragmentLifecycle.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.fragmentLifecycle.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.fragmentLifecycle.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.fragmentLifecycle.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.fragmentLifecycle.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.fragmentLifecycle.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to dispatchActivityResult rather than to fragmentLifecycle.
        presenter.dispatchActivityResult(requestCode, resultCode, data);
    }
}
