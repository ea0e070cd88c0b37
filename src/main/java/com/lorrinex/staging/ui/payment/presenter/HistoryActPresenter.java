/*
 * Swaps the payment history and payment plan screens inside the activity's R.id.content container
 * as the user checks a choice. onCheckedChanged maps the checked id to a fragment class, and
 * change2Fragment shows that fragment while hiding whichever one mCurFragment last recorded.
 */
package com.lorrinex.staging.ui.payment.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.payment.HistoryActivity;
import com.lorrinex.staging.ui.payment.history.PayHistoryFragment;
import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment;

public class HistoryActPresenter extends BaseActivityPresenter<HistoryActivity> {

    /**
     * Fragment currently shown; null until the first switch, so the first call hides nothing.
     */
    private Fragment mCurFragment;

    public HistoryActPresenter(HistoryActivity activity) {
        super(activity);
    }

    public void change2Fragment(Class fragment) {
        Fragment mLastFragment = mCurFragment;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

        // Fragments are tagged by simple class name, so switching back to a class reuses the
        // existing instance and its state instead of adding another.
        Fragment mNextFragment = activity.getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName());
        if (mNextFragment == null) {
            mNextFragment = Fragment.instantiate(activity, fragment.getName(), activity.getIntent().getExtras());
            transaction.add(R.id.content, mNextFragment, fragment.getSimpleName());
        }

        if (mLastFragment != null) {
            transaction.hide(mLastFragment);
        }

        transaction.show(mNextFragment).commit();

        mCurFragment = mNextFragment;
    }

    public void onCheckedChanged(int checkId) {
        if (checkId == R.id.history) {
            change2Fragment(PayHistoryFragment.class);
        } else if (checkId == R.id.plan) {
            change2Fragment(PaymentPlanFragment.class);
        }
    }

}
