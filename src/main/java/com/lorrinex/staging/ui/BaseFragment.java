package com.lorrinex.staging.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.util.LogUtil2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Keeps one root view for the fragment's whole life. IContainer calls are forwarded to the host
 * activity only when it implements IContainer; otherwise they do nothing.
 */
@Instrumented
public abstract class BaseFragment extends Fragment implements IContainer {

    private static final String TAG_LIFECYCLE = "lifeCycle_fragment";
    /**
     * Global switch for lifecycle logging in every subclass. It is off by default.
     */
    public static boolean debug = false;
    protected View mRootViewGroup = null;
    private IContainer mIContainer;

    private void logLifecycle(String msg) {
        if (!debug) {
            return;
        }
        // For example, "MyFragment#0x1a2b3c : onStart". The hex hash tells instances of the same
        // class apart.
        StringBuilder sb = new StringBuilder().append(getClass().getSimpleName())
                .append("#0x")
                .append(Integer.toHexString(hashCode()))
                .append(" : ")
                .append(msg);
        LogUtil2.logWithTag(TAG_LIFECYCLE, sb.toString());
    }

    @Override
    public void alertDialog(String msg, rx.functions.Action0 callback) {
        if (mIContainer != null) {
            mIContainer.alertDialog(msg, callback);
        }
    }

    protected abstract View createSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void dismissAll() {
        if (mIContainer != null) {
            mIContainer.dismissAll();
        }
    }

    @Override
    public void hideLoading() {
        if (mIContainer != null) {
            mIContainer.hideLoading();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logLifecycle("onActivityCreated");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logLifecycle("onActivityResult");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IContainer) {
            mIContainer = (IContainer) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logLifecycle("onAttach to " + context.getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // The view is built once and reused after onDestroyView. Only onDestroy clears it, so
        // createSubView runs again only after that.
        if (mRootViewGroup == null) {
            mRootViewGroup = createSubView(inflater, container, savedInstanceState);
        }
        // A reused view may still sit in its old parent, and a view can have only one parent.
        // Detaching it first avoids an IllegalStateException when the fragment manager adds it
        // again.
        if (mRootViewGroup.getParent() != null) {
            ((ViewGroup) mRootViewGroup.getParent()).removeAllViews();
        }
        logLifecycle("onCreateView");
        return mRootViewGroup;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logLifecycle("onDestroy");
        // Cleared here rather than in onDestroyView, so the view survives back stack round trips.
        mRootViewGroup = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        logLifecycle("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here until the next attach, every IContainer call is a no-op.
        mIContainer = null;
        logLifecycle("onDetach");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // GrowingIO hooks that report visibility changes. The @Instrumented annotation marks this
        // class for that SDK.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
        logLifecycle("onHiddenChanged ==>hidden : " + hidden);
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        logLifecycle("onPause");
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        logLifecycle("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        logLifecycle("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        logLifecycle("onStop");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void showLoading() {
        if (mIContainer != null) {
            mIContainer.showLoading();
        }
    }

    @Override
    public void showLoading(String message) {
        if (mIContainer != null) {
            mIContainer.showLoading(message);
        }
    }

    @Override
    public void showToast(int resId) {
        if (mIContainer != null) {
            mIContainer.showToast(resId);
        }
    }

    @Override
    public void showToast(String msgResource) {
        if (mIContainer != null) {
            mIContainer.showToast(msgResource);
        }
    }
}
