/*
 * Shows the about screen: it fills the version label as "v" followed by
 * StagingManager.getVersion(), and a tap on the phone label opens showPhoneDialog, which this
 * class inherits rather than defines.
 */
package com.lorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

public class AboutActivity extends BasicActivity {
	private TextView vs;
	private TextView phone;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.about_layout);
		setHome(false);
		setTopTile("关于");
		vs = (TextView) findViewById(R.id.about_layout_vs);
		vs.setText("v" + StagingManager.getVersion());
		phone = (TextView) findViewById(R.id.about_layout_phone);
		phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showPhoneDialog();
			}
		});
	}
}
