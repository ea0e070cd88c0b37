package com.lorrinex.staging.ui.home.kefu;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.AbstractContainerActivity;

/**
 * Screen that hosts a single KFFragment.
 */
public class KFAct extends AbstractContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fragment_container);
        if (savedInstanceState == null) {
            init();
        }
    }

    /**
     * Places a new KFFragment into R.id.fl_container; setContentView must run first so that
     * container exists.
     */
    private void init() {
        KFFragment fragment = new KFFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.fl_container, fragment);
        beginTransaction.commit();
    }
}
