/*
 * Row holder with no binding object: each update only sets the title text, and a layout whose root
 * is not a TextView fails with ClassCastException on the first bind.
 */
package com.lorrinex.staging.ui.certify.adpter.holder;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

/**
 * Title row of a certification group; the row is a single TextView showing the group's
 * description.
 */
public class CertificationGroupTitleViewHolder extends ViewHolder<String> {

    public CertificationGroupTitleViewHolder(Activity activity, ViewGroup parent) {
        super(activity, parent, R.layout.item_certification_group_title);
    }

    @Override
    protected void updateView(String title) {
        ((TextView) itemView).setText(title);
    }
}
