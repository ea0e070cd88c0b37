/*
 * Copies the binding root's measured height onto the layout height of every ancestor ViewGroup,
 * logging each. binding must be set before run, and run must come after a measure pass, since the
 * measured height is 0 until then.
 */
package com.lorrinex.staging.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lorrinex.staging.databinding.DialogSimpleAlertBinding;

final class MeasuredHeightTask implements Runnable {
    int measuredHeight;
    DialogSimpleAlertBinding binding;

    void applyHeightToParents(View view) {
        ViewParent parent = view.getParent();
        // Recursion stops at the first parent that is not a ViewGroup, which is how the top of the
        // view hierarchy ends it.
        if (parent != null && parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            ViewGroup.LayoutParams lp = group.getLayoutParams();
            lp.height = measuredHeight;
            group.setLayoutParams(lp);
            LogUtil2.log(String.valueOf(group.getLayoutParams().height));
            applyHeightToParents(group);
        }
    }

    @Override
    public void run() {
        measuredHeight = binding.getRoot().getMeasuredHeight();
        applyHeightToParents(binding.getRoot());
    }
}
