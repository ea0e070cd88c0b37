/*
 * Fills repayment plan rows from PalinRespParam entries with a period label, due date, amount due,
 * amount paid and a status word. Each bind compares the "cur_day" preference with the entry's
 * period, paints the matching row red and paints other non-null rows black, so one period stands
 * out. Recycled rows get every text and colour reset in the non-null branches, and a null entry
 * blanks the five texts.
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
import com.lorrinex.staging.bean.PalinRespParam;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

import java.util.List;

public class RepayPlanAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Used as given; null entries are allowed and show as blank rows.
	 */
	private List<PalinRespParam> palinList;
	/**
	 * Read on each bind for the period to highlight.
	 */
	private SharedPreferencesUtil mSP;

	public RepayPlanAdapter(Context context, List<PalinRespParam> palinList) {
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
		// Views are inflated and looked up once per new row; after that they come from the
		// ViewHolder kept in the tag.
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

		PalinRespParam palinRespParam = palinList.get(position);
		if (palinRespParam != null) {
			// A missing cur_day key falls back to "CUR_DAY". Since the stored string is the equals
			// receiver, a null period just fails the match. With cur_day saved as "5", only the
			// row whose getPeriod returns "5" is drawn in red.
			if (mSP.getStirng("cur_day","CUR_DAY").equals(palinRespParam.getPeriod())) {
				// A period of 5 is labelled 第5期, meaning period 5.
				viewHolder.lbItemPeriods.setText("第" + palinRespParam.getPeriod() + "期");
				viewHolder.lbItemRepaymentTime.setText(palinRespParam.getRetAmtDate());
				viewHolder.lbItemCurrentBalance.setText(palinRespParam.getRetAmt());
				viewHolder.lbItemRealAmountAlso.setText(palinRespParam.getRealAmt());
				// Status codes here: 1 unpaid (未还款), 2 paid (还款成功), 3 overdue (逾期中), 4 in progress
				// (还款中). Code 5 is not mapped, and any unmapped code clears the status text.
				if ("1".equals(palinRespParam.getStatus())) {
					viewHolder.lbItemState.setText("未还款");
				} else if ("2".equals(palinRespParam.getStatus())) {
					viewHolder.lbItemState.setText("还款成功");
				} else if ("3".equals(palinRespParam.getStatus())) {
					viewHolder.lbItemState.setText("逾期中");
				} else if ("4".equals(palinRespParam.getStatus())) {
					viewHolder.lbItemState.setText("还款中");
				} else {
					viewHolder.lbItemState.setText("");
				}
				// Red is the highlight. The else branch restores black, which matters when a
				// recycled red row is reused.
				viewHolder.lbItemPeriods.setTextColor(Color.RED);
				viewHolder.lbItemRepaymentTime.setTextColor(Color.RED);
				viewHolder.lbItemCurrentBalance.setTextColor(Color.RED);
				viewHolder.lbItemRealAmountAlso.setTextColor(Color.RED);
				viewHolder.lbItemState.setTextColor(Color.RED);
			} else {
				viewHolder.lbItemPeriods.setText("第" + palinRespParam.getPeriod() + "期");
				viewHolder.lbItemRepaymentTime.setText(palinRespParam.getRetAmtDate());
				viewHolder.lbItemCurrentBalance.setText(palinRespParam.getRetAmt());
				viewHolder.lbItemRealAmountAlso.setText(palinRespParam.getRealAmt());
				// This branch calls equals on the status, so the null test comes first. The
				// highlighted branch puts the literal first instead, which treats null as an
				// unmapped code.
				if (palinRespParam.getStatus()!=null) {
					if (palinRespParam.getStatus().equals("1")) {
						viewHolder.lbItemState.setText("未还款");
					} else if (palinRespParam.getStatus().equals("2")) {
						viewHolder.lbItemState.setText("还款成功");
					} else if (palinRespParam.getStatus().equals("3")) {
						viewHolder.lbItemState.setText("逾期中");
					} else if (palinRespParam.getStatus().equals("4")) {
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
			// Clears all texts so a recycled view shows nothing from its previous entry.
			viewHolder.lbItemPeriods.setText("");
			viewHolder.lbItemRepaymentTime.setText("");
			viewHolder.lbItemCurrentBalance.setText("");
			viewHolder.lbItemRealAmountAlso.setText("");
			viewHolder.lbItemState.setText("");
		}
		return convertView;
	}



	/**
	 * Caches the five text views of one inflated row, attached to it as its tag.
	 */
	private static class ViewHolder {

		public TextView lbItemPeriods;
		public TextView lbItemRepaymentTime;
		public TextView lbItemCurrentBalance;
        public TextView lbItemRealAmountAlso;
        public TextView lbItemState;

	}
}
