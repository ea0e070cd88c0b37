/*
 * Shows the details of one transaction record, received as a serialized OrderqryItem under the
 * "info" Intent extra that FinRecordActivity's list supplies when a row is tapped. onCreate looks
 * up the views, turns the order type and status codes into Chinese labels and colours, and copies
 * the item's amount, time and fee strings into the text views.
 */
package com.lorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.model.OrderqryItem;
import com.lorrinex.staging.R;

/*
 * 交易记录详细
 */
public class FinRecDetailedActivity extends BasicActivity {
	/**
	 * Row holding the cashback amount; it is made visible only for repayment records, type "2".
	 */
	private LinearLayout redPackAmt_ll;
	private TextView orderType;//类型
	private TextView ordTime;//时间
	private TextView status;//状态
	private TextView totAmt;//金额
	private TextView fee;//费用
	private TextView overFee;//逾期费用
	private TextView lateFee;//违约金
	private TextView ordAmt;//贷款金额
	private TextView redPackAmt;//返现
	/**
	 * Read once from the Intent in onCreate; it must be non-null with non-null order type and
	 * status, because a switch on a null String throws NullPointerException.
	 */
	private OrderqryItem item;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.financial_record_detailed_layout);
		setHome(false);
		setTopTile("交易明细");
		
		item = (OrderqryItem) getIntent().getSerializableExtra("info");

		redPackAmt_ll = (LinearLayout) findViewById(R.id.financial_record_detailed_layout_redPackAmt_ll);
		orderType = (TextView) findViewById(R.id.financial_record_detailed_layout_orderType);
		ordTime = (TextView) findViewById(R.id.financial_record_detailed_layout_ordTime);
		status = (TextView) findViewById(R.id.financial_record_detailed_layout_status);
		totAmt = (TextView) findViewById(R.id.financial_record_detailed_layout_totAmt);
		ordAmt = (TextView) findViewById(R.id.financial_record_detailed_layout_ordAmt);
		fee = (TextView) findViewById(R.id.financial_record_detailed_layout_fee);
		overFee = (TextView) findViewById(R.id.financial_record_detailed_layout_overFee);
		lateFee = (TextView) findViewById(R.id.financial_record_detailed_layout_lateFee);
		redPackAmt = (TextView) findViewById(R.id.financial_record_detailed_layout_redPackAmt);
		
		// Type "1" (loan) shows totAmt as the total and ordAmt as the loan amount; type "2"
		// (repayment) swaps the two and shows the cashback row; type "3" (instalment) only hides
		// the cashback row and leaves both amount views as the layout set them. Any other code
		// leaves type, amounts and cashback row unchanged.
		switch (item.getOrderType()) {
		case "1":
			orderType.setText("借款");
			totAmt.setText(item.getTotAmt());
			ordAmt.setText(item.getOrdAmt());
			redPackAmt_ll.setVisibility(View.GONE);
			break;
		case "2":
			orderType.setText("还款");
			totAmt.setText(item.getOrdAmt());
			ordAmt.setText(item.getTotAmt());
			redPackAmt_ll.setVisibility(View.VISIBLE);
			redPackAmt.setText(item.getRedPackAmt());
			break;
		case "3":
			orderType.setText("分期");
			redPackAmt_ll.setVisibility(View.GONE);
			break;
		}
		ordTime.setText(item.getOrdTime());
		
		// Codes 0 to 5 map to a label and colour: orange for the pending states 0 and 3, green for
		// 1 and 5, red for 2 and 4; any other code leaves the status view as laid out.
		// FinRecordActivity's adapter repeats this mapping, so the two must be changed together.
		switch (item.getStatus()) {
		case "0"://处理中
			status.setText("处理中");
			status.setTextColor(getApplicationContext().getResources().getColor(R.color.orange1));
			break;
		case "1"://成功
			status.setText("成功");
			status.setTextColor(getApplicationContext().getResources().getColor(R.color.green2));
			break;
		case "2"://失败
			status.setText("失败");
			status.setTextColor(getApplicationContext().getResources().getColor(R.color.red1));
			break;
		case "3"://审批中
			status.setText("审批中");
			status.setTextColor(getApplicationContext().getResources().getColor(R.color.orange1));
			break;
		case "4"://审批拒绝
			status.setText("审批拒绝");
			status.setTextColor(getApplicationContext().getResources().getColor(R.color.red1));
			break;
		case "5"://审批通过
			status.setText("审批通过");
			status.setTextColor(getApplicationContext().getResources().getColor(R.color.green2));
			break;
		}
		
		// The fee strings are shown for every order type exactly as they were parsed from the
		// server reply.
		fee.setText(item.getFee());
		overFee.setText(item.getOverFee());
		lateFee.setText(item.getLateFee());
	}

}
