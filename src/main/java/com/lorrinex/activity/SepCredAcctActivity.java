/*
 * Shows the dedicated credit account's total and available credit from StagingManager, and opens
 * the order list or the bill list from two tappable rows.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

public class SepCredAcctActivity extends BasicActivity {
	private LinearLayout userords_ll;
	private LinearLayout userbill_ll;
	private TextView sep_totamt;
	private TextView sep_balance;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("专属授信账户");
		setContent(R.layout.sep_cred_acct_layout);
		sep_totamt=(TextView)findViewById(R.id.sep_cred_acct_layout_totamt);
		sep_balance=(TextView)findViewById(R.id.sep_cred_acct_layout_balance);
		userords_ll=(LinearLayout)findViewById(R.id.sep_cred_acct_layout_userords_ll);
		userbill_ll=(LinearLayout)findViewById(R.id.sep_cred_acct_layout_userbill_ll);
		// Real amounts appear only when the account flag is set and the credit line parses above
		// zero, otherwise both read 0.00; the line is parsed only when the flag is true. Example:
		// a credit line of "0" shows zeros even with the flag set.
		if(StagingManager.getSepCredAcct()&&Double.valueOf(StagingManager.getCreditLine())>0){
			sep_totamt.setText(StagingManager.getCreditLine()+"元");
			sep_balance.setText(StagingManager.getAvaiCreditLine()+"元");
		}else{
			sep_totamt.setText("0.00元");
			sep_balance.setText("0.00元");
		}
		userords_ll.setOnClickListener(clickListener);
		userbill_ll.setOnClickListener(clickListener);
	}
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// One listener serves both rows and tells them apart by view identity.
			if (view == userords_ll) {
				Intent activityIntent = new Intent(SepCredAcctActivity.this,UserordsActivity.class);
				startActivity(activityIntent);
			}else if (view == userbill_ll) {
				Intent activityIntent = new Intent(SepCredAcctActivity.this,UserbillActivity.class);
				startActivity(activityIntent);
			}
		}
	};
}
