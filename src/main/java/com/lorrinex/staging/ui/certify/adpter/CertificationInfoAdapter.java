/*
 * RecyclerView adapter over SimpleArrayRecycleAdapter that draws each row with a
 * CertificationInfoViewHolder built against the stored activity.
 */
package com.lorrinex.staging.ui.certify.adpter;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorrinex.staging.ui.certify.adpter.holder.CertificationInfoViewHolder;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class CertificationInfoAdapter extends SimpleArrayRecycleAdapter {

    protected final Activity mActivity;

    public CertificationInfoAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one holder kind; LoanCertifyInfoAdapter overrides
        // this to add a button row.
        return new CertificationInfoViewHolder(mActivity, parent);
    }

    public enum CertificationInfoAdapterType {
        header,
        title,
        empty_title,
        item,
        item_divider,
        button
    }
}
