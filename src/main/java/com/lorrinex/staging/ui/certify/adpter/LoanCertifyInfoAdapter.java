/*
 * Extends CertificationInfoAdapter with one extra trailing row that shows the ButtonInfo set
 * through setButtonInfo.
 */
package com.lorrinex.staging.ui.certify.adpter;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorrinex.staging.ui.certify.adpter.holder.ButtonViewHolder;
import com.lorrinex.staging.ui.certify.model.ButtonInfo;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class LoanCertifyInfoAdapter extends CertificationInfoAdapter {

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }

    private ButtonInfo buttonInfo;

    public LoanCertifyInfoAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // The button row is added only when there is at least one data row, so an empty list shows
        // nothing. Example: 3 items give a count of 4.
        if (count > 0) {
            count += 1;
        } else {
            count = 0;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is view type 1 for the button and every other row is type 0, matching
        // the check in onCreateViewHolder.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding goes by holder class, so the extra last position, position 3 in the example
        // above, gets buttonInfo instead of being passed to the superclass.
        if (holder instanceof ButtonViewHolder) {
            holder.update(buttonInfo);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ButtonViewHolder(mActivity, parent);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
