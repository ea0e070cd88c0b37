/*
 * Shows the help screen: a back-less page with a fixed title and the help layout.
 */
package com.lorrinex.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lorrinex.staging.R;

public class HelpAcitivity extends BasicActivity {

	/**
	 * Assigned nowhere here; the layout supplies the list.
	 */
	private ListView help;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHome(false);
		setTopTile("帮助");
		setContent(R.layout.help_layout);
	}

}
