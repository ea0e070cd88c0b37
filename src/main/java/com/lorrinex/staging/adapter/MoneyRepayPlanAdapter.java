/*
 * Fills repayment plan rows from FRetMonPlanStr entries, each showing a period label, due date,
 * amount due, amount actually paid and a status word. On every bind it reads the "now_nper"
 * preference, paints the row whose period number equals it red, and paints every other non-null
 * row black. Because rows are recycled, the non-null branches set all five texts and colours
 * rather than relying on what the reused view last showed. A null entry leaves the row with all
 * five texts blank.
 */
package com.lorrinex.staging.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.bean.FRetMonPlanStr;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

import java.util.List;

public class MoneyRepayPlanAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used as given; null entries are allowed and render as blank rows.
     */
    private List<FRetMonPlanStr> palinList;
    /**
     * Read on each bind for the current period number.
     */
    private SharedPreferencesUtil mSP;

    public MoneyRepayPlanAdapter(Context context, List<FRetMonPlanStr> palinList) {
        super();
        this.context = context;
        this.palinList = palinList;
        mSP = SharedPreferencesUtil.getInstance(context);
    }

    @Override
    public int getCount() {
        return palinList.size();
    }

    @Override
    public Object getItem(int position) {
        return palinList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        Log.e("DDD", "***********" + position);
        // The five text views are inflated and looked up only for a new row; a recycled row
        // supplies its cached ViewHolder through its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.lb_item_list, null);
            viewHolder = new ViewHolder();
            viewHolder.lbItemPeriods = (TextView) convertView.findViewById(R.id.lb_item_periods);
            viewHolder.lbItemRepaymentTime = (TextView) convertView.findViewById(R.id.lb_item_repayment_time);
            viewHolder.lbItemCurrentBalance = (TextView) convertView.findViewById(R.id.lb_item_current_balance);
            viewHolder.lbItemRealAmountAlso = (TextView) convertView.findViewById(R.id.lb_item_real_amount_also);
            viewHolder.lbItemState = (TextView) convertView.findViewById(R.id.lb_item_state);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Entries may be null; that case is handled at the bottom by blanking the row.
        FRetMonPlanStr palinRespParam = palinList.get(position);
        if (palinRespParam != null) {
            // If now_nper was never saved, the default "CUR_DAY" is compared instead. The stored
            // string is the receiver of equals, so a null period fails the match. With now_nper
            // saved as "3", only the row whose getNper returns "3" takes this red branch.
            if (mSP.getStirng("now_nper","CUR_DAY").equals(palinRespParam.getNper())) {
                // A period of 3 shows as 第3期, meaning period 3.
                viewHolder.lbItemPeriods.setText("第" + palinRespParam.getNper() + "期");
                viewHolder.lbItemRepaymentTime.setText(palinRespParam.getRetAmtDate());
                viewHolder.lbItemCurrentBalance.setText(palinRespParam.getRetAmt());
                viewHolder.lbItemRealAmountAlso.setText(palinRespParam.getRealAmt());
                // Status codes: 1 and 4 both show in progress (还款中), 2 and 5 both show paid
                // (还款成功), and 3 shows overdue (逾期中). Any other code clears the state text.
                if ("1".equals(palinRespParam.getRetStatus())) {
                    viewHolder.lbItemState.setText("还款中");
                } else if ("2".equals(palinRespParam.getRetStatus())) {
                    viewHolder.lbItemState.setText("还款成功");
                }else if ("5".equals(palinRespParam.getRetStatus())) {
                    viewHolder.lbItemState.setText("还款成功");
                }else if ("3".equals(palinRespParam.getRetStatus())) {
                    viewHolder.lbItemState.setText("逾期中");
                } else if ("4".equals(palinRespParam.getRetStatus())) {
                    viewHolder.lbItemState.setText("还款中");
                } else {
                    viewHolder.lbItemState.setText("");
                }
                // Red marks the current period. The other branch sets black again, which a
                // recycled row that was red needs.
                viewHolder.lbItemPeriods.setTextColor(Color.RED);
                viewHolder.lbItemRepaymentTime.setTextColor(Color.RED);
                viewHolder.lbItemCurrentBalance.setTextColor(Color.RED);
                viewHolder.lbItemRealAmountAlso.setTextColor(Color.RED);
                viewHolder.lbItemState.setTextColor(Color.RED);
            } else {
                viewHolder.lbItemPeriods.setText("第" + palinRespParam.getNper() + "期");
                viewHolder.lbItemRepaymentTime.setText(palinRespParam.getRetAmtDate());
                viewHolder.lbItemCurrentBalance.setText(palinRespParam.getRetAmt());
                viewHolder.lbItemRealAmountAlso.setText(palinRespParam.getRealAmt());
                // This branch calls equals on the status itself, so it tests for null first; the
                // current-period branch above avoids that by putting the literal first.
                if (palinRespParam.getRetStatus()!=null) {
                    if (palinRespParam.getRetStatus().equals("1")) {
                        viewHolder.lbItemState.setText("还款中");
                    } else if (palinRespParam.getRetStatus().equals("2")) {
                        viewHolder.lbItemState.setText("还款成功");
                    }else if (palinRespParam.getRetStatus().equals("5")) {
                        viewHolder.lbItemState.setText("还款成功");
                    }else if (palinRespParam.getRetStatus().equals("3")) {
                        viewHolder.lbItemState.setText("逾期中");
                    } else if (palinRespParam.getRetStatus().equals("4")) {
                        viewHolder.lbItemState.setText("还款中");
                    } else {
                        viewHolder.lbItemState.setText("");
                    }
                    viewHolder.lbItemPeriods.setTextColor(Color.BLACK);
                    viewHolder.lbItemRepaymentTime.setTextColor(Color.BLACK);
                    viewHolder.lbItemCurrentBalance.setTextColor(Color.BLACK);
                    viewHolder.lbItemRealAmountAlso.setTextColor(Color.BLACK);
                    viewHolder.lbItemState.setTextColor(Color.BLACK);
                }else{
                    viewHolder.lbItemState.setText("");
                    viewHolder.lbItemPeriods.setTextColor(Color.BLACK);
                    viewHolder.lbItemRepaymentTime.setTextColor(Color.BLACK);
                    viewHolder.lbItemCurrentBalance.setTextColor(Color.BLACK);
                    viewHolder.lbItemRealAmountAlso.setTextColor(Color.BLACK);
                    viewHolder.lbItemState.setTextColor(Color.BLACK);
                }
            }
        }else{
            // Blanks all five texts so a recycled row does not keep the previous entry's values.
            viewHolder.lbItemPeriods.setText("");
            viewHolder.lbItemRepaymentTime.setText("");
            viewHolder.lbItemCurrentBalance.setText("");
            viewHolder.lbItemRealAmountAlso.setText("");
            viewHolder.lbItemState.setText("");
        }
        return convertView;
    }


    /**
     * Holds the five text views found once per inflated row, stored as that row's tag.
     */
    private static class ViewHolder {

        public TextView lbItemPeriods;
        public TextView lbItemRepaymentTime;
        public TextView lbItemCurrentBalance;
        public TextView lbItemRealAmountAlso;
        public TextView lbItemState;

    }
}
