/*
 * Adds the fragment-only lifecycle callbacks (attach, view, hidden-state and detach events) to
 * those inherited from ActivityLifecycle.
 */
package com.lorrinex.staging.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Fragment生命周期回调
 */
public interface FragmentLifecycle extends ActivityLifecycle {

    void onAttach(Context context);

    void onCreateView(View view);

    void onActivityCreated(Bundle savedInstanceState);

    void onDestroyView();

    void onDetach();

    void onHiddenChanged(boolean hidden);
}
