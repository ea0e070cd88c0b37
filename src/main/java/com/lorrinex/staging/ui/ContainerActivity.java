package com.lorrinex.staging.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;

/**
 * Hosts a single HomeOrderFragment in fl_container.
 */
public class ContainerActivity extends AbstractContainerActivity {

    private void init() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        HomeOrderFragment fragment = new HomeOrderFragment();
        transaction.add(R.id.fl_container, fragment);
        transaction.commit();
        Bundle bundle = new Bundle();
        // Tells the fragment its host by simple class name, here "ContainerActivity".
        bundle.putString("className", ContainerActivity.class.getSimpleName());
        fragment.setArguments(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fragment_container);
        // Runs after setContentView, so fl_container exists when the transaction is carried out.
        if (savedInstanceState == null) {
            init();
        }
    }
}
