/*
 * Shows the text held in StagingManager once and then clears it, so a later launch does not repeat
 * the same message.
 */
package com.lorrinex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

public class DialogActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_activity_layout);

		TextView textView = (TextView) findViewById(R.id.dialog_activity_layout_text);
		textView.setText(StagingManager.getContent());

		StagingManager.setContent(""); // 清空
	}

}
