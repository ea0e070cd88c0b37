/*
 * Base presenter for LazyLoadFragment. The fragment drives it through fragmentLifecycle, whose
 * methods each call the protected hook of the same name here; most hooks are empty, for subclasses
 * to override. Visibility here follows onHiddenChanged, and becoming visible runs lazyLoad.
 * Activity results reach it through dispatchActivityResult.
 */
package com.lorrinex.staging.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

public class LazyLoadFragmentPresenter<P extends LazyLoadFragment> extends BasePresenter {

    /**
     * The fragment this presenter serves, set in the constructor.
     */
    public P mFragment;

    /**
     * Set by onHiddenChanged; separate from the fragment's isVisible, which follows
     * setUserVisibleHint.
     */
    protected boolean isVisible;

    /**
     * Package-private, so classes in this package such as LazyLoadFragment drive it; subclasses
     * change behaviour by overriding the hooks, not this object.
     */
    final LazyFragmentLifeCycle fragmentLifecycle = new LazyFragmentLifeCycle() {
        @Override
        public void onAttach(Context context) {
            LazyLoadFragmentPresenter.this.onAttach(context);
        }

        @Override
        public void onCreateView(View view) {
            LazyLoadFragmentPresenter.this.onCreateView(view);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            LazyLoadFragmentPresenter.this.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onDestroyView() {
            LazyLoadFragmentPresenter.this.onDestroyView();
        }

        @Override
        public void onDetach() {
            LazyLoadFragmentPresenter.this.onDetach();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            LazyLoadFragmentPresenter.this.onHiddenChanged(hidden);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            LazyLoadFragmentPresenter.this.onCreate(savedInstanceState);
        }

        @Override
        public void onStart() {
            LazyLoadFragmentPresenter.this.onStart();
        }

        @Override
        public void onStop() {
            LazyLoadFragmentPresenter.this.onStop();
        }

        @Override
        public void onResume() {
            LazyLoadFragmentPresenter.this.onResume();
        }

        @Override
        public void onPause() {
            LazyLoadFragmentPresenter.this.onPause();
        }

        @Override
        public void onDestroy() {
            LazyLoadFragmentPresenter.this.onDestroy();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            LazyLoadFragmentPresenter.this.onSaveInstanceState(outState);
        }

        @Override
        public void onVisible() {
            LazyLoadFragmentPresenter.this.onVisible();
        }

        @Override
        public void onInvisible() {
            LazyLoadFragmentPresenter.this.onInvisible();
        }
    };

    protected LazyLoadFragmentPresenter(@NonNull P fragment) {
        // The activity is read once, here, so the presenter should be built only once the fragment
        // is attached, as during LazyLoadFragment's onAttach injection.
        super(fragment.getActivity());
        mFragment = fragment;
    }

    protected void onAttach(Context context) {

    }

    protected void onCreateView(View view) {

    }

    protected void onActivityCreated(Bundle savedInstanceState) {

    }

    protected void onDestroyView() {

    }

    protected void onDetach() {

    }

    protected void onHiddenChanged(boolean hidden) {
        // hidden=false means the fragment is shown: onHiddenChanged(false) sets isVisible true and
        // runs onVisible, and through it lazyLoad.
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {

    }

    protected void onStart() {

    }

    protected void onStop() {

    }

    protected void onResume() {

    }

    protected void onPause() {

    }

    protected void onDestroy() {

    }

    protected void onSaveInstanceState(Bundle outState) {

    }

    protected void onVisible() {
        // Runs on every shown transition, not just the first.
        lazyLoad();
    }

    protected void onInvisible() {

    }

    /**
     * Package-private entry used by LazyLoadFragment.onActivityResult; it forwards to the
     * overridable hook.
     */
    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Override to do the deferred loading; reached through onVisible.
     */
    protected void lazyLoad() {

    }
}
