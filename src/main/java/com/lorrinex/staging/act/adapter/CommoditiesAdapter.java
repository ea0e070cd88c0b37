/*
 * Fills a list view with one row per commodity, showing its remark and name. A tap stores the
 * store id and the tapped commodity's id and name in PreferenceStore, then opens LoanApplyAct.
 * Rows reuse their views through a ViewHolder kept in the view tag. The click handler reads the
 * commodity from queriesBusinessInfo's own list by position rather than from data, so the same
 * index must address the same commodity in both lists for the stored values to match the row
 * shown.
 */
package com.lorrinex.staging.act.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.QueriesBusinessInfoBean;
import com.lorrinex.staging.act.bean.lCommoditiesList;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CommoditiesAdapter extends BaseAdapter {
    private Context context;
    private List<lCommoditiesList> data;
    private QueriesBusinessInfoBean queriesBusinessInfo;
    private PreferenceStore mSP;
    /**
     * Holds the item for the row being bound; getView overwrites it on every call, so it is only
     * meaningful during that call.
     */
    private lCommoditiesList list;

    public CommoditiesAdapter(Context context, List<lCommoditiesList> data, QueriesBusinessInfoBean queriesBusinessInfo) {
        this.context = context;
        this.data = data;
        this.queriesBusinessInfo = queriesBusinessInfo;
        mSP = PreferenceStore.getInstance(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the adapter offers no stable ids.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views cached in a ViewHolder tag; a recycled row reads
        // that holder back instead of calling findViewById again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_commodities_list, null);
            holder = new ViewHolder();
            holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_commodities_item);
            holder.tvRemark = (TextView) convertView.findViewById(R.id.tv_commodities_list_remark);
            holder.tvCName = (TextView) convertView.findViewById(R.id.tv_commodities_cName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        list = data.get(position);
        // A new listener is set on every bind, replacing the one left by a recycled row, so each
        // tap acts on the position now shown.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                mSP.putString("store_id", queriesBusinessInfo.getId());
                mSP.putString("lcommodities_id", queriesBusinessInfo.getlCommodities().get(position).getId());
                mSP.putString("lcommodities_cname", queriesBusinessInfo.getlCommodities().get(position).getcName());
                context.startActivity(new Intent(context, LoanApplyAct.class));
            }
        });
        // Concatenating with "" shows a null remark or name as the text "null" rather than failing
        // in setText.
        holder.tvRemark.setText(list.getRemark() + "");
        holder.tvCName.setText(list.getcName() + "");

        return convertView;
    }


    private static class ViewHolder {
        public TextView tvRemark;
        public TextView tvCName;
        public RelativeLayout rlItem;
    }
}
