/*
 * Flattens one certification page into a typed row list for a RecyclerView. The list holds a
 * progress header, then for each group a title or blank spacer followed by its items separated by
 * dividers, and finally a button. initItems runs once from the constructor and fills two
 * position-keyed structures: the row types and the payload each row's holder receives.
 * getItemViewType encodes a row type as its enum ordinal, onCreateViewHolder decodes it to choose
 * a holder, and onBindViewHolder passes that position's payload.
 */
package com.lorrinex.staging.ui.certify.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.ui.certify.adpter.holder.ButtonViewHolder;
import com.lorrinex.staging.ui.certify.adpter.holder.CertificationGroupTitleViewHolder;
import com.lorrinex.staging.ui.certify.adpter.holder.CertificationInfoViewHolder;
import com.lorrinex.staging.ui.certify.adpter.holder.InfoCompleteProgressViewModel;
import com.lorrinex.staging.ui.certify.model.ButtonInfo;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

import java.util.ArrayList;

public class CertificationInfoAdapter1 extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {

    protected final Activity mActivity;

    /**
     * Row type for each adapter position; its size is the item count.
     */
    protected final ArrayList<CertificationInfoAdapterType> array = new ArrayList<CertificationInfoAdapterType>();
    /**
     * Payload for each position; divider rows get no entry, so get returns null for them.
     */
    protected final SparseArray<Object> certificationInfoModelSparseArray = new SparseArray<Object>();

    protected ButtonInfo buttonInfo;

    public CertificationInfoAdapter1(Activity activity, CertificationInfoInfoModelV4_4.CertificationPageInfo certificationPageInfo, ButtonInfo buttonInfo) {
        this.mActivity = activity;
        // buttonInfo must be set before initItems, which stores it as the payload of the last row.
        this.buttonInfo = buttonInfo;
        initItems(certificationPageInfo);
    }

    private void initItems(CertificationInfoInfoModelV4_4.CertificationPageInfo certificationPageInfo) {

        //进度条
        array.add(CertificationInfoAdapterType.header);
        // The percentage must parse as an int, e.g. "75" gives 75; anything else makes parseInt
        // throw NumberFormatException, and construction fails.
        certificationInfoModelSparseArray.put(array.size() - 1, Integer.parseInt(certificationPageInfo.getPercentage()));

        for (int i = 0; i < certificationPageInfo.getAuthGroup().size(); i++) {
            CertificationInfoInfoModelV4_4.CertificationGroupInfo certificationGroupInfo = certificationPageInfo.getAuthGroup().get(i);
            if (TextUtils.isEmpty(certificationGroupInfo.getAuthTitleDesc())) {
                //空白占位
                array.add(CertificationInfoAdapterType.empty_title);
            } else {
                array.add(CertificationInfoAdapterType.title);
            }
            // Stored for both title kinds, so an empty_title row still carries its empty or null
            // text.
            certificationInfoModelSparseArray.put(array.size() - 1, certificationGroupInfo.getAuthTitleDesc());

            for (int j = 0; j < certificationGroupInfo.getAuthDetailList().size(); j++) {
                array.add(CertificationInfoAdapterType.item);
                certificationInfoModelSparseArray.put(array.size() - 1, certificationGroupInfo.getAuthDetailList().get(j));
                // Dividers go only between items of a group. Example: percentage "40", group A
                // with a title and two items, and group B untitled with one item, give header,
                // title, item, divider, item, empty_title, item, button. That is eight rows, with
                // no payload at position 3.
                if (j != certificationGroupInfo.getAuthDetailList().size() - 1) {
                    //分割线
                    array.add(CertificationInfoAdapterType.item_divider);
                }
            }
        }

        //底部按钮
        array.add(CertificationInfoAdapterType.button);
        certificationInfoModelSparseArray.put(array.size() - 1, buttonInfo);

    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    @Override
    public int getItemViewType(int position) {
        return array.get(position).ordinal();
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        // Only holders of the project's ViewHolder type are bound; the anonymous divider and
        // spacer holders just show their static layouts.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).update(certificationInfoModelSparseArray.get(position));
        }
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        android.support.v7.widget.RecyclerView.ViewHolder viewHolder = null;

        // viewType is the ordinal returned by getItemViewType, so values()[viewType] recovers the
        // row type; both sides use the same enum order.
        switch (CertificationInfoAdapterType.values()[viewType]) {
            case header:
                viewHolder = new InfoCompleteProgressViewModel(mActivity, parent);
                break;
            case title:
                viewHolder = new CertificationGroupTitleViewHolder(mActivity, parent);
                break;
            case item_divider:
                viewHolder = new android.support.v7.widget.RecyclerView.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.layout_left_margin_divider, parent, false)) {
                };
                break;
            case empty_title:
                viewHolder = new android.support.v7.widget.RecyclerView.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.layout_certification_empty_divider, parent, false)) {
                };
                break;
            case item:
                viewHolder = new CertificationInfoViewHolder(mActivity, parent);
                break;
            case button:
                viewHolder = new ButtonViewHolder(mActivity, parent);
                break;
        }

        return viewHolder;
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
