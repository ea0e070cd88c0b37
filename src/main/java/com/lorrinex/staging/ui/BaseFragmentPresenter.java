package com.lorrinex.staging.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Presenter bound to an MVPFragment. It offers empty lifecycle hooks for subclasses to override.
 */
public class BaseFragmentPresenter<T extends MVPFragment> extends BasePresenter {

    public T mFragment;
    /**
     * The fragment side calls this adapter. Each method forwards to the matching protected hook,
     * so subclasses override the hooks, not this object.
     */
    final FragmentLifecycle fragmentLifecycle = new FragmentLifecycle() {

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            BaseFragmentPresenter.this.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onAttach(Context context) {
            BaseFragmentPresenter.this.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            BaseFragmentPresenter.this.onCreate(savedInstanceState);
        }

        @Override
        public void onDestroy() {
            BaseFragmentPresenter.this.onDestroy();
        }

        @Override
        public void onCreateView(View view) {
            BaseFragmentPresenter.this.onCreateView(view);
        }

        @Override
        public void onDestroyView() {
            BaseFragmentPresenter.this.onDestroyView();
        }

        @Override
        public void onDetach() {
            BaseFragmentPresenter.this.onDetach();
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            BaseFragmentPresenter.this.onHiddenChanged(hidden);
        }

        @Override
        public void onPause() {
            BaseFragmentPresenter.this.onPause();
        }

        @Override
        public void onResume() {
            BaseFragmentPresenter.this.onResume();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            BaseFragmentPresenter.this.onSaveInstanceState(outState);
        }

        @Override
        public void onStart() {
            BaseFragmentPresenter.this.onStart();
        }

        @Override
        public void onStop() {
            BaseFragmentPresenter.this.onStop();
        }
    };

    protected BaseFragmentPresenter(T fragment) {
        // Build the presenter only after the fragment is attached. The activity read here becomes
        // the container if it implements IContainer.
        super(fragment.getActivity());
        this.mFragment = fragment;
    }

    protected void onActivityCreated(Bundle savedInstanceState) {

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    protected void onAttach(Context context) {

    }

    protected void onCreate(Bundle savedInstanceState) {

    }

    protected void onCreateView(View view) {

    }

    protected void onDestroy() {

    }

    protected void onDestroyView() {

    }

    protected void onDetach() {

    }

    protected void onHiddenChanged(boolean hidden) {

    }

    protected void onPause() {

    }

    protected void onResume() {

    }

    protected void onSaveInstanceState(Bundle outState) {

    }

    protected void onStart() {

    }

    protected void onStop() {

    }
}
