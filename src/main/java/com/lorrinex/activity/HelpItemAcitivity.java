/*
 * Shows one help detail page by setting its title and layout.
 */
package com.lorrinex.activity;

import android.os.Bundle;

import com.lorrinex.staging.R;

public class HelpItemAcitivity extends BasicActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("帮助详情");
		setContent(R.layout.help_layout_itme);
	}

}
