/*
 * Shows the user code stored in StagingManager as text on its own screen.
 */
package com.lorrinex.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

public class UserCodeActivity extends BasicActivity{
	private TextView code;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("畅学码");
		setContent(R.layout.usercode_layout);
		code = (TextView)this.findViewById(R.id.usercode_layout_code);
		// Read once at creation, so a later change in StagingManager shows only after the screen
		// is recreated.
		code.setText(StagingManager.getRecUserCode());
		
	}
}
