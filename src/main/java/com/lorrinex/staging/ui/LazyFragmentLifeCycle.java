/*
 * Same fragment callbacks as FragmentLifecycle, declared separately, plus onVisible and
 * onInvisible so a presenter can react to visibility changes.
 */
package com.lorrinex.staging.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Fragment生命周期回调
 */
public interface LazyFragmentLifeCycle extends ActivityLifecycle {

    void onAttach(Context context);

    void onCreateView(View view);

    void onActivityCreated(Bundle savedInstanceState);

    void onDestroyView();

    void onDetach();

    void onHiddenChanged(boolean hidden);

    void onVisible();

    void onInvisible();
}
