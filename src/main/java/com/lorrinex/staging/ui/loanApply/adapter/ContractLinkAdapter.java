/*
 * Lists the contracts from a QueryContractLinkResponse as rows with a name and a checkbox, and
 * records which rows are ticked in a map from position to boolean. Row clicks, selectAll,
 * selectNone and notifyDialogUpdate all update or read that map, pass it to the
 * OnSelectedItemChanged callback, and redraw the list from it. The map is filled once in the
 * constructor, so its keys match the contract count at that moment.
 */
package com.lorrinex.staging.ui.loanApply.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ContractLinkBinding;
import com.lorrinex.staging.proto.entity.QueryContractLinkResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContractLinkAdapter extends BaseAdapter {

    private Context mContext;
    private QueryContractLinkResponse mData;
    private ContractLinkBinding binding;

    /**
     * Keyed by row position. getView unboxes the value for its position, so every position it
     * shows needs an entry.
     */
    private Map<Integer, Boolean> map;
    private ArrayList<Integer> selectedList;

    private OnSelectedItemChanged callBack;

    public ContractLinkAdapter(Context context, QueryContractLinkResponse data, OnSelectedItemChanged callBack) {
        this.mContext = context;
        this.mData = data;
        this.callBack = callBack;

        // Filled before any view is built, so each row starts unchecked. With a null contract list
        // getCount() is 0 and the map stays empty.
        map = new HashMap<>();
        for (int i = 0; i < getCount(); i++) {
            map.put(i, false);
        }

        selectedList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData.getContractList() == null?0:mData.getContractList().size();
    }

    @Override
    public Object getItem(int position) {
        return mData.getContractList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_contract_link, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else{
            binding = (ContractLinkBinding)convertView.getTag();
        }

        binding.setAdapter(this);
        binding.linkName.setText(mData.getContractList().get(position).getName());

        final int finalPosition = position;
        final CheckBox cb = binding.singleCheck;
        // A new listener is set on every bind, so a recycled checkbox reports the position it now
        // shows, not the one it was first inflated for.
        binding.singleCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(cb.isChecked()){
                    map.put(finalPosition, true);
                    callBack.getSelectedItem(map);
                }else {
                    // Unticking reports only when the row was recorded as ticked, so no callback
                    // fires for a row that was already false.
                    if (map.containsKey(finalPosition) && map.get(finalPosition)) {
                        map.put(finalPosition, false);
                        callBack.getSelectedItem(map);
                    }
                }
            }
        });

        // Restores the stored state after the listener is set. setChecked does not fire an
        // OnClickListener, so restoring a row sends no callback.
        cb.setChecked(map.get(position));

        return convertView;
    }

    public void notifyDialogUpdate() {
        // Re-reports the current selection and redraws without changing it. The adapter passes its
        // own map, not a copy, so the receiver also sees later changes.
        callBack.getSelectedItem(map);
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Walks keys 0 to map.size()-1, the same keys the constructor created. With 3 contracts it
        // sets 0, 1 and 2 to true and then reports once.
        for (int i = 0; i < map.size(); i++) {
            map.put(i, true);
        }
        callBack.getSelectedItem(map);
        notifyDataSetChanged();
    }

    public void selectNone() {
        for (int i = 0; i < map.size(); i++) {
            map.put(i, false);
        }
        callBack.getSelectedItem(map);
        notifyDataSetChanged();
    }

    public interface OnSelectedItemChanged{
        void getSelectedItem(Map<Integer, Boolean> selected);
    }
}
