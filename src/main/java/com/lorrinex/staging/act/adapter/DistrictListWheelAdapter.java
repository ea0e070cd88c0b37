/*
 * Supplies a wheel picker with district rows, using each DistrictDataModel's address as the item
 * text and the list size as the item count; the caller's list is stored by reference, not copied.
 */
package com.lorrinex.staging.act.adapter;

import android.content.Context;

import com.lorrinex.staging.proto.model.DistrictDataModel;
import com.lorrinex.staging.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 地区列表的适配器
 */
public class DistrictListWheelAdapter extends AbstractWheelTextAdapter {
    private final List<DistrictDataModel> mDistrictDataList;
    private final Context mContext;

    public DistrictListWheelAdapter(Context context, List<DistrictDataModel> dataList) {
        super(context);
        mContext = context;
        mDistrictDataList = dataList;
    }
    @Override
    protected CharSequence getItemText(int index) {
        return mDistrictDataList.get(index).getAddress();
    }

    @Override
    public int getItemsCount() {
        return mDistrictDataList.size();
    }
}
