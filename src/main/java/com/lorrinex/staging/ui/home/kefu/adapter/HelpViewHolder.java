package com.lorrinex.staging.ui.home.kefu.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.HelpItemBinding;
import com.lorrinex.staging.proto.model.HelpInfoModel;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class HelpViewHolder extends ViewHolder<HelpInfoModel.HelpItem> {

    HelpItemBinding binding;

    public HelpViewHolder(Context context, ViewGroup parent) {
        super(context,parent, R.layout.item_help);
        binding = DataBindingUtil.bind(itemView);
        // A tap flips the expand flag on the bound item and then updates the arrow. Because the
        // state lives on the item, it survives view recycling.
        binding.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get().setExpand(!get().isExpand());
                binding.rightArrow.setImageResource(get().isExpand()
                        ? R.drawable.ic_gray_arrow_up
                        : R.drawable.ic_gray_arrow_down);
            }
        });

    }

    @Override
    protected void updateView(HelpInfoModel.HelpItem helpItem) {
        binding.setItem(helpItem);
        // The arrow is reset from the item on every bind, since a recycled view may still show
        // another item's arrow.
        binding.rightArrow.setImageResource(get().isExpand() ?
                R.drawable.ic_gray_arrow_up : R.drawable.ic_gray_arrow_down);
    }
}
