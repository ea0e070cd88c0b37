/*
 * Row holder that writes one integer to both a progress bar and its label on each bind.
 */
package com.lorrinex.staging.ui.certify.adpter.holder;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CertificationProgressBinding;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

/**
 * Header row of a certification page: how complete the user's information is, in percent.
 */
public class InfoCompleteProgressViewModel extends ViewHolder<Integer> {

    CertificationProgressBinding binding = DataBindingUtil.bind(itemView);

    public InfoCompleteProgressViewModel(Activity activity, ViewGroup parent) {
        super(activity, parent, R.layout.item_certification_complete_progress);
    }

    @Override
    protected void updateView(Integer percentage) {
        // A null Integer throws NullPointerException when unboxed for setProgress.
        binding.progressBar.setProgress(percentage);
        // Example: 65 sets the bar to 65 and the label to "65%".
        binding.seekBarProgress.setText(percentage + "%");
    }
}
