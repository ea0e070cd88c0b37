/*
 * RecyclerView adapter in which position 0 shows a CommodityHeader and every other position shows
 * a CommodityViewHolder. The store id and business type given to the constructor are passed on to
 * each row holder, which uses them when a row is tapped.
 */
package com.lorrinex.staging.ui.bu.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.bu.adpter.holder.CommodityHeader;
import com.lorrinex.staging.ui.bu.adpter.holder.CommodityViewHolder;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;

public class CommodityAdapter extends SimpleArrayRecycleAdapter {

    private final String mBusinessId;
    private final IOrderBiz.BusinessType mBusinessType;

    public CommodityAdapter(String businessId, IOrderBiz.BusinessType businessType) {
        this.mBusinessId = businessId;
        this.mBusinessType = businessType;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes position 0 the only header; for example,
        // positions 0, 1 and 2 give types 0, 1 and 2, which become a header, a row and a row.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero type, whatever its value, becomes a commodity row.
        return viewType == 0 ? new CommodityHeader(parent.getContext(), parent) : new CommodityViewHolder(parent.getContext(), parent, mBusinessId, mBusinessType);
    }
}
