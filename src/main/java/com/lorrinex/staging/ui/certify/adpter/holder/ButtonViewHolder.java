/*
 * Binds one ButtonInfo per row through CertificationButton1Binding; the click listener is set once
 * in the constructor and looks up the current item at click time, so recycled rows need no new
 * listener.
 */
package com.lorrinex.staging.ui.certify.adpter.holder;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CertificationButton1Binding;
import com.lorrinex.staging.ui.certify.model.ButtonInfo;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

/**
 * The button row under a certification list. A click goes to the ButtonInfo bound last; the
 * binding disables the button while the info is not enabled.
 */
public class ButtonViewHolder extends ViewHolder<ButtonInfo> {

    /**
     * A field initializer, so it runs after super() has created itemView.
     */
    CertificationButton1Binding binding = DataBindingUtil.bind(itemView);

    public ButtonViewHolder(Activity activity, ViewGroup parent) {
        super(activity, parent, R.layout.item_certification_btn_1);
        binding.button.setOnClickListener(v -> {
            // A click with no bound item does nothing.
            if (get() != null) {
                get().onClick(v);
            }
        });
    }

    @Override
    protected void updateView(ButtonInfo info) {
        binding.setInfo(info);
    }
}
