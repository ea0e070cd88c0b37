/*
 * Adapter over BankCardList items, built on SimpleArrayRecycleAdapter. It keeps the Context passed
 * to its constructor in a final field and overrides onCreateViewHolder.
 */
package com.lorrinex.staging.ui.bankCard.display;

import android.content.Context;
import android.view.ViewGroup;

import com.lorrinex.staging.act.bean.BankCardList;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class BankCardListAdapter extends SimpleArrayRecycleAdapter<BankCardList> {
    private final Context context;

    public BankCardListAdapter(Context context) {
        this.context = context;


    }

    @Override
    public ViewHolder<BankCardList> onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
