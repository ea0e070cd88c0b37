/*
 * Estimates the fee for a loan amount and term set by two seek bars. Each bar updates only its own
 * value, then the shared listener recomputes the cost from both, starting from 1000 and 30 until a
 * bar moves.
 */
package com.lorrinex.activity;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;

public class AlculationActivity extends BasicActivity {
	private TextView cost;
	private TextView money;
	private TextView days;
	private SeekBar money_seekbar;
	private SeekBar days_seekbar;
	
	/**
	 * Amount in steps of 100: bar position p maps to (p+1)*100, so p 0 gives 100 and p 9 gives
	 * 1000.
	 */
	private int moneyTemp = 1000;
	
	/**
	 * Term in days: bar position p maps to p+7, so the shortest term is 7 days.
	 */
	private int date = 30;
	
	private SeekBar.OnSeekBarChangeListener barChangeListener = new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			
			if (seekBar == money_seekbar) {
				
				moneyTemp = (progress+1)*100;
				
				// Example: 1000 over 30 days costs 1000*30*0.0015 = 45, formatted by
				// Tools.formatTwoDecimals.
				cost.setText(Tools.formatTwoDecimals(moneyTemp*date*0.0015));
				money.setText(moneyTemp+"");
				
			}else if (seekBar == days_seekbar) {
				
				date = progress + 7;
				
				cost.setText(Tools.formatTwoDecimals(moneyTemp*date*0.0015));
				days.setText(date+"");
				
			}
			
		}
	}; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHome(false);
		setTopTile("费率计算器");
		setContent(R.layout.alculation_layout);
		
		cost = (TextView) findViewById(R.id.alculation_layout_cost);
		money = (TextView) findViewById(R.id.alculation_layout_money);
		days = (TextView) findViewById(R.id.alculation_layout_days);
		
		money_seekbar = (SeekBar) findViewById(R.id.alculation_layout_money_seekbar);
		days_seekbar = (SeekBar) findViewById(R.id.alculation_layout_days_seekbar);
		
		// One listener serves both bars and tells them apart by comparing the SeekBar reference.
		money_seekbar.setOnSeekBarChangeListener(barChangeListener);
		days_seekbar.setOnSeekBarChangeListener(barChangeListener);
		
	}
}
